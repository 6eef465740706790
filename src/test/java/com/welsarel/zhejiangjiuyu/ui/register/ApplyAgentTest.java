/*
 * Walks the agent application through AppDriver and a fake server. Step one is reached from the
 * login screen's register link and takes a phone with its SMS code. Step two takes a superior's
 * phone, and step three takes name, password, sex and a province and city chosen in a picker
 * dialog. The tests then read the stored application back from the server's applications list and
 * check what ApplyCompleteActivity shows. Phones that already have an application, or that belong
 * to an agent, turn aside at step one. ShadowWXAPIFactory records the share to WeChat, so no
 * WeChat is needed.
 */
package com.welsarel.zhejiangjiuyu.ui.register;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.welsarel.zhejiangjiuyu.AppDriver;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;
import com.welsarel.zhejiangjiuyu.model.bean.SwitchBean;
import com.welsarel.zhejiangjiuyu.ui.login.LoginActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.HomeActivity;
import com.welsarel.zhejiangjiuyu.ui.register.activity.ApplyCompleteActivity;
import com.welsarel.zhejiangjiuyu.ui.register.activity.ApplyStepOneActivity;
import com.welsarel.zhejiangjiuyu.ui.register.activity.ApplyStepThreeActivity;
import com.welsarel.zhejiangjiuyu.ui.register.activity.ApplyStepTwoActivity;
import com.welsarel.zhejiangjiuyu.wxapi.ShadowWXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.welsarel.zhejiangjiuyu.jobs.Steps.click;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Applying to become an agent from the login screen in three steps, and following the application in
 * ApplyCompleteActivity. The test plays WeChat's SDK where the app shares.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWXAPIFactory.class)
public class ApplyAgentTest {

    /**
     * This phone has no application on the server at first; one test ends by asserting it still
     * has none.
     */
    static final String MOBILE = "13900000009";

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        ShadowWXAPIFactory.sent.clear();
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.stop();
    }


    /** Chooses the options of the picker dialog that is showing, column by column, and confirms. */
    static void pick(String... options) {
        // The picker is taken to be the dialog shown most recently.
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<ListView> columns = new java.util.ArrayList<>();
        List<TextView> texts = new java.util.ArrayList<>();
        // Gathers the dialog's columns and texts depth first, so options[c] goes to the c-th
        // ListView found.
        collect(dialog.getWindow().getDecorView(), columns, texts);
        for (int c = 0; c < options.length; c++) {
            ListView column = columns.get(c);
            int found = -1;
            // Every row is scanned and the last match wins; each row is built fresh with a null
            // convertView and read as a TextView.
            for (int i = 0; i < column.getAdapter().getCount(); i++) {
                TextView row = (TextView) column.getAdapter().getView(i, null, column);
                if (options[c].equals(row.getText().toString())) {
                    found = i;
                }
            }
            // Fails with the option's text when a column does not offer it.
            assertTrue("option " + options[c], found >= 0);
            // Selects the row by position; no row view is passed.
            column.performItemClick(null, found, found);
        }
        // Every TextView whose text equals the picker's submit string is clicked, which confirms
        // the choice.
        for (TextView text : texts) {
            if (text.getText().toString().equals(dialog.getContext().getString(R.string.pickerview_submit))) {
                text.performClick();
            }
        }
    }

    private static void collect(View view, List<ListView> columns, List<TextView> texts) {
        // ListView is checked before ViewGroup because it is one; its rows are therefore not
        // collected as texts.
        if (view instanceof ListView) {
            columns.add((ListView) view);
        } else if (view instanceof TextView) {
            // Buttons are TextViews, so the submit control lands here as well.
            texts.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), columns, texts);
            }
        }
    }

    /** Waits until ApplyCompleteActivity shows the application of the name, waiting (true) or rejected. */
    private void assertShows(ApplyCompleteActivity complete, String name, boolean waiting) {
        // The name appears only once the application has loaded, so the test polls for it; the two
        // panels are then checked once.
        assertTrue(driver.waitFor(() -> name.equals(((TextView) complete.findViewById(R.id.tv_user_name)).getText().toString())));
        // A waiting application shows the wait panel and hides the reject panel; a rejected one
        // shows the reverse.
        assertEquals(waiting ? View.VISIBLE : View.GONE, complete.findViewById(R.id.ll_wait_check).getVisibility());
        assertEquals(waiting ? View.GONE : View.VISIBLE, complete.findViewById(R.id.ll_apply_reject).getVisibility());
    }

    /** The server's newest application of the mobile, or null. */
    private JsonObject latestApplication(String mobile) {
        // Entries are scanned in list order and the last one for the mobile is kept; null if there
        // is none.
        JsonObject latest = null;
        for (com.google.gson.JsonElement e : driver.server.list("applications")) {
            if (e.getAsJsonObject().get("username").getAsString().equals(mobile)) {
                latest = e.getAsJsonObject();
            }
        }
        return latest;
    }

    /** Step one from the login screen: the phone and its SMS code, on to step two. */
    private ApplyStepTwoActivity stepOne(String mobile) {
        // Passing null types the code the server sent, so step one succeeds and the test waits for
        // step two.
        stepOne(mobile, null);
        return driver.waitForActivity(ApplyStepTwoActivity.class);
    }

    /** Step one from the login screen with the SMS code sent (code null) or the one given; returns step one. */
    private Activity stepOne(String mobile, String code) {
        driver.launch();
        assertNotNull(driver.waitForActivity(LoginActivity.class));
        // The test waits until both bean singletons are loaded before tapping register.
        assertTrue(driver.waitFor(() -> BusinessBean.getInstance() != null && SwitchBean.getInstance() != null));
        click(driver.current, R.id.tv_register);
        Activity one = driver.waitForActivity(ApplyStepOneActivity.class);
        assertNotNull(one);
        type(one, R.id.ed_login_phone_by_code, mobile);
        click(one, R.id.tv_get_code);
        // The fake server issues the code only after the tap, so the test polls for it before
        // typing.
        assertTrue("the SMS code is sent", driver.waitFor(() -> driver.server.smsCode(mobile) != null));
        type(one, R.id.ed_login_code, code == null ? driver.server.smsCode(mobile) : code);
        click(one, R.id.btn_phone_next);
        return one;
    }

    /** Steps two and three: the superior, then name, password, sex and area; on to ApplyCompleteActivity. */
    private ApplyCompleteActivity stepsTwoAndThree(ApplyStepTwoActivity two, String superior) {
        type(two, R.id.et_up_level_phone, superior);
        click(two, R.id.btn_phone_next);
        ApplyStepThreeActivity three = driver.waitForActivity(ApplyStepThreeActivity.class);
        assertNotNull(three);
        type(three, R.id.et_real_name, "孙悦");
        type(three, R.id.ed_user_pwd, "sun12345");
        click(three, R.id.ll_select_sex_woman);
        // The tap sits inside the polled condition, so ll_select_city is clicked again on each
        // poll until a dialog is showing.
        driver.waitFor(() -> {
            click(three, R.id.ll_select_city);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        // The first column is the province and the second the city.
        pick("浙江省", "宁波市");
        click(three, R.id.btn_next);
        return driver.waitForActivity(ApplyCompleteActivity.class);
    }

    @Test
    public void applyInThreeStepsTheServerKeepsTheApplication() {
        ApplyStepTwoActivity two = stepOne(MOBILE);
        assertNotNull(two);
        ApplyCompleteActivity complete = stepsTwoAndThree(two, "13800000002");
        assertNotNull(complete);

        JsonObject app = latestApplication(MOBILE);
        // Status 1 is the waiting state that assertShows checks below.
        assertEquals(1, app.get("status").getAsInt());
        // The superior's phone 13800000002 is stored as that account's uid, not as the phone
        // number.
        assertEquals(10002, app.get("puid").getAsLong());
        assertEquals("孙悦", app.get("name").getAsString());
        assertEquals("sun12345", app.get("password").getAsString());
        // Tapping the "woman" option is stored as sex 2.
        assertEquals(2, app.get("sex").getAsInt());
        assertEquals("浙江省", app.get("province").getAsString());
        assertEquals("宁波市", app.get("city").getAsString());
        assertShows(complete, "孙悦", true);
        // Step two was closed when the application went through.
        assertTrue("the filled steps are closed", two.isFinishing());
    }

    @Test
    public void followOwnApplicationShareToSuperiorCancelAndApplyAgain() {
        ApplyCompleteActivity complete = stepsTwoAndThree(stepOne(MOBILE), "13800000002");
        assertNotNull(complete);
        assertShows(complete, "孙悦", true);
        JsonObject first = latestApplication(MOBILE);

        // The share goes to ShadowWXAPIFactory, which records it as a SendMessageToWX.Req.
        click(complete, R.id.btn_wechat_send);
        assertTrue("the share reaches WeChat",
                driver.waitFor(() -> ShadowWXAPIFactory.last(SendMessageToWX.Req.class) != null));
        SendMessageToWX.Req share = ShadowWXAPIFactory.last(SendMessageToWX.Req.class);
        // The share goes to a single chat, WXSceneSession.
        assertEquals(SendMessageToWX.Req.WXSceneSession, share.scene);
        // The shared link is the server origin plus /share/apply with this application's id.
        assertEquals(driver.server.origin() + "/share/apply?id=" + first.get("id").getAsLong(),
                ((WXWebpageObject) share.message.mediaObject).webpageUrl);
        assertNotNull(share.message.thumbData);

        // Rewriting asks for confirmation in a dialog before it cancels the current application.
        click(complete, R.id.tv_rewrite);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_util_confirm_ok).performClick();
        ApplyStepTwoActivity two = driver.waitForActivity(ApplyStepTwoActivity.class);
        assertNotNull(two);
        // The same object returned earlier by latestApplication now reads -1, the cancelled state.
        assertEquals(-1, first.get("status").getAsInt());

        assertNotNull(stepsTwoAndThree(two, "13800000002"));
        JsonObject again = latestApplication(MOBILE);
        // The second application is a new entry with a larger id, not the first one changed.
        assertTrue(again.get("id").getAsLong() > first.get("id").getAsLong());
        assertEquals(1, again.get("status").getAsInt());
    }

    @Test
    public void stepOneRefusesAWrongSmsCode() {
        // A wrong code is typed at step one.
        Activity one = stepOne(MOBILE, "000000");
        assertTrue(driver.toastShown("验证码错误"));
        // Nothing was started after the refused code.
        assertNull(shadowOf(driver.app).peekNextStartedActivity());
        // The driver's current activity is still step one.
        assertSame(one, driver.current);
    }

    @Test
    public void stepsTwoAndThreeRefuseAnUnknownSuperiorAndAShortPassword() {
        ApplyStepTwoActivity two = stepOne(MOBILE);
        // No agent has this superior's phone, and the toast reads "superior agent does not exist".
        type(two, R.id.et_up_level_phone, "13700000000");
        click(two, R.id.btn_phone_next);
        assertTrue(driver.toastShown("上级代理不存在"));
        assertNull(shadowOf(driver.app).peekNextStartedActivity());

        // A known superior lets the flow go on to step three.
        type(two, R.id.et_up_level_phone, "13800000001");
        click(two, R.id.btn_phone_next);
        ApplyStepThreeActivity three = driver.waitForActivity(ApplyStepThreeActivity.class);
        assertNotNull(three);
        type(three, R.id.et_real_name, "孙悦");
        // A four-character password is refused with the pwd_format text as a toast.
        type(three, R.id.ed_user_pwd, "sun1");
        click(three, R.id.btn_next);
        assertEquals(three.getString(R.string.pwd_format), AppDriver.lastToast());
        driver.idle();
        // Nothing was stored for the phone, even after the driver is idled.
        assertNull(latestApplication(MOBILE));
    }

    @Test
    public void aPhoneWithAWaitingApplicationOpensIt() {
        // This phone already has a waiting application, so a dialog with tv_see appears instead of
        // step two.
        stepOne("13900000001", null);
        assertTrue(driver.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_see) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_see).performClick();
        ApplyCompleteActivity complete = driver.waitForActivity(ApplyCompleteActivity.class);
        assertNotNull(complete);
        assertShows(complete, "陈静", true);
    }

    @Test
    public void aRejectedApplicationIsWrittenAgainAndResubmitted() {
        // This phone's application was rejected; step one goes straight to ApplyCompleteActivity.
        stepOne("13900000002", null);
        ApplyCompleteActivity complete = driver.waitForActivity(ApplyCompleteActivity.class);
        assertNotNull(complete);
        // The rejected state shows the reject panel.
        assertShows(complete, "刘洋", false);
        click(complete, R.id.btn_rewrite);
        ApplyStepTwoActivity two = driver.waitForActivity(ApplyStepTwoActivity.class);
        assertNotNull(two);
        assertNotNull(stepsTwoAndThree(two, "13800000002"));
        JsonObject again = latestApplication("13900000002");
        assertEquals(1, again.get("status").getAsInt());
        // Resubmitting adds a new application in the waiting state, with an id above 3.
        assertTrue(again.get("id").getAsLong() > 3);
    }

    @Test
    public void anAgentsPhoneLogsInAndGoesHome() {
        // This phone belongs to an agent; the dialog's tv_to_home button leads to HomeActivity.
        stepOne("13800000002", null);
        assertTrue(driver.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_to_home) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_to_home).performClick();
        assertNotNull(driver.waitForActivity(HomeActivity.class));
    }
}
