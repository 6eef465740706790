/*
 * Runs the team, agent-review, agent-opening, member-detail, goods-authorisation and records flows
 * of the app under Robolectric, with a new AppDriver per test. Tests log in through Steps and move
 * between screens with click and next. They assert both on window texts and on the JSON state of
 * driver.server: accounts, applications, certificates and stock. The private helpers handle the
 * waiting. shows and showsIn poll and scroll until a text appears. typePassword, dialogText,
 * clickInDialog and pick search the dialogs Robolectric records as shown. tap and rowOf climb the
 * view tree to the view a user would press. To switch users mid-test, the tests clear LoginDao and
 * drop pending started activities before logging in again.
 */
package com.welsarel.zhejiangjiuyu.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welsarel.zhejiangjiuyu.AppDriver;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.model.bean.TeamSearchKeyWordBean;
import com.welsarel.zhejiangjiuyu.model.dao.LoginDao;
import com.welsarel.zhejiangjiuyu.model.dao.TeamKeyWordDao;
import com.welsarel.zhejiangjiuyu.ui.agency.activity.AgencyListActivity;
import com.welsarel.zhejiangjiuyu.ui.agency.activity.AgentAuditDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.agency.activity.AgentAuditListActivity;
import com.welsarel.zhejiangjiuyu.ui.agency.activity.AgentAuditWaitActivity;
import com.welsarel.zhejiangjiuyu.ui.agency.activity.DredgeAgencyActivity;
import com.welsarel.zhejiangjiuyu.ui.login.FirstSettingPwdActivity;
import com.welsarel.zhejiangjiuyu.ui.login.PhoneLoginActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.HomeActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.TransferActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.TransferSuccessActivity;
import com.welsarel.zhejiangjiuyu.ui.goodAuthorization.activity.WebViewAuthActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamAchievementActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamAchievementDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamAuthorizationGoodListActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamListSearchActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamLocationActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamMemberActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamOtherAchievementActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamOtherDataDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamSameLevelAgencyActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamStockDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamSumStockActivity;
import com.welsarel.zhejiangjiuyu.ui.team.fragment.TeamMemberAgencyFragment;
import com.welsarel.zhejiangjiuyu.ui.team.fragment.TeamMemberAllFragment2;
import com.welsarel.zhejiangjiuyu.util.SharedPrefsUtil;
import com.welsarel.zhejiangjiuyu.widget.gridpasswordview.GridPasswordView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.welsarel.zhejiangjiuyu.jobs.MineSteps.find;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.click;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.clickRow;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.findView;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.logIn;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.newProcess;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.next;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The team and agency jobs, run as a user runs them, against the stand-in server's state. */
@RunWith(RobolectricTestRunner.class)
public class TeamJobsTest {

    /**
     * Created anew for every test in setUp; stopped in tearDown.
     */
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
    public void teamMembers_levelTabsTreeAndSearchWithItsHistory() {
        HomeActivity home = logIn(driver, "13800000001", "abc123");
        // teamMembers goes through the team tab and returns the members screen that next()
        // catches.
        TeamMemberActivity members = teamMembers(home);
        assertNotNull(members);
        // data.json: 10001's team is 李强 (一级) and under him 张伟 and 赵敏 (二级)
        assertTrue("one tab per level with its count", shows(members, "3\n全部")
                && shows(members, "1\n一级代理") && shows(members, "2\n二级代理"));
        // The tree fragment's view is taken once it exists; at first it lists only the top
        // member's row.
        View tree = page(members, TeamMemberAllFragment2.class);
        assertTrue("the tree starts with the direct agent", showsIn(tree, "李强"));
        assertFalse(showsIn(tree, "张伟"));
        // rowOf climbs from the name's text view to the RecyclerView item, whose right-hand area
        // expands the node.
        rowOf(find(tree, "李强")).findViewById(R.id.ll_right_content).performClick();
        assertTrue("expanding him shows his agents", showsIn(tree, "张伟") && showsIn(tree, "赵敏"));

        // tap climbs from the tab's text to the first ancestor that takes clicks; the tab text
        // holds the count and label joined by a newline.
        tap(find(members.getWindow().getDecorView(), "2\n二级代理"));
        // Level id 3 is matched against the fragment's "tabId" argument, which is a String, so the
        // int is converted before comparing.
        View level = page(members, TeamMemberAgencyFragment.class, 3);
        assertTrue("the level's tab lists its agents", showsIn(level, "张伟") && showsIn(level, "赵敏"));
        assertFalse(showsIn(level, "李强"));

        // The add menu item of the members screen opens the search.
        shadowOf(members).clickMenuItem(R.id.menu_add);
        TeamListSearchActivity search = next(driver, TeamListSearchActivity.class);
        type(search, R.id.et_keyword, "赵");
        click(search, R.id.tv_search);
        assertTrue("the search finds the member", shows(search, "赵敏"));
        List<String> kept = new ArrayList<>();
        // The keyword history is read from the DAO after the search; the printed list must hold
        // just the one keyword typed.
        for (TeamSearchKeyWordBean bean : TeamKeyWordDao.queryAll()) {
            kept.add(bean.getKeyWord());
        }
        assertEquals("the keyword is kept in the history", "[赵]", kept.toString());
        // Emptying the field brings the history back into view, so the kept keyword shows again.
        type(search, R.id.et_keyword, "");
        assertTrue("and shown again", shows(search, "赵"));
    }

    @Test
    public void teamWithNoMembers_showsItsEmptyViewInsteadOfTheTabs() {
        // data.json: nobody is under 张伟
        TeamMemberActivity members = teamMembers(logIn(driver, "13800000003", "zxc123"));
        // The empty view and the tab strip are checked through isShown, which also needs every
        // ancestor to be visible.
        assertTrue("the empty view shows", driver.waitFor(() -> members.findViewById(R.id.ll_team_empty).isShown()));
        assertFalse(members.findViewById(R.id.main_tab).isShown());
    }

    @Test
    public void reviewApplication_wrongPaymentPasswordRefused_approvalWithLevelOpensTheAccount() {
        // As SettingSafePasswordActivity leaves it once the payment password is set: ask for it.
        SharedPrefsUtil.saveInt(driver.app, "SAFE_AUTH_PRIORITY", 2);
        HomeActivity home = logIn(driver, "13800000002", "qwe123");
        click(home, R.id.rl_mine);
        // The result of this wait is not asserted; if the audit entry never shows, the click goes
        // ahead and the next() below fails instead.
        driver.waitFor(() -> home.findViewById(R.id.ll_agent_audit).isShown());
        click(home, R.id.ll_agent_audit);
        AgentAuditListActivity list = next(driver, AgentAuditListActivity.class);
        clickRow(driver, list, "陈静");
        AgentAuditDetailActivity detail = next(driver, AgentAuditDetailActivity.class);
        assertNotNull(detail);
        // The level row only takes clicks once the application's details have loaded.
        driver.waitFor(() -> detail.findViewById(R.id.ll_agent_level).hasOnClickListeners());
        click(detail, R.id.ll_agent_level);
        // This is the local clickInDialog, which taps the row showing the text in the latest
        // dialog; Rows.clickInDialog taps a view by id instead.
        clickInDialog("二级代理");
        click(detail, R.id.tv_agent_super_now_open);

        typePassword("111111");
        assertTrue("a wrong payment password is refused, with the tries left",
                driver.waitFor(() -> "密码错误，您还有4次输入机会".equals(dialogText(R.id.tv_error))));
        // A refused password leaves application 1 at status 1, the waiting state.
        assertEquals("refused: still waiting", 1, application(1).get("status").getAsInt());

        typePassword("123456");
        // The same password dialog accepts the retry; the application then moves to status 2.
        assertTrue("approved", driver.waitFor(() -> application(1).get("status").getAsInt() == 2));
        JsonObject opened = driver.server.accountByName("13900000001");
        assertEquals("二级代理", opened.get("group").getAsString());
        assertEquals(10002, opened.get("puid").getAsLong());
        // The server keeps money as a two-decimal string, so the expected balance is compared as
        // text.
        assertEquals("the fee is paid from the reviewer's goods money", "1100.00",
                driver.server.account(10002).get("money").getAsString());
    }

    @Test
    public void openSubAgent_withLevelPhoneAndPaymentPassword_thenTheInviteLink_theNewAccountLogsIn() {
        // The user chose the fingerprint first; the fingerprint stand-in reports no hardware.
        SharedPrefsUtil.saveInt(driver.app, "SAFE_AUTH_PRIORITY", 1);
        HomeActivity home = logIn(driver, "13800000001", "abc123");
        TeamMemberActivity members = teamMembers(home);
        assertTrue(shows(members, "3\n全部"));
        click(members, R.id.btn_add_team);
        DredgeAgencyActivity dredge = next(driver, DredgeAgencyActivity.class);
        // The first phone already belongs to an account, so the form stays open after the refusal
        // toast.
        fill(dredge, "孙悦", "13800000003", "一级代理");
        assertTrue("a registered phone is refused", driver.toastShown("该手机号已注册"));
        // Only the phone is retyped; the name and level chosen above stay, and the form is
        // confirmed again.
        type(dredge, R.id.et_mobile, "13900016009");
        click(dredge, R.id.ll_confirm_area);
        typePassword("123456");
        assertTrue("the account is opened", driver.waitFor(() -> driver.server.accountByName("13900016009") != null));
        assertTrue("the screen closes", driver.waitFor(dredge::isFinishing));
        JsonObject opened = driver.server.accountByName("13900016009");
        assertEquals("一级代理", opened.get("group").getAsString());
        assertEquals(10001, opened.get("puid").getAsLong());
        // The new account's fee comes off uid 10001's money, which the server now holds as this
        // string.
        assertEquals("7900.00", driver.server.account(10001).get("money").getAsString());
        // The members screen still open underneath reloads its total to include the new agent.
        assertTrue("the team list counts the new agent", shows(members, "4\n全部"));
        // The invite: the app's download link, shared as the user chooses.
        String link = sharedInvite();
        // The shared text must hold the server's origin with the download path and the inviter's
        // uid.
        assertTrue(link, link.contains(driver.server.origin() + "/download?uid=10001"));

        // Opened from the team tab, the home page invites the same way.
        click(home, R.id.tv_dredge);
        DredgeAgencyActivity again = next(driver, DredgeAgencyActivity.class);
        fill(again, "钱进", "13900016011", "一级代理");
        typePassword("123456");
        assertTrue("the screen closes", driver.waitFor(again::isFinishing));
        // Inviting from the home page shares exactly the same text, since the inviter is the same.
        assertEquals(link, sharedInvite());

        // The new agent logs in (the app started again, no login stored): its first login is by SMS code,
        // and it is asked to set its own password.
        LoginDao.deleteAll();
        Steps.dropStarted(driver);
        PhoneLoginActivity phone = Steps.openPhoneLogin(driver);
        type(phone, R.id.ed_login_phone_by_code, "13900016009");
        click(phone, R.id.tv_get_code);
        // The code is read from the server's record for that phone once the request arrives, and
        // typed as the user would.
        assertTrue(driver.waitFor(() -> driver.server.smsCode("13900016009") != null));
        type(phone, R.id.ed_login_code, driver.server.smsCode("13900016009"));
        click(phone, R.id.btn_phone_login);
        assertNotNull(next(driver, FirstSettingPwdActivity.class));
    }

    @Test
    public void memberDetail_showsTheMembersFigures_andOpensProfileStockAndStockMoves_andATransferToHim() {
        driver.server.account(10001).addProperty("freezing_amount", "500.00");
        // openMember logs in, opens the members tree and then the named member's detail.
        TeamAchievementDetailActivity detail = openMember("13800000001", "abc123", "李强");
        // data.json: 李强 has 张伟 and 赵敏 under him, 80 + 40 pieces, 养生茶礼盒 granted of the two certified goods
        assertTrue(shows(detail, "共 2 人") && shows(detail, "总库存 120 件") && shows(detail, "已授权1/2"));

        // Each area of the detail opens its own screen; next() catches each, and detail stays the
        // screen clicked on.
        click(detail, R.id.iv_user_head);
        TeamOtherDataDetailActivity profile = next(driver, TeamOtherDataDetailActivity.class);
        assertTrue("the profile", shows(profile, "13800000002") && shows(profile, "浙江省 宁波市 "));

        click(detail, R.id.ll_sum_stock_area);
        TeamSumStockActivity stock = next(driver, TeamSumStockActivity.class);
        assertTrue("his stock by goods", shows(stock, "养生茶礼盒") && shows(stock, "80") && shows(stock, "手工红糖"));

        click(detail, R.id.ll_stock_detail_area);
        TeamStockDetailActivity moves = next(driver, TeamStockDetailActivity.class);
        assertTrue("his stock moved on to 张伟", shows(moves, "张伟") && shows(moves, "12件养生茶礼盒"));

        // His superior is the user: her own detail.
        click(detail, R.id.ll_upper_head);
        TeamAchievementDetailActivity own = next(driver, TeamAchievementDetailActivity.class);
        // The superior's own detail counts her whole team: 3 people and 920 pieces.
        assertTrue("her own", shows(own, "我的业绩") && shows(own, "共 3 人") && shows(own, "总库存 920 件"));

        // The transfer from his detail names him on its screen, in its question and on its end.
        click(detail, R.id.tv_to_goods_money);
        TransferActivity transfer = next(driver, TransferActivity.class);
        assertTrue(shows(transfer, "李强"));
        type(transfer, R.id.et_keyword, "100");
        click(transfer, R.id.btn_affirm_transfer);
        // The question formats the typed 100 with two decimals and names the receiver.
        assertTrue(driver.waitFor(() -> "您确认要转账100.00元到代理李强吗?".equals(dialogText(R.id.tv_dialog_describe))));
        // Rows.clickInDialog presses the confirm button by id in the shown dialog.
        Rows.clickInDialog(driver, R.id.btn_dialog_confirm);
        typePassword("123456");
        assertTrue(shows(next(driver, TransferSuccessActivity.class), "李强已收到您的转账"));
    }

    @Test
    public void goodsAuthorisation_grantedThroughItsPageByTheDirectSuperior_whoMustHoldItHimself() throws Exception {
        // 李强 may grant 张伟 only the goods he holds himself: not 手工红糖 (data.json).
        TeamAchievementDetailActivity his = openMember("13800000002", "qwe123", "张伟");
        tapAuthorise(his, "手工红糖");
        // The authorisation screen opens first; the refusal dialog then shows over it.
        next(driver, WebViewAuthActivity.class);
        assertTrue("refused", driver.waitFor(() -> "您尚未获得此商品的授权".equals(dialogText(R.id.tv_dialog_title))));
        // The refusal leaves the certificate count at its seeded 1.
        assertEquals(1, driver.server.list("certificates").size());

        // 王芳 grants it to 李强.
        LoginDao.deleteAll();
        Steps.dropStarted(driver);
        TeamAchievementDetailActivity detail = openMember("13800000001", "abc123", "李强");
        assertTrue(shows(detail, "已授权1/2"));
        // The started Intent is kept so the result of the screen can be handed back to the detail
        // below.
        Intent asked = tapAuthorise(detail, "手工红糖");
        WebViewAuthActivity auth = next(driver, WebViewAuthActivity.class);
        WebView web = findView(auth.getWindow().getDecorView(), WebView.class);
        // Waits for the WebView to be given a URL, which the test then fetches itself.
        assertTrue(driver.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null));
        // The page's part: the WebView shows it, the user taps its button, its script calls the app.
        JsonObject page = get(shadowOf(web).getLastLoadedUrl());
        assertEquals("手工红糖", page.getAsJsonObject("data").get("goods").getAsString());
        // The action URL is requested directly, and its reply must carry code 1.
        assertEquals(1, get(page.getAsJsonObject("data").get("action").getAsString()).get("code").getAsInt());
        ((WebViewAuthActivity) shadowOf(web).getJavascriptInterface("android")).androidAddAuthorCallback();
        assertTrue(auth.isFinishing());
        // Robolectric does not deliver results between activities by itself, so the result code
        // and Intent of the finished screen are passed to the detail by hand.
        shadowOf(detail).receiveResult(asked, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        // The detail asks for the goods list again after the result, so the count reads 2 of 2.
        assertTrue("the list is asked for again", shows(detail, "已授权2/2"));
        assertEquals(2, driver.server.list("certificates").size());
        click(detail, R.id.ll_all_authorization);
        TeamAuthorizationGoodListActivity all = next(driver, TeamAuthorizationGoodListActivity.class);
        assertTrue("both can be seen", shows(all, "养生茶礼盒") && shows(all, "手工红糖")
                && !AppDriver.texts(all).contains(all.getString(R.string.team_authorization_goods_to)));
    }

    @Test
    public void records_byTypeAndDayRange_theTeamsRecords_andPlaceInTheTeam() {
        TeamAchievementDetailActivity detail = openMember("13800000001", "abc123", "李强");
        // His own figures' range, which the records screen is opened with (the team's comes separately).
        TextView range = detail.findViewById(R.id.tv_personal_day_select);
        // Waits for the default range of the member's own figures before opening the records
        // screen with it.
        assertTrue(driver.waitFor(() -> "近30天".contentEquals(range.getText())));
        // data.json's moves are older than 30 days: none in the range first shown, all in "全部".
        click(detail, R.id.ll_stock_data_area);
        TeamAchievementActivity records = next(driver, TeamAchievementActivity.class);
        assertTrue(shows(records, "近30天"));
        assertFalse(AppDriver.texts(records).contains("养生茶礼盒"));
        // Closes this records screen so that the next next() catches the new one.
        records.finish();
        click(detail, R.id.tv_personal_day_select);
        // pick selects the option in the picker dialog and presses its submit button.
        pick("全部");
        assertTrue(shows(detail, "全部"));
        click(detail, R.id.ll_stock_data_area);
        records = next(driver, TeamAchievementActivity.class);
        assertTrue("what he received, by goods", shows(records, "养生茶礼盒") && shows(records, "60")
                && shows(records, "手工红糖") && shows(records, "40"));
        // The row's texts, in view order, are the goods name, the amount and the code the server
        // sent.
        assertEquals("the row shows what the server sent", Arrays.asList("养生茶礼盒", "60", "TEA-001"),
                AppDriver.texts(rowOf(find(records.getWindow().getDecorView(), "养生茶礼盒"))));

        // The team's range is chosen separately from the member's own one.
        click(detail, R.id.tv_team_day_select);
        pick("全部");
        click(detail, R.id.ll_self_get_area);
        TeamOtherAchievementActivity team = next(driver, TeamOtherAchievementActivity.class);
        // The self-pickup figures come from the member's team, not from the member himself.
        assertTrue("his team's self-pickup", shows(team, "养生茶礼盒") && shows(team, "2"));
        assertEquals("the row shows what the server sent", Arrays.asList("养生茶礼盒", "2", "TEA-001"),
                AppDriver.texts(rowOf(find(team.getWindow().getDecorView(), "养生茶礼盒"))));

        click(detail, R.id.ll_agency_level_area);
        TeamLocationActivity place = next(driver, TeamLocationActivity.class);
        assertTrue("his place under the company", shows(place, "示例商贸有限公司") && shows(place, "王芳")
                && shows(place, "李强"));
    }

    @Test
    public void auditList_swipedPastItsFirstPage_showsTheNextPage() {
        // data.json: thirteen applications wait for 何军, the oldest (吴芳) last; a page holds ten.
        AgentAuditListActivity list = MineSteps.fromMine(driver, "13900016001", "team16", R.id.ll_agent_audit,
                AgentAuditListActivity.class);
        // The oldest application is the thirteenth row, beyond a page of ten, so its row only
        // appears once the next page has loaded.
        clickRow(driver, list, "吴芳");
        AgentAuditDetailActivity detail = next(driver, AgentAuditDetailActivity.class);
        assertTrue(shows(detail, "吴芳"));
    }

    @Test
    public void agentOfOnesOwnLevel_waitsForTheUpperReview_approvedItLogsIn_anotherApplicationRejected() {
        // The business setting: agents of one's own level are opened after the superior's review.
        driver.server.state().getAsJsonObject("business").addProperty("agent_auditing", 2);
        SharedPrefsUtil.saveInt(driver.app, "SAFE_AUTH_PRIORITY", 2);
        HomeActivity home = logIn(driver, "13800000002", "qwe123");
        click(home, R.id.rl_team);
        // Waits for the team tab to show its open-agent entry; the result is not asserted.
        driver.waitFor(() -> home.findViewById(R.id.tv_dredge).isShown());
        click(home, R.id.tv_dredge);
        DredgeAgencyActivity dredge = next(driver, DredgeAgencyActivity.class);
        fill(dredge, "吴磊", "13900016010", "一级代理");
        // With this business setting, confirming the form leads to the waiting screen instead of
        // opening the account.
        AgentAuditWaitActivity wait = next(driver, AgentAuditWaitActivity.class);
        assertNotNull("the application waits", wait);
        assertTrue(driver.waitFor(() -> wait.findViewById(R.id.tv_select_audit_detail).isShown()));
        // A pause of 500 ms before pressing the detail link on the waiting screen.
        Steps.settle(driver, 500);
        click(wait, R.id.tv_select_audit_detail);
        AgentAuditDetailActivity mine = next(driver, AgentAuditDetailActivity.class);
        assertTrue(shows(mine, "吴磊") && shows(mine, "一级代理"));
        // While the application waits, the server has no account for the phone.
        assertNull("no account before the review", driver.server.accountByName("13900016010"));

        // 王芳, the superior, approves it with her payment password and rejects 周婷's application.
        LoginDao.deleteAll();
        Steps.dropStarted(driver);
        HomeActivity upper = logIn(driver, "13800000001", "abc123");
        click(upper, R.id.rl_mine);
        driver.waitFor(() -> upper.findViewById(R.id.ll_agent_audit).isShown());
        click(upper, R.id.ll_agent_audit);
        AgentAuditListActivity list = next(driver, AgentAuditListActivity.class);
        clickRow(driver, list, "吴磊");
        AgentAuditDetailActivity detail = next(driver, AgentAuditDetailActivity.class);
        // The approve button shows once the detail has loaded; the result of the wait is not
        // asserted.
        driver.waitFor(() -> detail.findViewById(R.id.tv_agent_super_now_open).isShown());
        click(detail, R.id.tv_agent_super_now_open);
        typePassword("123456");
        assertTrue("opened", driver.waitFor(() -> driver.server.accountByName("13900016010") != null));
        assertEquals("一级代理", driver.server.accountByName("13900016010").get("group").getAsString());
        // The screen shows the result in a new page of itself; the user goes back to the list.
        assertTrue(driver.waitFor(() -> shadowOf(driver.app).peekNextStartedActivity() != null));
        Steps.dropStarted(driver);

        // list is the list screen opened before the approval, still in use.
        clickRow(driver, list, "周婷");
        AgentAuditDetailActivity other = next(driver, AgentAuditDetailActivity.class);
        assertTrue(shows(other, "周婷"));
        driver.waitFor(() -> other.findViewById(R.id.tv_agent_super_refuse).isShown());
        click(other, R.id.tv_agent_super_refuse);
        // Waits until a shown dialog has a visible confirm button.
        assertTrue(driver.waitFor(() -> dialogText(R.id.btn_dialog_confirm) != null));
        // Iterates over a copy of the shown dialogs, so the click cannot change the list being
        // walked. The loop stops after the first match.
        for (Dialog dialog : new ArrayList<>(ShadowDialog.getShownDialogs())) {
            if (dialog.isShowing() && dialog.findViewById(R.id.btn_dialog_confirm) != null) {
                dialog.findViewById(R.id.btn_dialog_confirm).performClick();
                break;
            }
        }
        // Rejection moves application 3 to status -2, and no account is created for its phone.
        assertTrue("rejected", driver.waitFor(() -> application(3).get("status").getAsInt() == -2));
        assertNull(driver.server.accountByName("13900000003"));

        // The approved agent logs in: first by SMS code, then sets its password.
        LoginDao.deleteAll();
        Steps.dropStarted(driver);
        PhoneLoginActivity phone = Steps.openPhoneLogin(driver);
        type(phone, R.id.ed_login_phone_by_code, "13900016010");
        click(phone, R.id.tv_get_code);
        assertTrue(driver.waitFor(() -> driver.server.smsCode("13900016010") != null));
        type(phone, R.id.ed_login_code, driver.server.smsCode("13900016010"));
        click(phone, R.id.btn_phone_login);
        assertNotNull(next(driver, FirstSettingPwdActivity.class));
    }

    @Test
    public void agencyStructure_startedByItsIntent_walksDown_outsideTheTeamRefused() {
        logIn(driver, "13800000001", "abc123");
        // The screen reads the uid and title from its extras; here it starts at the logged-in
        // account's own uid.
        Intent intent = new Intent(driver.app, AgencyListActivity.class).putExtra("uid", 10001L).putExtra("title", "代理结构");
        AgencyListActivity top = (AgencyListActivity) driver.start(intent);
        assertTrue(shows(top, "李强"));
        tap(find(top.getWindow().getDecorView(), "李强"));
        AgencyListActivity his = next(driver, AgencyListActivity.class);
        assertTrue("his agents", shows(his, "张伟") && shows(his, "赵敏"));

        // 何军's agents are no part of 王芳's team.
        driver.start(new Intent(driver.app, AgencyListActivity.class).putExtra("uid", 16001L));
        assertTrue(driver.toastShown("无权查看该代理的数据"));
    }

    @Test
    public void teamHome_levelsChartStarsBest_andSameLevelAgentsByLayer() {
        // data.json: 何军's team is 许婷 (一级, direct), 马超 (一级, under 许婷) and 郑洁 (二级); 许婷 received 30 pieces.
        HomeActivity home = logIn(driver, "13900016001", "team16");
        click(home, R.id.rl_team);
        // The chart's counts per level show as separate texts beside the team total.
        assertTrue("the team by level, beside its chart", shows(home, "团队 3 人") && shows(home, "2人") && shows(home, "1人"));
        assertTrue("the star", shows(home, "进货30件") && shows(home, "许婷"));
        assertTrue("no best agent yet", shows(home, "暂无代理出货，继续努力"));

        assertTrue("two agents of his own level", shows(home, "共 2 人"));
        tap(find(home.getWindow().getDecorView(), "共 2 人"));
        TeamSameLevelAgencyActivity same = next(driver, TeamSameLevelAgencyActivity.class);
        assertTrue(shows(same, "许婷") && shows(same, "马超"));
        click(same, R.id.tv_day_select);
        // A one-element array lets the lambda hand the found view back out.
        View[] choice = new View[1];
        assertTrue("the layer choices drop down", driver.waitFor(() -> {
            PopupWindow popup = shadowOf(driver.app).getLatestPopupWindow();
            // Only the latest popup is searched, and only while it is showing.
            choice[0] = popup == null || !popup.isShowing() ? null : find(popup.getContentView(), "直属");
            return choice[0] != null;
        }));
        // rowOf turns the option's text view into its RecyclerView row, which takes the click.
        rowOf(choice[0]).performClick();
        assertTrue("the direct one only", driver.waitFor(() -> !AppDriver.texts(same).contains("马超")));
        assertTrue(shows(same, "许婷"));
    }

    // ---- helpers ----

    /** Opens the team members from the team tab. */
    private TeamMemberActivity teamMembers(HomeActivity home) {
        // Opens the team tab first; the all-members entry must be shown before it is pressed.
        click(home, R.id.rl_team);
        // The result of this wait is not asserted; next() fails below if the entry never opened
        // the screen.
        driver.waitFor(() -> home.findViewById(R.id.ll_all_team).isShown());
        click(home, R.id.ll_all_team);
        return next(driver, TeamMemberActivity.class);
    }

    /** Logs in, opens the team members from the team tab and the member's detail from the tree. */
    private TeamAchievementDetailActivity openMember(String account, String password, String name) {
        HomeActivity home = logIn(driver, account, password);
        TeamMemberActivity members = teamMembers(home);
        // clickRow finds the member's row by name in the members tree.
        clickRow(driver, members, name);
        TeamAchievementDetailActivity detail = next(driver, TeamAchievementDetailActivity.class);
        assertNotNull(detail);
        // The detail is only returned once it shows the member's name, so its data has loaded.
        assertTrue(shows(detail, name));
        return detail;
    }

    /** Taps the authorisation button of the goods' row; returns the screen asked for. */
    private Intent tapAuthorise(Activity detail, String goods) {
        // The goods row must be shown before its authorise button is looked up.
        assertTrue(shows(detail, goods));
        rowOf(find(detail.getWindow().getDecorView(), goods)).findViewById(R.id.btn_to_authorization).performClick();
        // peekNextStartedActivity leaves the Intent in place, so next() can still pick up the
        // started screen.
        assertTrue(driver.waitFor(() -> shadowOf(driver.app).peekNextStartedActivity() != null));
        return shadowOf(driver.app).peekNextStartedActivity();
    }

    /** Picks the option in the options picker shown, and confirms. */
    private void pick(String option) {
        // Waits for the latest dialog to be showing; the picker is taken as that dialog.
        assertTrue(driver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = findView(dialog.getWindow().getDecorView(), ListView.class);
        // Builds each adapter row with no view to reuse and compares its text. Every matching
        // index is clicked, and when none matches, the submit below keeps the picker's current
        // choice.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (option.contentEquals(((TextView) list.getAdapter().getView(i, null, list)).getText())) {
                list.performItemClick(null, i, i);
            }
        }
        // The submit button is found by the picker's own string resource, not by id.
        find(dialog.getWindow().getDecorView(), driver.app.getString(R.string.pickerview_submit)).performClick();
    }

    /** A page of the server, as the WebView gets it. */
    private static JsonObject get(String url) throws Exception {
        // A plain GET on the URL; the body is read as UTF-8 and parsed as one JSON object.
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        try (Reader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }

    /**
     * Returns the application with the id from the server's list, or null when there is none. The
     * callers call get on the result at once.
     */
    private JsonObject application(long id) {
        for (JsonElement e : driver.server.list("applications")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The view of the team members' page (fragment) of the type, for the level id if given. */
    private View page(TeamMemberActivity members, Class<? extends Fragment> type, int... levelId) {
        // found keeps the last fragment that matches; it is null until a match has a view.
        View[] found = new View[1];
        assertTrue(driver.waitFor(() -> {
            for (Fragment f : members.getSupportFragmentManager().getFragments()) {
                // With no level id given, any fragment of the type matches; otherwise its "tabId"
                // argument must equal the id.
                if (type.isInstance(f) && f.getView() != null && (levelId.length == 0
                        || String.valueOf(levelId[0]).equals(f.getArguments().getString("tabId")))) {
                    found[0] = f.getView();
                }
            }
            return found[0] != null;
        }));
        return found[0];
    }

    /** Waits (a few seconds) until the view shows the text, swiping its lists on as a user does. */
    private boolean showsIn(View root, String text) {
        // Allows a deadline of 3 s. The wait ends either when the text is found or after the
        // deadline, so the result re-checks the text after the wait.
        long end = System.currentTimeMillis() + 3000;
        return driver.waitFor(() -> {
            boolean shown = find(root, text) != null;
            if (!shown) {
                // Scrolls the lists under the root each time the text is missing, so later rows
                // get bound and can be found.
                Steps.scroll(root);
            }
            return shown || System.currentTimeMillis() > end;
        }) && find(root, text) != null;
    }

    /** Waits until the window shows the text, swiping its lists on as a user does. */
    private boolean shows(Activity activity, String text) {
        // Unlike showsIn, this has no deadline of its own; it ends when the text shows or when
        // driver.waitFor gives up.
        return driver.waitFor(() -> {
            boolean shown = AppDriver.texts(activity).contains(text);
            if (!shown) {
                Steps.scroll(activity.getWindow().getDecorView());
            }
            return shown;
        });
    }

    /** Fills the agency form (name, phone, the level chosen from its list) and confirms it. */
    private void fill(DredgeAgencyActivity dredge, String name, String mobile, String level) {
        // The level is chosen from the dialog that the level field opens before the form is
        // confirmed.
        type(dredge, R.id.et_name, name);
        type(dredge, R.id.et_mobile, mobile);
        click(dredge, R.id.tv_level);
        clickInDialog(level);
        click(dredge, R.id.ll_confirm_area);
    }

    /** Taps the row of the dialog shown that shows the text. */
    private void clickInDialog(String text) {
        // Looks only at the latest dialog; the row is tapped once a view with the text is found in
        // it.
        View[] found = new View[1];
        assertTrue("a dialog row shows " + text, driver.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            found[0] = dialog == null || !dialog.isShowing() ? null : find(dialog.getWindow().getDecorView(), text);
            return found[0] != null;
        }));
        rowOf(found[0]).performClick();
    }

    /** Shares from the invite dialog, once it shows; returns the text handed to the share sheet. */
    private String sharedInvite() {
        // Waits until a shown dialog has a visible share button.
        assertTrue("the invite shows", driver.waitFor(() -> dialogText(R.id.tv_yes_share) != null));
        // Drops pending started activities, so the next one taken is the share chooser.
        Steps.dropStarted(driver);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes_share).performClick();
        Intent chooser = shadowOf(driver.app).getNextStartedActivity();
        // The chooser Intent wraps the send Intent under EXTRA_INTENT; the invite is that Intent's
        // text.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** Types the payment password into the password dialog, once it shows. */
    private void typePassword(String password) {
        // Takes the grid from the last shown dialog that has one.
        GridPasswordView[] grid = new GridPasswordView[1];
        assertTrue("the password dialog shows", driver.waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(R.id.gpv_normail_twice) != null) {
                    grid[0] = dialog.findViewById(R.id.gpv_normail_twice);
                }
            }
            return grid[0] != null;
        }));
        ((EditText) grid[0].getChildAt(0)).setText(password);
    }

    /** The text of the view with the id in the dialogs shown, or null. */
    private static String dialogText(int id) {
        // Returns the text of the first showing dialog's view with the id that is visible; a
        // hidden or missing view gives null.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView view = dialog.isShowing() ? dialog.findViewById(id) : null;
            if (view != null && view.getVisibility() == View.VISIBLE) {
                return view.getText().toString();
            }
        }
        return null;
    }

    /** A user's tap on the text: the nearest view that takes it. */
    private static void tap(View view) {
        // Climbs until a view has a listener or is clickable, so a tap on a label reaches the row
        // or tab around it.
        View target = view;
        while (!target.hasOnClickListeners() && !target.isClickable()) {
            target = (View) target.getParent();
        }
        target.performClick();
    }

    private static View rowOf(View view) {
        // Climbs until the parent is a RecyclerView, returning the item view that holds the given
        // view.
        View row = view;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }
}
