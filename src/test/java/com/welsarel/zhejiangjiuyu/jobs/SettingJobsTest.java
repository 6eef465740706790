/*
 * Robolectric tests that drive the settings screens reached from the mine tab against the local
 * backend held by AppDriver, checking both what the screens show and the account record the server
 * stores. Each test logs in and opens a screen through MineSteps.fromMine, taps through it with
 * Steps and MineSteps, and uses driver.waitFor wherever the app answers only after a server round
 * trip. WeChat is replaced by ShadowWXAPIFactory, whose static sent list collects the requests the
 * app hands to WeChat; weChatAnswers reads that list and plays WeChat's reply.
 */
package com.welsarel.zhejiangjiuyu.jobs;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.welsarel.zhejiangjiuyu.AppDriver;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.ui.login.LoginActivity;
import com.welsarel.zhejiangjiuyu.ui.setting.activity.ForgetSafePasswordActivity;
import com.welsarel.zhejiangjiuyu.ui.setting.activity.SettingNewMessageActivity;
import com.welsarel.zhejiangjiuyu.ui.setting.activity.SettingSafeActivity;
import com.welsarel.zhejiangjiuyu.ui.setting.activity.SettingSafePasswordActivity;
import com.welsarel.zhejiangjiuyu.widget.gridpasswordview.GridPasswordView;
import com.welsarel.zhejiangjiuyu.ui.setting.activity.SettingActivity;
import com.welsarel.zhejiangjiuyu.ui.userdata.activity.BindThirdActivity;
import com.welsarel.zhejiangjiuyu.ui.userdata.activity.ChangePwdActivity;
import com.welsarel.zhejiangjiuyu.wxapi.ShadowWXAPIFactory;
import com.welsarel.zhejiangjiuyu.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.welsarel.zhejiangjiuyu.jobs.MineSteps.clickInDialog;
import static com.welsarel.zhejiangjiuyu.jobs.MineSteps.dialog;
import static com.welsarel.zhejiangjiuyu.jobs.MineSteps.fromMine;
import static com.welsarel.zhejiangjiuyu.jobs.MineSteps.returnResult;
import static com.welsarel.zhejiangjiuyu.jobs.MineSteps.tapInDialog;
import static com.welsarel.zhejiangjiuyu.jobs.MineSteps.typeDigits;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.click;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.logIn;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.newProcess;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.next;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.settle;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings reached from the "mine" tab: login password, WeChat binding, safety, notifications. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWXAPIFactory.class)
public class SettingJobsTest {

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        // The list is static, so it outlives a test; clearing it keeps a SendAuth request from an
        // earlier test from satisfying the wait in weChatAnswers.
        ShadowWXAPIFactory.sent.clear();
        driver = new AppDriver();
        // Drops the in-memory login copies, greenDAO's cache and any pending started activities,
        // so each test begins like a fresh app start.
        newProcess(driver);
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    private SettingActivity openSettings() {
        // Unused by most tests below, which call fromMine with the first account directly.
        return fromMine(driver, "13800000002", "qwe123", R.id.iv_setting, SettingActivity.class);
    }

    @Test
    public void changeLoginPasswordWithSmsCode_thenLoggedOut() {
        SettingActivity settings = openSettings();
        click(settings, R.id.ll_change_pwd);
        ChangePwdActivity change = next(driver, ChangePwdActivity.class);
        assertNotNull(change);
        click(change, R.id.tv_get_code);
        // The code exists only once the app's request has reached the server, so reading it
        // straight after the click could still give null.
        assertTrue("the SMS code is sent", driver.waitFor(() -> driver.server.smsCode("13800000002") != null));
        type(change, R.id.ed_login_code, driver.server.smsCode("13800000002"));
        type(change, R.id.ed_login_pwd, "new123");
        click(change, R.id.btn_confirm);
        // Changing the login password ends the session: the success toast is followed by the login
        // screen, and the server holds the new password.
        assertTrue(driver.toastShown("密码修改成功"));
        assertNotNull("logged out, the login screen opens", next(driver, LoginActivity.class));
        JsonObject account = driver.server.accountByName("13800000002");
        assertEquals("new123", account.get("password").getAsString());
    }

    private JsonObject account(String username) {
        return driver.server.accountByName(username);
    }

    /** Types a new payment password twice on SettingSafePasswordActivity and confirms it. */
    private void setPaymentPassword(SettingSafePasswordActivity set, String password) {
        // The same grid takes both entries; idling between them lets the activity handle the first
        // entry before the second is typed.
        GridPasswordView grid = set.findViewById(R.id.gpv_normail_twice);
        typeDigits(grid, password);
        driver.idle();
        typeDigits(grid, password);
        click(set, R.id.btn_next);
        assertTrue(driver.toastShown("设置完成"));
    }

    /** Payment password on: the switch off with the password, on with an SMS code, a new password set. No fingerprint row without the hardware. */
    @Test
    public void paymentPasswordSwitchOffAndOn_newPasswordSet() {
        SettingActivity settings = fromMine(driver, "13800000001", "abc123", R.id.iv_setting, SettingActivity.class);
        click(settings, R.id.ll_to_safe);
        SettingSafeActivity safe = next(driver, SettingSafeActivity.class);
        assertNotNull(safe);
        // Robolectric reports no fingerprint hardware, so the fingerprint row stays hidden.
        assertFalse("no fingerprint hardware, no fingerprint switch", safe.findViewById(R.id.ll_setting_fingerprint).isShown());

        click(safe, R.id.iv_setting_safe);
        // Turning the switch off asks for the current payment password in a dialog; the test
        // relies on 123456 being this account's stored password.
        typeDigits((GridPasswordView) dialog(driver, R.id.gpv_normail_twice).findViewById(R.id.gpv_normail_twice), "123456");
        assertTrue("switched off", driver.waitFor(() -> !safe.findViewById(R.id.ll_safe_password).isShown()));
        // The server's payment_switch reads 0 once the switch is off.
        assertEquals(0, account("13800000001").get("payment_switch").getAsInt());

        click(safe, R.id.iv_setting_safe);
        // Turning it back on asks for an SMS code instead of the password, so the test waits for
        // the server to issue one.
        assertTrue("the SMS code is sent", driver.waitFor(() -> driver.server.smsCode("13800000001") != null));
        typeDigits((GridPasswordView) dialog(driver, R.id.gpv_normail_twice).findViewById(R.id.gpv_normail_twice), driver.server.smsCode("13800000001"));
        // This label shows while the switch is on but no payment password has been set.
        assertTrue("switched on, no password yet", driver.waitFor(() -> safe.findViewById(R.id.tv_is_setting_safe_password).isShown()));

        click(safe, R.id.rl_setting_safe_password);
        SettingSafePasswordActivity set = next(driver, SettingSafePasswordActivity.class);
        assertNotNull(set);
        setPaymentPassword(set, "246810");
        // Hands SettingSafePasswordActivity's result back to the safety screen, which then hides
        // the not-set label.
        returnResult(driver, safe, set);
        assertFalse(safe.findViewById(R.id.tv_is_setting_safe_password).isShown());
        assertEquals("246810", account("13800000001").get("payment_pwd").getAsString());
        assertEquals(1, account("13800000001").get("payment_switch").getAsInt());
    }

    /** Wrong payment passwords count down the tries; at none left, "forgot" resets it with an SMS code. */
    @Test
    public void wrongPaymentPasswordsUseUpTheTries_thenItIsResetWithAnSmsCode() {
        SettingActivity settings = fromMine(driver, "13800000001", "abc123", R.id.iv_setting, SettingActivity.class);
        click(settings, R.id.ll_to_safe);
        SettingSafeActivity safe = next(driver, SettingSafeActivity.class);
        click(safe, R.id.iv_setting_safe);
        GridPasswordView grid = dialog(driver, R.id.gpv_normail_twice).findViewById(R.id.gpv_normail_twice);
        // Four wrong entries give the messages for 4, 3, 2 and 1 tries left; the fifth, typed
        // after the loop, leaves none.
        for (int left = 4; left >= 1; left--) {
            typeDigits(grid, "000000");
            String error = "密码错误，您还有" + left + "次输入机会";
            // The error text changes only after the server answers, so the latest dialog is
            // fetched and its tv_error read again on each poll.
            assertTrue(error, driver.waitFor(() -> error.equals(MineSteps.text(dialog(driver, R.id.tv_error).getWindow().getDecorView(), R.id.tv_error))));
        }
        typeDigits(grid, "000000");
        // With no tries left the dialog's confirm button becomes the way to reset the password.
        assertTrue("no tries left: the way to reset it is offered",
                driver.waitFor(() -> "忘记密码".equals(MineSteps.text(dialog(driver, R.id.btn_dialog_confirm).getWindow().getDecorView(), R.id.btn_dialog_confirm))));

        clickInDialog(driver, R.id.btn_dialog_confirm);
        ForgetSafePasswordActivity forget = next(driver, ForgetSafePasswordActivity.class);
        assertNotNull(forget);
        assertTrue("the SMS code is sent", driver.waitFor(() -> driver.server.smsCode("13800000001") != null));
        // Types a code that surely differs from the real one: 999998 if the real code is 999999,
        // else 999999, so the wrong-code toast must follow.
        typeDigits(forget.findViewById(R.id.gpv_normail_twice), "999999".equals(driver.server.smsCode("13800000001")) ? "999998" : "999999");
        assertTrue(driver.toastShown("验证码错误"));
        typeDigits(forget.findViewById(R.id.gpv_normail_twice), driver.server.smsCode("13800000001"));
        SettingSafePasswordActivity set = next(driver, SettingSafePasswordActivity.class);
        assertNotNull(set);
        setPaymentPassword(set, "135790");
        assertEquals("135790", account("13800000001").get("payment_pwd").getAsString());
        // A reset clears the server's count of wrong entries back to 0.
        assertEquals(0, account("13800000001").get("payment_errors").getAsInt());
    }

    /** WeChat's part: it answers the auth request that reached it with the openid. */
    private void weChatAnswers(String openid) {
        assertTrue("the auth request reaches WeChat",
                driver.waitFor(() -> ShadowWXAPIFactory.last(SendAuth.Req.class) != null));
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-auth-code";
        // Echoes the state of the request the app sent, as WeChat's reply would.
        resp.state = ShadowWXAPIFactory.last(SendAuth.Req.class).state;
        resp.openId = openid;
        // Cleared so a later call waits for a new auth request rather than finding this one.
        ShadowWXAPIFactory.sent.clear();
        // Starting WXEntryActivity makes it the driver's current activity; saving and restoring it
        // keeps the following steps acting on the screen shown before.
        Activity shown = driver.current;
        ((WXEntryActivity) driver.start(new Intent(driver.app, WXEntryActivity.class))).onResp(resp);
        driver.current = shown;
    }

    @Test
    public void bindAndUnbindWeChat() {
        SettingActivity settings = fromMine(driver, "13800000001", "abc123", R.id.iv_setting, SettingActivity.class);
        click(settings, R.id.ll_bind_account);
        BindThirdActivity bind = next(driver, BindThirdActivity.class);
        assertNotNull(bind);
        CheckBox box = bind.findViewById(R.id.cb_wx_check);
        assertFalse(box.isChecked());

        click(bind, R.id.cb_wx_check);
        weChatAnswers("wx-openid-wangfang");
        // The box is checked only once the server has stored the binding, hence the wait.
        assertTrue("bound", driver.waitFor(box::isChecked));
        assertEquals("wx-openid-wangfang", account("13800000001").get("openid").getAsString());

        click(bind, R.id.cb_wx_check);
        // Unbinding asks for confirmation in a dialog, tapped by its button text.
        tapInDialog(driver, "确定");
        assertTrue(driver.toastShown("解绑成功"));
        assertFalse(box.isChecked());
        // After unbinding, the openid key is gone from the record, not just emptied.
        assertFalse(account("13800000001").has("openid"));
    }

    @Test
    public void aWeChatBoundToAnotherAccountIsRefused() {
        SettingActivity settings = fromMine(driver, "13800000001", "abc123", R.id.iv_setting, SettingActivity.class);
        click(settings, R.id.ll_bind_account);
        BindThirdActivity bind = next(driver, BindThirdActivity.class);
        click(bind, R.id.cb_wx_check);
        // data.json: 张伟 (10003) has bound this WeChat
        weChatAnswers("wx-openid-zhangwei");
        // The server refuses an openid already bound to another account; the box stays unchecked
        // and this account gets no openid.
        assertTrue(driver.toastShown("该微信已绑定其他账号"));
        assertFalse(((CheckBox) bind.findViewById(R.id.cb_wx_check)).isChecked());
        assertFalse(account("13800000001").has("openid"));
    }

    /** The switch opens the system's notification settings; it shows what the system allows when the user comes back. */
    @Test
    public void notificationSwitchFollowsTheSystemSetting() {
        SettingActivity settings = fromMine(driver, "13800000001", "abc123", R.id.iv_setting, SettingActivity.class);
        click(settings, R.id.ll_to_new_message);
        SettingNewMessageActivity notifications = next(driver, SettingNewMessageActivity.class);
        assertNotNull(notifications);
        ImageView icon = notifications.findViewById(R.id.iv_setting_new_message);
        // Notifications start enabled, so the switch shows its open drawable; getCreatedFromResId
        // tells which resource the drawable came from.
        assertEquals(R.drawable.icon_switch_open, shadowOf(icon.getDrawable()).getCreatedFromResId());

        click(notifications, R.id.iv_setting_new_message);
        // Robolectric starts no real activity; the intent for the system's notification settings
        // is only recorded, and read here.
        Intent system = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, system.getAction());
        assertEquals(driver.app.getPackageName(), system.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        // The system's part: the user turns the app's notifications off there and comes back.
        shadowOf((NotificationManager) driver.app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        // Pausing and then resuming plays the user's return from the system settings, so the
        // screen's resume path rereads whether notifications are allowed.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(notifications);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(notifications);
        assertEquals(R.drawable.icon_switch_close, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
