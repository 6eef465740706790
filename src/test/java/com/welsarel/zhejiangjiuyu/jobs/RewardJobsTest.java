/*
 * Tests the recommendation-reward screens reached from the Mine tab: the rules page, the list with
 * its total, one month's rewards, and handling either a single reward or a whole month. openMonth
 * logs in as the giving user, walks from the list to the month, and checks the seeded sums. The
 * handling tests then confirm a dialog and read the resulting statuses back from the fake server
 * through status. Each test starts from a new AppDriver and process, so a reward handled in one
 * test is back to its seeded state in the next.
 */
package com.welsarel.zhejiangjiuyu.jobs;

import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.welsarel.zhejiangjiuyu.AppDriver;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.ui.common.WebViewActivity;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.activity.RecommendAwardDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.activity.RecommendAwardListActivity;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.activity.RecommendAwardMonthlyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.welsarel.zhejiangjiuyu.jobs.MineSteps.clickInDialog;
import static com.welsarel.zhejiangjiuyu.jobs.MineSteps.fromMine;
import static com.welsarel.zhejiangjiuyu.jobs.MineSteps.shows;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.click;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.clickRow;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.newProcess;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recommendation rewards: the total given, the rules, the list, a month's rewards and handling them. */
@RunWith(RobolectricTestRunner.class)
public class RewardJobsTest {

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

    /**
     * Finds the record with this id in the named server list and returns its status. A missing id
     * fails the test with an AssertionError carrying the id instead of returning a default.
     */
    private int status(String list, long id) {
        for (com.google.gson.JsonElement e : driver.server.list(list)) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("id").getAsLong() == id) {
                return r.get("status").getAsInt();
            }
        }
        throw new AssertionError(id);
    }

    /** 王芳 (10001) opens her month's rewards to 李强 from the list. */
    private RecommendAwardMonthlyActivity openMonth() {
        RecommendAwardListActivity list = fromMine(driver, "13800000001", "abc123", R.id.ll_recommend_award,
                RecommendAwardListActivity.class);
        // data.json: 王芳 gave 200.00 and the month's 86.50
        assertTrue("the total given", shows(driver, list, R.id.tv_award_sum, "¥286.50"));
        // clickRow taps the list row whose text matches, which must open that month's screen.
        clickRow(driver, list, "给出4月返利");
        RecommendAwardMonthlyActivity month = next(driver, RecommendAwardMonthlyActivity.class);
        assertNotNull(month);
        assertTrue(shows(driver, month, R.id.tv_monthly_sum, "86.50"));
        assertTrue(shows(driver, month, R.id.tv_monthly_type, "给出李强（13800000002）4月奖励"));
        return month;
    }

    @Test
    public void rulesOpenInTheWebPage() {
        RecommendAwardListActivity list = fromMine(driver, "13800000001", "abc123", R.id.ll_recommend_award,
                RecommendAwardListActivity.class);
        // tapped again, as the app asks, while the rule's address has not come
        assertTrue(driver.waitFor(() -> {
            // Each try taps the rules menu item and only peeks at the next started activity
            // without consuming it, so next below can still take the web page.
            shadowOf(list).clickMenuItem(R.id.menu_setting);
            return shadowOf(driver.app).peekNextStartedActivity() != null;
        }));
        WebViewActivity page = next(driver, WebViewActivity.class);
        assertNotNull(page);
        WebView web = page.findViewById(R.id.wv_webView);
        // The page must load the rules path on the fake server's origin.
        assertEquals(driver.server.origin() + "/reward_rule.html", shadowOf(web).getLastLoadedUrl());
        assertTrue("with its title", AppDriver.texts(page).contains("规则说明"));
    }

    @Test
    public void handleOneRewardOfAMonth_theMonthStaysOpenUntilAllAre() {
        RecommendAwardMonthlyActivity month = openMonth();
        // The row showing the 50.00 amount opens that single reward's detail screen.
        clickRow(driver, month, "50.00元");
        RecommendAwardDetailActivity detail = next(driver, RecommendAwardDetailActivity.class);
        assertNotNull(detail);
        assertTrue(shows(driver, detail, R.id.tv_award_person, "李强"));
        // The handle button is waited for rather than checked at once, because it becomes visible
        // only after the detail has been read.
        assertTrue("an open reward given: it can be handled", driver.waitFor(() -> detail.findViewById(R.id.btn_label).isShown()));
        click(detail, R.id.btn_label);
        clickInDialog(driver, R.id.btn_dialog_confirm);
        assertTrue(driver.toastShown("处理成功"));
        // After confirming, item 20001 must have status 2, while the month record with id 2 keeps
        // status 1 because its other item is still open.
        assertEquals(2, status("reward_items", 20001));
        assertEquals("the other reward of the month is still open", 1, status("rewards", 2));
        assertTrue("handled, the button goes", driver.waitFor(() -> !detail.findViewById(R.id.btn_label).isShown()));
    }

    @Test
    public void handleAllOfAMonth() {
        RecommendAwardMonthlyActivity month = openMonth();
        // The handle-all control must be visible while the month has open rewards. After
        // confirming, the month record and both of its items must read status 2, and the control
        // must disappear.
        assertTrue("two open rewards: handle all", driver.waitFor(() -> month.findViewById(R.id.tv_edit).isShown()));
        click(month, R.id.tv_edit);
        clickInDialog(driver, R.id.btn_dialog_confirm);
        assertTrue(driver.toastShown("处理成功"));
        assertEquals(2, status("rewards", 2));
        assertEquals(2, status("reward_items", 20001));
        assertEquals(2, status("reward_items", 20002));
        assertTrue("nothing left to handle", driver.waitFor(() -> !month.findViewById(R.id.tv_edit).isShown()));
    }
}
