/*
 * Checks ACache through its static get(context) with the Robolectric application context. It
 * covers string entries with and without a lifetime, a list stored as an object, and clear().
 * Entries put through one look-up are read through another.
 */
package com.welsarel.zhejiangjiuyu.util;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/**
 * The screens keep switches, cancel reasons and unread counts in ACache across launches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ACacheTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void anEntryWithASaveTimeIsGoneOnceItHasExpired() throws InterruptedException {
        ACache cache = ACache.get(context);
        // The third argument is a lifetime in seconds. The read right after still sees the value;
        // after the 1.1 s sleep, just past one second, it must be null.
        cache.put("order_cancel_options", "缺货,地址错误", 1);
        assertEquals("缺货,地址错误", cache.getAsString("order_cancel_options"));
        Thread.sleep(1100);
        assertNull(cache.getAsString("order_cancel_options"));
    }

    @Test
    public void entriesWithoutATimeStayUntilCleared() {
        ACache cache = ACache.get(context);
        // Look-ups with the same context return the same instance, which is why the reads below
        // through fresh get calls see these puts.
        assertSame(cache, ACache.get(context));
        cache.put("message_list_tab_sys", "3");
        ArrayList<String> switches = new ArrayList<>();
        switches.add("matter");
        cache.put("all_switch_btn", switches);
        // Read back through another look-up, as another screen does.
        assertEquals("3", ACache.get(context).getAsString("message_list_tab_sys"));
        // The list comes back equal by content, holding the same single element.
        assertEquals(switches, ACache.get(context).getAsObject("all_switch_btn"));

        // Logging out clears everything.
        cache.clear();
        // After clear(), both the string and the object entries read as null.
        assertNull(cache.getAsString("message_list_tab_sys"));
        assertNull(cache.getAsObject("all_switch_btn"));
    }
}
