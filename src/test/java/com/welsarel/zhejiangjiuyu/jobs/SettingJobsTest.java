package com.welsarel.zhejiangjiuyu.jobs;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.welsarel.zhejiangjiuyu.AppDriver;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.ui.login.LoginActivity;
import com.welsarel.zhejiangjiuyu.ui.setting.activity.ForgetSafePasswordActivity;
import com.welsarel.zhejiangjiuyu.ui.setting.activity.SettingSafeActivity;
import com.welsarel.zhejiangjiuyu.ui.setting.activity.SettingSafePasswordActivity;
import com.welsarel.zhejiangjiuyu.widget.gridpasswordview.GridPasswordView;
import com.welsarel.zhejiangjiuyu.ui.setting.activity.SettingActivity;
import com.welsarel.zhejiangjiuyu.ui.userdata.activity.ChangePwdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.welsarel.zhejiangjiuyu.jobs.MineSteps.clickInDialog;
import static com.welsarel.zhejiangjiuyu.jobs.MineSteps.dialog;
import static com.welsarel.zhejiangjiuyu.jobs.MineSteps.fromMine;
import static com.welsarel.zhejiangjiuyu.jobs.MineSteps.returnResult;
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

/** The settings reached from the "mine" tab: login password, WeChat binding, safety, notifications. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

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

    private SettingActivity openSettings() {
        return fromMine(driver, "13800000002", "qwe123", R.id.iv_setting, SettingActivity.class);
    }

    @Test
    public void changeLoginPasswordWithSmsCode_thenLoggedOut() {
        SettingActivity settings = openSettings();
        click(settings, R.id.ll_change_pwd);
        ChangePwdActivity change = next(driver, ChangePwdActivity.class);
        assertNotNull(change);
        click(change, R.id.tv_get_code);
        assertTrue("the SMS code is sent", driver.waitFor(() -> driver.server.smsCode("13800000002") != null));
        type(change, R.id.ed_login_code, driver.server.smsCode("13800000002"));
        type(change, R.id.ed_login_pwd, "new123");
        click(change, R.id.btn_confirm);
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
        assertFalse("no fingerprint hardware, no fingerprint switch", safe.findViewById(R.id.ll_setting_fingerprint).isShown());

        click(safe, R.id.iv_setting_safe);
        typeDigits((GridPasswordView) dialog(driver).findViewById(R.id.gpv_normail_twice), "123456");
        assertTrue("switched off", driver.waitFor(() -> !safe.findViewById(R.id.ll_safe_password).isShown()));
        assertEquals(0, account("13800000001").get("payment_switch").getAsInt());

        click(safe, R.id.iv_setting_safe);
        assertTrue("the SMS code is sent", driver.waitFor(() -> driver.server.smsCode("13800000001") != null));
        typeDigits((GridPasswordView) dialog(driver).findViewById(R.id.gpv_normail_twice), driver.server.smsCode("13800000001"));
        assertTrue("switched on, no password yet", driver.waitFor(() -> safe.findViewById(R.id.tv_is_setting_safe_password).isShown()));

        click(safe, R.id.rl_setting_safe_password);
        SettingSafePasswordActivity set = next(driver, SettingSafePasswordActivity.class);
        assertNotNull(set);
        setPaymentPassword(set, "246810");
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
        GridPasswordView grid = dialog(driver).findViewById(R.id.gpv_normail_twice);
        for (int left = 4; left >= 1; left--) {
            typeDigits(grid, "000000");
            String error = "密码错误，您还有" + left + "次输入机会";
            assertTrue(error, driver.waitFor(() -> error.equals(MineSteps.text(dialog(driver).getWindow().getDecorView(), R.id.tv_error))));
        }
        typeDigits(grid, "123456");
        assertTrue("no tries left: even the right password is refused",
                driver.waitFor(() -> "忘记密码".equals(MineSteps.text(dialog(driver).getWindow().getDecorView(), R.id.btn_dialog_confirm))));
        assertEquals("123456", account("13800000001").get("payment_pwd").getAsString());

        clickInDialog(driver, R.id.btn_dialog_confirm);
        ForgetSafePasswordActivity forget = next(driver, ForgetSafePasswordActivity.class);
        assertNotNull(forget);
        assertTrue("the SMS code is sent", driver.waitFor(() -> driver.server.smsCode("13800000001") != null));
        typeDigits(forget.findViewById(R.id.gpv_normail_twice), "999999".equals(driver.server.smsCode("13800000001")) ? "999998" : "999999");
        assertTrue(driver.toastShown("验证码错误"));
        typeDigits(forget.findViewById(R.id.gpv_normail_twice), driver.server.smsCode("13800000001"));
        SettingSafePasswordActivity set = next(driver, SettingSafePasswordActivity.class);
        assertNotNull(set);
        setPaymentPassword(set, "135790");
        assertEquals("135790", account("13800000001").get("payment_pwd").getAsString());
        assertEquals(0, account("13800000001").get("payment_errors").getAsInt());
    }
}
