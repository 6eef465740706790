package com.welsarel.zhejiangjiuyu.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welsarel.zhejiangjiuyu.AppDriver;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.ui.main.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.welsarel.zhejiangjiuyu.jobs.Steps.click;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.logIn;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.newProcess;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The matter feed (the "discover" tab) and the screens it opens, run as 王芳 (10001) runs them. */
@RunWith(RobolectricTestRunner.class)
public class MatterJobsTest {

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        newProcess(driver);
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void browseFeed_like_comment_shareText_copy_deleteOwn() {
        HomeActivity home = openFeed();

        // 李强's text matter: no delete button on someone else's row; liked and commented through its popup
        View others = row(home, "本周末门店活动，欢迎到店自提");
        assertFalse(others.findViewById(R.id.tv_del).isShown());
        action(others, R.id.tv_matter_function_like);
        assertTrue("liked", driver.waitFor(() -> matter(2).getAsJsonArray("liked_by").toString().equals("[10001]")));
        assertTrue(driver.waitFor(() -> shows(home, "赞1")));

        action(row(home, "本周末门店活动，欢迎到店自提"), R.id.tv_matter_function_comment);
        Dialog panel = ShadowDialog.getLatestDialog();
        ((TextView) panel.findViewById(R.id.et_comment)).setText("几点开始？");
        panel.findViewById(R.id.iv_send_comment).performClick();
        assertTrue(driver.toastShown("评论成功"));
        JsonObject comment = last("matter_comments");
        assertEquals(2, comment.get("mid").getAsLong());
        assertEquals(10001, comment.get("uid").getAsLong());
        assertEquals("几点开始？", comment.get("content").getAsString());

        // 张伟's text matter shared: its text goes to the clipboard, the share counted
        action(row(home, "红糖姜茶，冬日暖心"), R.id.tv_matter_function_share);
        assertTrue(driver.toastShown("文字已复制"));
        assertEquals("红糖姜茶，冬日暖心", clipboard());
        assertTrue(driver.waitFor(() -> matter(3).get("share").getAsInt() == 2));

        // a long press on the text copies it too
        row(home, "本周末门店活动，欢迎到店自提").findViewById(R.id.tv_content).performLongClick();
        assertEquals("本周末门店活动，欢迎到店自提", clipboard());

        // one's own matter is deleted after the confirmation
        View own = row(home, "养生茶礼盒到货啦");
        assertTrue(own.findViewById(R.id.tv_del).isShown());
        own.findViewById(R.id.tv_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertTrue("deleted", driver.waitFor(() -> matter(1) == null));
        assertTrue(driver.waitFor(() -> !shows(home, "养生茶礼盒到货啦")));
        assertEquals("[]", driver.server.unknownPaths.toString());
    }

    // ---- helpers ----

    /** Logs in and opens the discover tab, until the feed shows its matters. */
    private HomeActivity openFeed() {
        HomeActivity home = logIn(driver, "13800000001", "abc123");
        click(home, R.id.rl_discover);
        row(home, "红糖姜茶，冬日暖心");
        return home;
    }

    /** Taps the row's function button, then the action of the popup that it opens. */
    private void action(View row, int id) {
        row.findViewById(R.id.iv_function).performClick();
        driver.idle();
        PopupWindow popup = shadowOf(driver.app).getLatestPopupWindow();
        assertNotNull("the function popup opens", popup);
        popup.getContentView().findViewById(id).performClick();
        driver.idle();
    }

    private JsonObject matter(long id) {
        for (JsonElement e : driver.server.list("matters")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject last(String list) {
        return driver.server.list(list).get(driver.server.list(list).size() - 1).getAsJsonObject();
    }

    private String clipboard() {
        ClipboardManager clip = (ClipboardManager) driver.app.getSystemService(Context.CLIPBOARD_SERVICE);
        return clip.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static boolean shows(Activity activity, String text) {
        return AppDriver.texts(activity).contains(text);
    }

    /** The row of the activity's list that shows the text, the list swiped on (from its top again at its end) until it does. */
    private View row(Activity activity, String text) {
        View[] found = new View[1];
        assertTrue("a row shows " + text, driver.waitFor(() -> {
            found[0] = find(activity.getWindow().getDecorView(), text);
            if (found[0] == null) {
                scroll(activity.getWindow().getDecorView());
            }
            return found[0] != null;
        }));
        View row = found[0];
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static void scroll(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            if (view.canScrollVertically(1)) {
                view.scrollBy(0, view.getHeight() / 2);
            } else {
                ((RecyclerView) view).scrollToPosition(0);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scroll(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }
}
