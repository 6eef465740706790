package com.welsarel.zhejiangjiuyu.util;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

// AnXinApplication is not built yet (see app.xml's excludes): a plain Application hosts this test.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedPrefsUtilTest {

    @Test
    public void storedSettingIsReadBackAndMissingOnesFallBack() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("", SharedPrefsUtil.getString2(context, "current_domain"));
        assertEquals(-1, SharedPrefsUtil.getInt2(context, "derma"));
        SharedPrefsUtil.saveString(context, "current_domain", "http://127.0.0.1:8080");
        assertEquals("http://127.0.0.1:8080", SharedPrefsUtil.getString2(context, "current_domain"));
    }
}
