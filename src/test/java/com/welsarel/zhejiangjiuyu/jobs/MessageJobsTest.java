/*
 * Drives the message list as a user would, against the driver's server. Each test logs in and
 * opens the list through fromMine, taps a message row and checks the screen it opens. It then
 * polls readBy through driver.waitFor until that message's read_by array on the server holds the
 * user's id. setUp clears the WeChat requests that ShadowWXAPIFactory recorded before building a
 * new driver, and tearDown stops the driver.
 */
package com.welsarel.zhejiangjiuyu.jobs;

import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.welsarel.zhejiangjiuyu.AppDriver;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.ui.message.activity.MessageEventChoicenessActivity;
import com.welsarel.zhejiangjiuyu.ui.message.activity.MessageListActivity;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.activity.RecommendAwardDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.activity.RecommendAwardMonthlyActivity;
import com.welsarel.zhejiangjiuyu.wxapi.ShadowWXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.welsarel.zhejiangjiuyu.jobs.MineSteps.clickInDialog;
import static com.welsarel.zhejiangjiuyu.jobs.MineSteps.fromMine;
import static com.welsarel.zhejiangjiuyu.jobs.MineSteps.shows;
import static com.welsarel.zhejiangjiuyu.jobs.MineSteps.tap;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.click;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.newProcess;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message list: system messages open the screen of their type, brand messages their web page; read once opened. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWXAPIFactory.class)
public class MessageJobsTest {

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        // sent is static, so without this a request recorded by an earlier test would still be
        // there for last() to find.
        ShadowWXAPIFactory.sent.clear();
        driver = new AppDriver();
        newProcess(driver);
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /**
     * Finds the message by id in the server's messages list and reports whether read_by holds the
     * uid, compared as a Gson number primitive.
     */
    private boolean readBy(long messageId, long uid) {
        for (JsonElement e : driver.server.list("messages")) {
            JsonObject message = e.getAsJsonObject();
            if (message.get("id").getAsLong() == messageId) {
                return message.getAsJsonArray("read_by").contains(new JsonPrimitive(uid));
            }
        }
        // An id missing from the list fails the test outright instead of returning false, so a
        // wrong id cannot pass as "not read yet".
        throw new AssertionError(messageId);
    }

    @Test
    public void systemMessagesOpenTheScreenOfTheirTypeAndAreRead() {
        MessageListActivity list = fromMine(driver, "13800000002", "qwe123", R.id.rl_message, MessageListActivity.class);
        // Checked before any tap, so the later true result comes from opening the message and not
        // from the seeded data.
        assertFalse(readBy(20001, 10002));
        TabLayout tabs = list.findViewById(R.id.tl_tab_layout);
        // Every tab title must be readable on the tab bar, as Steps.readable judges its colour
        // against the bar's; the cast expects the bar's background to be a ColorDrawable.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView name = tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_message_tab_name);
            assertTrue(name.getText() + " can be read",
                    Steps.readable(name.getCurrentTextColor(), ((ColorDrawable) tabs.getBackground()).getColor()));
        }
        assertNotNull("the stock message shows its stock log's goods", Rows.row(driver, list, "养生茶礼盒"));
        assertFalse("notifications are on: the banner and its switch stay hidden", list.findViewById(R.id.tv_open_switch).isShown());
        tap(driver, list, "月度返利");
        RecommendAwardMonthlyActivity month = next(driver, RecommendAwardMonthlyActivity.class);
        assertNotNull("a month's reward message opens the month", month);
        assertTrue(shows(driver, month, R.id.tv_monthly_type, "4月奖励"));
        // waitFor retries the lookup, so a read mark that reaches the server after the new screen
        // opened still counts.
        assertTrue("marked read", driver.waitFor(() -> readBy(20001, 10002)));

        tap(driver, list, "返利待处理");
        RecommendAwardDetailActivity reward = next(driver, RecommendAwardDetailActivity.class);
        assertNotNull("a reward's message opens the reward", reward);
        assertTrue(shows(driver, reward, R.id.tv_award_person, "张伟"));
        assertTrue("marked read", driver.waitFor(() -> readBy(20002, 10002)));
    }

    @Test
    public void brandMessageOpensItsPage_isRead_andIsSharedToWeChat() {
        MessageListActivity list = fromMine(driver, "13800000001", "abc123", R.id.rl_message, MessageListActivity.class);
        tap(driver, list, "五月新品上市");
        MessageEventChoicenessActivity page = next(driver, MessageEventChoicenessActivity.class);
        assertNotNull(page);
        WebView web = page.findViewById(R.id.wv_webView);
        // The expected URL is built from the driver's server origin, so the check holds whatever
        // host the server runs on.
        assertEquals(driver.server.origin() + "/logo.png", shadowOf(web).getLastLoadedUrl());
        assertTrue("marked read", driver.waitFor(() -> readBy(4, 10001)));

        // The right-hand toolbar icon opens the share dialog; clickInDialog waits for the dialog
        // that holds the WeChat-friend view before tapping it.
        click(page, R.id.iv_right);
        clickInDialog(driver, R.id.ll_share_wx_friend);
        // Polled because the request may be sent after the click returns; last gives the newest
        // recorded request of that class.
        assertTrue("the page goes to WeChat", driver.waitFor(() -> ShadowWXAPIFactory.last(SendMessageToWX.Req.class) != null));
        SendMessageToWX.Req req = ShadowWXAPIFactory.last(SendMessageToWX.Req.class);
        assertEquals("五月新品上市", req.message.title);
        assertEquals(driver.server.origin() + "/logo.png", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
    }
}
