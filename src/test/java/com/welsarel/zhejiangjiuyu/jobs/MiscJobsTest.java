/*
 * Checks the help, about and feedback screens. Help and about are opened from the mine tab through
 * fromMine, while feedback is started directly by Intent after logIn has stored the session. Each
 * test gets a new driver and process in setUp, and tearDown stops it. The feedback test submits
 * through the toolbar menu item twice, first empty and then filled, and reads the result back from
 * the server's feedback list.
 */
package com.welsarel.zhejiangjiuyu.jobs;

import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.welsarel.zhejiangjiuyu.AppDriver;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.ui.about.AboutUsActivity;
import com.welsarel.zhejiangjiuyu.ui.feedback.FeedBackActivity;
import com.welsarel.zhejiangjiuyu.ui.helper.HelperActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.welsarel.zhejiangjiuyu.jobs.MineSteps.fromMine;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.logIn;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.newProcess;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The help centre, about and feedback screens. */
@RunWith(RobolectricTestRunner.class)
public class MiscJobsTest {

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
    public void helpCentreShowsTheServersPage() {
        HelperActivity help = fromMine(driver, "13800000001", "abc123", R.id.ll_helper, HelperActivity.class);
        WebView web = help.findViewById(R.id.wv_webView);
        // The page comes from the driver's server, so the URL is built from its origin; waitFor
        // allows for the load coming after the screen opens.
        String page = driver.server.origin() + "/help.html";
        assertTrue(driver.waitFor(() -> page.equals(shadowOf(web).getLastLoadedUrl())));
    }

    @Test
    public void aboutShowsTheBrand() {
        AboutUsActivity about = fromMine(driver, "13800000001", "abc123", R.id.ll_about, AboutUsActivity.class);
        assertTrue(AppDriver.texts(about).containsAll(java.util.Arrays.asList("代理管理", "© 示例商贸", "示例商贸")));
    }

    /** No screen opens it: started by its Intent, with a stored login. */
    @Test
    public void feedbackIsSent_anEmptyOneIsNot() {
        logIn(driver, "13800000001", "abc123");
        // driver.start returns the activity it started, and the cast expects it to be the feedback
        // screen.
        FeedBackActivity feedback = (FeedBackActivity) driver.start(new Intent(driver.app, FeedBackActivity.class));
        shadowOf(feedback).clickMenuItem(R.id.menu_setting);
        assertTrue(driver.toastShown("请输入反馈内容"));
        // An empty submission must leave no feedback key in the server state at all.
        assertFalse(driver.server.state().has("feedback"));

        type(feedback, R.id.et_feedback, "希望增加按月导出业绩");
        shadowOf(feedback).clickMenuItem(R.id.menu_setting);
        assertTrue(driver.toastShown("感谢您的反馈"));
        assertTrue(driver.waitFor(feedback::isFinishing));
        // get(0) is this entry because the empty try before it stored nothing.
        JsonObject sent = driver.server.list("feedback").get(0).getAsJsonObject();
        assertEquals("希望增加按月导出业绩", sent.get("content").getAsString());
        // 10001 is the uid the server ties to the account logged in above.
        assertEquals(10001, sent.get("uid").getAsLong());
    }
}
