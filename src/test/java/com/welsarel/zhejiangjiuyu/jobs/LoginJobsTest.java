/*
 * Exercises the login screens end to end against AppDriver's test server. The tests cover password
 * login, a first login that forces a new password through an SMS code, SMS-code login under a
 * chosen country code, and password reset. Each test opens the phone login screen through Steps,
 * types and clicks as a user would, and then checks toasts, the screen that follows, the account
 * in server state and the login row saved through LoginDao. setUp only creates the driver, and
 * each test starts the app itself with openPhoneLogin.
 */
package com.welsarel.zhejiangjiuyu.jobs;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;

import com.google.gson.JsonObject;
import com.welsarel.zhejiangjiuyu.AppDriver;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.model.dao.LoginDao;
import com.welsarel.zhejiangjiuyu.ui.areaNum.activity.AreaNumActivity;
import com.welsarel.zhejiangjiuyu.ui.forgetPwd.activity.ForgetPwdActivity;
import com.welsarel.zhejiangjiuyu.ui.forgetPwd.activity.ResetPwdActivity;
import com.welsarel.zhejiangjiuyu.ui.login.FirstSettingPwdActivity;
import com.welsarel.zhejiangjiuyu.ui.login.PhoneLoginActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.welsarel.zhejiangjiuyu.jobs.Steps.chooseTab;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.click;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.next;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.openPhoneLogin;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.passwordLogin;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.toastShown;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The login jobs, from the launcher against the backend's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Made fresh for each test; its server holds the accounts, the issued SMS codes and the state
     * that the assertions read back.
     */
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /**
     * Looks up the server's account record by login name, to read back fields the app changed.
     */
    private JsonObject account(String username) {
        return driver.server.accountByName(username);
    }

    @Test
    public void passwordLoginFromLauncherReachesHome_wrongPasswordShowsServerMessage() {
        PhoneLoginActivity phone = openPhoneLogin(driver);
        // Tab 1 is the password tab; the code tab is 0, as the first-login test checks.
        chooseTab(phone, 1);
        CommonTabLayout tabs = phone.findViewById(R.id.tl_tab_layout);
        LinearLayout titles = (LinearLayout) tabs.getChildAt(0);
        // Each tab title's current text colour must be readable against the tab bar's background
        // colour, which is taken to be a ColorDrawable.
        for (int i = 0; i < titles.getChildCount(); i++) {
            TextView title = (TextView) titles.getChildAt(i);
            assertTrue(title.getText() + " can be read",
                    Steps.readable(title.getCurrentTextColor(), ((ColorDrawable) tabs.getBackground()).getColor()));
        }
        EditText account = phone.findViewById(R.id.ed_login_phone_by_pwd);
        // Masking with TYPE_MASK_CLASS keeps only the class bits, so variation or flag bits added
        // to the phone type do not upset the check.
        assertEquals("the phone number shows as typed", InputType.TYPE_CLASS_PHONE, account.getInputType() & InputType.TYPE_MASK_CLASS);

        passwordLogin(phone, "13800000001", "wrong1");
        assertTrue(toastShown(driver, "账号或密码错误"));
        // A refused login must leave no saved login row.
        assertNull(LoginDao.queryFirstBean());

        passwordLogin(phone, "13800000001", "abc123");
        assertNotNull("logged in, HomeActivity opens", driver.waitForActivity(HomeActivity.class));
        // The saved row's uid must be the account that just logged in.
        assertEquals(Long.valueOf(10001), LoginDao.queryFirstBean().getUid());
    }

    /** Never changed its password: sent to the code tab, then by SMS code to FirstSettingPwdActivity, then home. */
    @Test
    public void firstLoginSetsThePasswordThenGoesHome() {
        PhoneLoginActivity phone = openPhoneLogin(driver);
        chooseTab(phone, 1);
        // This account has never changed its password, so the password login is turned away with a
        // toast and the screen moves to the code tab.
        passwordLogin(phone, "13800000004", "111111");
        assertTrue(toastShown(driver, phone.getString(R.string.first_login_use_verify_code)));
        assertEquals("the code tab is shown", 0, ((ViewPager) phone.findViewById(R.id.vp_choose_login)).getCurrentItem());

        click(phone, R.id.tv_get_code);
        // The code is read from the server once issued, in place of the SMS a user would receive.
        assertTrue(driver.waitFor(() -> driver.server.smsCode("13800000004") != null));
        type(phone, R.id.ed_login_code, driver.server.smsCode("13800000004"));
        click(phone, R.id.btn_phone_login);

        FirstSettingPwdActivity first = next(driver, FirstSettingPwdActivity.class);
        assertNotNull(first);
        // The login screen must already be finishing once the set-password screen opens.
        assertTrue("the login screen under it is closed", phone.isFinishing());
        type(first, R.id.ed_login_pwd, "new456");
        click(first, R.id.tv_confirm);
        assertNotNull(next(driver, HomeActivity.class));
        // The new password and is_change_pwd = 1 must be stored on the server's account.
        assertEquals("new456", account("13800000004").get("password").getAsString());
        assertEquals(1, account("13800000004").get("is_change_pwd").getAsInt());
        assertEquals(Long.valueOf(10004), LoginDao.queryFirstBean().getUid());
    }

    /**
     * Opens the country-code picker from the login screen, taps the row with the country's name
     * and lets the driver idle before the caller goes on.
     */
    private void chooseCountry(PhoneLoginActivity phone, String country) {
        click(phone, R.id.ll_choose_area);
        AreaNumActivity area = next(driver, AreaNumActivity.class);
        assertNotNull(area);
        Steps.clickRow(driver, area, country);
        driver.idle();
    }

    /** The code goes to the number under the chosen country code; a wrong code is refused, the right one logs in. */
    @Test
    public void smsCodeLoginWithTheChosenCountryCode_wrongCodeRefused() {
        PhoneLoginActivity phone = openPhoneLogin(driver);
        type(phone, R.id.ed_login_phone_by_code, "13800000002");

        // The number is unknown under the chosen non-mainland code, so a toast refuses it and no
        // code is issued.
        chooseCountry(phone, "中国香港");
        click(phone, R.id.tv_get_code);
        assertTrue("no such number under +852", toastShown(driver, "该手机号未注册"));
        assertNull(driver.server.smsCode("13800000002"));

        chooseCountry(phone, "中国大陆");
        // Picking the mainland row shows +86, the code under which this number is registered.
        assertEquals("+86", ((android.widget.TextView) phone.findViewById(R.id.tv_area_num)).getText().toString());
        click(phone, R.id.tv_get_code);
        assertTrue(driver.waitFor(() -> driver.server.smsCode("13800000002") != null));
        String code = driver.server.smsCode("13800000002");

        // Types a code sure to differ from the real one: 000001 when the real code is 000000,
        // otherwise 000000.
        type(phone, R.id.ed_login_code, code.equals("000000") ? "000001" : "000000");
        click(phone, R.id.btn_phone_login);
        assertTrue(toastShown(driver, "验证码错误"));
        assertNull(LoginDao.queryFirstBean());

        // Retyping the right code into the same field then logs in as 10002.
        type(phone, R.id.ed_login_code, code);
        click(phone, R.id.btn_phone_login);
        assertNotNull(driver.waitForActivity(HomeActivity.class));
        assertEquals(Long.valueOf(10002), LoginDao.queryFirstBean().getUid());
    }

    /** PhoneLoginActivity → ForgetPwdActivity: the phone, its SMS code sent; returns the screen and the code. */
    private ForgetPwdActivity forgetPassword(PhoneLoginActivity phone, String mobile) {
        // The forgot-password link lies on the password tab, so that tab is chosen first.
        chooseTab(phone, 1);
        click(phone, R.id.tv_forget_pwd);
        ForgetPwdActivity forget = next(driver, ForgetPwdActivity.class);
        assertNotNull(forget);
        type(forget, R.id.ed_login_phone_by_code, mobile);
        click(forget, R.id.tv_get_code);
        // Returns only after the server has issued a code, so callers can read it with smsCode.
        assertTrue(driver.waitFor(() -> driver.server.smsCode(mobile) != null));
        return forget;
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode_newOneLogsIn_oldOneNoLonger() {
        PhoneLoginActivity phone = openPhoneLogin(driver);
        ForgetPwdActivity forget = forgetPassword(phone, "13800000003");
        type(forget, R.id.ed_login_code, driver.server.smsCode("13800000003"));
        click(forget, R.id.tv_next);

        ResetPwdActivity reset = next(driver, ResetPwdActivity.class);
        assertNotNull(reset);
        type(reset, R.id.ed_login_pwd, "reset789");
        click(reset, R.id.btn_confirm);
        // Confirming closes both the reset screen and the forgot screen, which leaves the login
        // screen for the logins below.
        assertTrue("both screens close", driver.waitFor(() -> reset.isFinishing() && forget.isFinishing()));

        // The old password is now refused and the new one accepted, which shows that the server's
        // password changed.
        passwordLogin(phone, "13800000003", "zxc123");
        assertTrue(toastShown(driver, "账号或密码错误"));
        passwordLogin(phone, "13800000003", "reset789");
        assertNotNull(driver.waitForActivity(HomeActivity.class));
    }

    @Test
    public void resetRefusesAShortPasswordAndAWrongCode() {
        ForgetPwdActivity forget = forgetPassword(openPhoneLogin(driver), "13800000003");
        String code = driver.server.smsCode("13800000003");
        // The wrong code is not judged on this screen: the app still moves on to ResetPwdActivity,
        // and the code is refused only when the new password is confirmed.
        type(forget, R.id.ed_login_code, code.equals("000000") ? "000001" : "000000");
        click(forget, R.id.tv_next);
        ResetPwdActivity reset = next(driver, ResetPwdActivity.class);
        assertNotNull(reset);

        type(reset, R.id.ed_login_pwd, "ab12");
        click(reset, R.id.btn_confirm);
        // A four-character password is refused with the app's pwd_format text.
        assertTrue(toastShown(driver, reset.getString(R.string.pwd_format)));

        type(reset, R.id.ed_login_pwd, "reset789");
        click(reset, R.id.btn_confirm);
        assertTrue(toastShown(driver, "验证码错误"));
        // Neither refusal changes the account's stored password.
        assertEquals("zxc123", account("13800000003").get("password").getAsString());
    }
}
