package com.welsarel.zhejiangjiuyu.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welsarel.zhejiangjiuyu.AppDriver;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.model.bean.TeamSearchKeyWordBean;
import com.welsarel.zhejiangjiuyu.model.dao.LoginDao;
import com.welsarel.zhejiangjiuyu.model.dao.TeamKeyWordDao;
import com.welsarel.zhejiangjiuyu.ui.agency.activity.AgentAuditDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.agency.activity.AgentAuditListActivity;
import com.welsarel.zhejiangjiuyu.ui.agency.activity.DredgeAgencyActivity;
import com.welsarel.zhejiangjiuyu.ui.login.FirstSettingPwdActivity;
import com.welsarel.zhejiangjiuyu.ui.login.PhoneLoginActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.HomeActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamListSearchActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamMemberActivity;
import com.welsarel.zhejiangjiuyu.util.SharedPrefsUtil;
import com.welsarel.zhejiangjiuyu.widget.gridpasswordview.GridPasswordView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.welsarel.zhejiangjiuyu.jobs.Steps.click;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.clickRow;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.logIn;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.newProcess;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.next;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The team and agency jobs, run as a user runs them, against the stand-in server's state. */
@RunWith(RobolectricTestRunner.class)
public class TeamJobsTest {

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
        click(home, R.id.rl_team);
        driver.waitFor(() -> home.findViewById(R.id.ll_all_team).isShown());
        click(home, R.id.ll_all_team);
        TeamMemberActivity members = next(driver, TeamMemberActivity.class);
        assertNotNull(members);
        // data.json: 10001's team is 李强 (一级) and under him 张伟 and 赵敏 (二级)
        assertTrue("one tab per level with its count", shows(members, "3\n全部")
                && shows(members, "1\n一级代理") && shows(members, "2\n二级代理"));
        assertTrue("the tree starts with the direct agent", shows(members, "李强"));
        assertTrue(driver.waitFor(() -> find(members.getWindow().getDecorView(), "李强") != null));
        rowOf(find(members.getWindow().getDecorView(), "李强")).findViewById(R.id.ll_right_content).performClick();
        assertTrue("expanding him shows his agents", shows(members, "张伟") && shows(members, "赵敏"));

        shadowOf(members).clickMenuItem(R.id.menu_add);
        TeamListSearchActivity search = next(driver, TeamListSearchActivity.class);
        type(search, R.id.et_keyword, "赵");
        click(search, R.id.tv_search);
        assertTrue("the search finds the member", shows(search, "赵敏"));
        List<String> kept = new ArrayList<>();
        for (TeamSearchKeyWordBean bean : TeamKeyWordDao.queryAll()) {
            kept.add(bean.getKeyWord());
        }
        assertEquals("the keyword is kept in the history", "[赵]", kept.toString());
    }

    @Test
    public void reviewApplication_wrongPaymentPasswordRefused_approvalWithLevelOpensTheAccount() {
        // As SettingSafePasswordActivity leaves it once the payment password is set: ask for it.
        SharedPrefsUtil.saveInt(driver.app, "SAFE_AUTH_PRIORITY", 2);
        HomeActivity home = logIn(driver, "13800000002", "qwe123");
        click(home, R.id.rl_mine);
        driver.waitFor(() -> home.findViewById(R.id.ll_agent_audit).isShown());
        click(home, R.id.ll_agent_audit);
        AgentAuditListActivity list = next(driver, AgentAuditListActivity.class);
        clickRow(driver, list, "陈静");
        AgentAuditDetailActivity detail = next(driver, AgentAuditDetailActivity.class);
        assertNotNull(detail);
        driver.waitFor(() -> detail.findViewById(R.id.ll_agent_level).hasOnClickListeners());
        click(detail, R.id.ll_agent_level);
        clickInDialog("二级代理");
        click(detail, R.id.tv_agent_super_now_open);

        typePassword("111111");
        assertTrue("a wrong payment password is refused, with the tries left",
                driver.waitFor(() -> "密码错误，您还有4次输入机会".equals(dialogText(R.id.tv_error))));
        assertEquals("refused: still waiting", 1, application(1).get("status").getAsInt());

        typePassword("123456");
        assertTrue("approved", driver.waitFor(() -> application(1).get("status").getAsInt() == 2));
        JsonObject opened = driver.server.accountByName("13900000001");
        assertEquals("二级代理", opened.get("group").getAsString());
        assertEquals(10002, opened.get("puid").getAsLong());
        assertEquals("the fee is paid from the reviewer's goods money", "1100.00",
                driver.server.account(10002).get("money").getAsString());
    }

    @Test
    public void openSubAgent_withLevelPhoneAndPaymentPassword_theNewAccountLogsIn() {
        // The user chose the fingerprint first; the fingerprint stand-in reports no hardware.
        SharedPrefsUtil.saveInt(driver.app, "SAFE_AUTH_PRIORITY", 1);
        HomeActivity home = logIn(driver, "13800000001", "abc123");
        click(home, R.id.rl_team);
        driver.waitFor(() -> home.findViewById(R.id.tv_dredge).isShown());
        click(home, R.id.tv_dredge);
        DredgeAgencyActivity dredge = next(driver, DredgeAgencyActivity.class);
        type(dredge, R.id.et_name, "孙悦");
        type(dredge, R.id.et_mobile, "13900016001");
        click(dredge, R.id.tv_level);
        clickInDialog("一级代理");
        click(dredge, R.id.ll_confirm_area);
        typePassword("123456");
        assertTrue("the account is opened", driver.waitFor(() -> driver.server.accountByName("13900016001") != null));
        assertTrue("the screen closes", driver.waitFor(dredge::isFinishing));
        JsonObject opened = driver.server.accountByName("13900016001");
        assertEquals("一级代理", opened.get("group").getAsString());
        assertEquals(10001, opened.get("puid").getAsLong());
        assertEquals("7900.00", driver.server.account(10001).get("money").getAsString());

        // The new agent logs in (the app started again, no login stored): its first login is by SMS code,
        // and it is asked to set its own password.
        LoginDao.deleteAll();
        Steps.dropStarted(driver);
        PhoneLoginActivity phone = Steps.openPhoneLogin(driver);
        type(phone, R.id.ed_login_phone_by_code, "13900016001");
        click(phone, R.id.tv_get_code);
        assertTrue(driver.waitFor(() -> driver.server.smsCode("13900016001") != null));
        type(phone, R.id.ed_login_code, driver.server.smsCode("13900016001"));
        click(phone, R.id.btn_phone_login);
        assertNotNull(next(driver, FirstSettingPwdActivity.class));
    }

    // ---- helpers ----

    private JsonObject application(long id) {
        for (JsonElement e : driver.server.list("applications")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Waits until the window shows the text, swiping its lists on as a user does. */
    private boolean shows(Activity activity, String text) {
        return driver.waitFor(() -> {
            boolean shown = AppDriver.texts(activity).contains(text);
            if (!shown) {
                swipe(activity.getWindow().getDecorView());
            }
            return shown;
        });
    }

    private static void swipe(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            view.scrollBy(0, view.getHeight() / 2);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                swipe(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Taps the row of the dialog shown that shows the text. */
    private void clickInDialog(String text) {
        View[] found = new View[1];
        assertTrue("a dialog row shows " + text, driver.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            found[0] = dialog == null || !dialog.isShowing() ? null : find(dialog.getWindow().getDecorView(), text);
            return found[0] != null;
        }));
        rowOf(found[0]).performClick();
    }

    /** Types the payment password into the password dialog, once it shows. */
    private void typePassword(String password) {
        assertTrue("the password dialog shows", driver.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.gpv_normail_twice) != null));
        GridPasswordView grid = ShadowDialog.getLatestDialog().findViewById(R.id.gpv_normail_twice);
        ((EditText) grid.getChildAt(0)).setText(password);
    }

    private static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView view = dialog == null ? null : dialog.findViewById(id);
        return view == null || view.getVisibility() != View.VISIBLE ? null : view.getText().toString();
    }

    private static View rowOf(View view) {
        View row = view;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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
