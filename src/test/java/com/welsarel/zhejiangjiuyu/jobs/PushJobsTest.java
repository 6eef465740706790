/*
 * Tests how the app handles push in two parts: the registration step, which copies push keys from
 * the server's config into the push library's preferences after login, and what a tapped
 * notification opens. The test plays two outside parties. running sets the task list that
 * ActivityManager reports, and tap sends the notification-click broadcast carrying an OnePushMsg
 * built from key/value extras. started is delegated to MainJobsTest to find the activity the app
 * started, and read scans the fake server's messages for a reader id. Each test gets a new
 * AppDriver and process, and the static VersionBean is cleared before and after each test.
 */
package com.welsarel.zhejiangjiuyu.jobs;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.peng.one.push.entity.OnePushMsg;
import com.peng.one.push.receiver.BaseOnePushReceiver;
import com.welsarel.zhejiangjiuyu.AppDriver;
import com.welsarel.zhejiangjiuyu.model.bean.MessageBean;
import com.welsarel.zhejiangjiuyu.model.bean.VersionBean;
import com.welsarel.zhejiangjiuyu.ui.agency.activity.AgentAuditDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.approve.activity.ActivateAccountActivity;
import com.welsarel.zhejiangjiuyu.ui.approve.activity.ApproveRealDataActivity;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.OrderDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.HomeActivity;
import com.welsarel.zhejiangjiuyu.ui.message.activity.MessageEventChoicenessActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.FinanceAccountDepositActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.FinanceActivity;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.activity.RecommendAwardDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.activity.RecommendAwardMonthlyActivity;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity.StockHistoryActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamSumStockActivity;
import com.welsarel.zhejiangjiuyu.ui.welcome.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static com.welsarel.zhejiangjiuyu.jobs.Steps.logIn;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.newProcess;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push: the registration that follows the server's push keys, and a tapped notification, which the push
 * service hands to the app's PushReceiver as its broadcast (the test plays the push service there).
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        newProcess(driver);
        // VersionBean holds static state that outlives a test, so it is reset here and again in
        // tearDown to keep one test's version data out of the next.
        VersionBean.setVersionBean(null);
    }

    @After
    public void tearDown() {
        driver.stop();
        VersionBean.setVersionBean(null);
    }

    /** The system's part: the app's task as ActivityManager reports it (none when the app doesn't run). */
    private void running(Class<? extends Activity> top) {
        // The Robolectric shadow replaces the reported tasks. Passing null reports an empty list,
        // meaning the app is not running; any other class reports one task with that screen on top
        // and WelcomeActivity at its base.
        ActivityManager manager = (ActivityManager) driver.app.getSystemService(Context.ACTIVITY_SERVICE);
        if (top == null) {
            shadowOf(manager).setTasks(Collections.emptyList());
            return;
        }
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(driver.app, top);
        task.baseActivity = new ComponentName(driver.app, WelcomeActivity.class);
        shadowOf(manager).setTasks(Collections.singletonList(task));
    }

    /** The push service's part: the user taps the notification of a message with these extras. */
    private void tap(String... extras) {
        Map<String, String> keyValue = new HashMap<>();
        // Extras come as alternating key and value, so ("type", "5", "id", "3") becomes type=5 and
        // id=3. An odd count throws ArrayIndexOutOfBoundsException when the loop reaches the last
        // key.
        for (int i = 0; i < extras.length; i += 2) {
            keyValue.put(extras[i], extras[i + 1]);
        }
        Intent click = new Intent(BaseOnePushReceiver.ACTION_RECEIVE_NOTIFICATION_CLICK);
        // Both the category and the package are set from the app's package name, and setPackage
        // limits delivery of the broadcast to this app. idle then runs the receiver and anything
        // it starts.
        click.addCategory(driver.app.getPackageName());
        click.setPackage(driver.app.getPackageName());
        click.putExtra(BaseOnePushReceiver.EXTRA_DATA, new OnePushMsg("标题", "内容", keyValue));
        driver.app.sendBroadcast(click);
        driver.idle();
    }

    private Intent started(Class<? extends Activity> type) {
        return MainJobsTest.started(driver, type);
    }

    /**
     * Returns true once the server message with messageId lists uid in its read_by array, and
     * false if either the message or that reader is absent.
     */
    private boolean read(long messageId, long uid) {
        for (JsonElement e : driver.server.list("messages")) {
            JsonObject message = e.getAsJsonObject();
            if (message.get("id").getAsLong() == messageId) {
                for (JsonElement reader : message.getAsJsonArray("read_by")) {
                    if (reader.getAsLong() == uid) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Test
    public void registration_keepsThePushKeysOfTheServersConfig() {
        // The keys are written into the server's config before login. waitFor then polls the
        // preferences file until the id arrives, and the key must be there at that point too.
        JsonObject config = driver.server.state().getAsJsonObject("config");
        config.addProperty("xiaomi_app_id", "2882303761514001");
        config.addProperty("xiaomi_app_key", "5651714001");
        logIn(driver, "13800000001", "abc123");
        SharedPreferences push = driver.app.getSharedPreferences("one_push_cache", Context.MODE_PRIVATE);
        assertTrue(driver.waitFor(() -> "2882303761514001".equals(push.getString("xiaomi_app_id", null))));
        assertEquals("5651714001", push.getString("xiaomi_app_key", null));
    }

    @Test
    public void tapWhileRunning_opensTheScreenOfItsType_andMarksItRead() {
        logIn(driver, "13800000001", "abc123");
        running(HomeActivity.class);
        // Activities started during login are dropped first, so that started below checks what the
        // tap opens.
        Steps.dropStarted(driver);
        // data.json: message 3 tells 10001 of a stock change (type 5), unread
        tap("type", "5", "id", "3", "ext_id", "1");
        Intent stock = started(TeamSumStockActivity.class);
        // The opened screen carries the message id. Only after the test starts that screen does it
        // wait for the server to show the message as read by this user.
        assertEquals("3", stock.getStringExtra("message_id"));
        driver.start(stock);
        assertTrue("the message is read on the server", driver.waitFor(() -> read(3, 10001)));

        // Each row holds the screen a tap must open, followed by its extras. The loop copies
        // everything after the class, so a seven-element row yields six extras, which are three
        // key/value pairs.
        Object[][] types = {
                {OrderDetailActivity.class, "type", "2", "id", "1", "uuid", "DD2024050700001"},
                {FinanceAccountDepositActivity.class, "type", "6", "id", "9"},
                {FinanceActivity.class, "type", "7", "id", "9"},
                {ApproveRealDataActivity.class, "type", "9", "id", "9"},
                {StockHistoryActivity.class, "type", "10", "id", "9"},
                {MessageEventChoicenessActivity.class, "type", "1", "id", "4", "url", "/logo.png"},
                {AgentAuditDetailActivity.class, "type", "14", "id", "9", "ext_id", "1"},
                {RecommendAwardDetailActivity.class, "type", "21", "id", "9", "ext_id", "1"},
                {RecommendAwardMonthlyActivity.class, "type", "22", "id", "9", "ext_id", "1"}};
        for (Object[] type : types) {
            String[] extras = new String[type.length - 1];
            System.arraycopy(type, 1, extras, 0, extras.length);
            tap(extras);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) type[0];
            // The returned intent is ignored here; the loop only needs started to find this screen
            // after each tap.
            started(screen);
        }

        // an event message with a share image but no url: the screen gets the image to share
        tap("type", "1", "id", "4", "share_img", "/share.png");
        // Without a url, the message reaches the screen as a serialized MessageBean under the
        // msgBean extra, which must keep the share image path.
        MessageBean event = (MessageBean) started(MessageEventChoicenessActivity.class).getSerializableExtra("msgBean");
        assertEquals("/share.png", event.getShare_img());
    }

    @Test
    public void tapWhileTheAccountGateIsDue_opensOnlyTheIdentityScreen() {
        // data.json: 14001 owes its deposit and its identity check
        logIn(driver, "13900014001", "act123");
        // Home opens the activation screen once its switches come; that screen is on top.
        started(ActivateAccountActivity.class);
        // Reporting the gate screen as the top task tells the app that it is running with that
        // screen in front.
        running(ActivateAccountActivity.class);
        Steps.dropStarted(driver);
        tap("type", "5", "id", "9", "ext_id", "1");
        // The app is left to settle before the check, so a late start would still be caught. A
        // stock message must start nothing while the gate is due, but the identity message still
        // opens its screen.
        Steps.settle(driver, 500);
        assertNull("a stock message opens nothing", shadowOf(driver.app).getNextStartedActivity());
        tap("type", "9", "id", "9");
        started(ApproveRealDataActivity.class);
    }

    @Test
    public void tapWhileNotRunning_startsTheLauncherWithIt_andHomeOpensIt() {
        // an agent (10001), whom home lets past the account gate at once
        logIn(driver, "13800000001", "abc123");
        // A new process drops the app's in-memory state, and running(null) then reports no task,
        // so the tap must start WelcomeActivity carrying the message under the msg extra.
        newProcess(driver);
        running(null);
        tap("type", "5", "id", "9", "ext_id", "1");
        Intent welcome = started(WelcomeActivity.class);
        assertNotNull("the launcher carries the message", welcome.getParcelableExtra("msg"));

        // Home is reported on top before the launcher runs, and home must then open the stock
        // screen for the carried message.
        running(HomeActivity.class);
        driver.start(welcome);
        assertNotNull(driver.waitForActivity(HomeActivity.class));
        started(TeamSumStockActivity.class);
    }
}
