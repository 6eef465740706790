/*
 * Drives the login screen through WeChat authorisation with AppDriver and a fake server, while
 * ShadowWXAPIFactory records what the app sends to WeChat. Each test taps WeChat login, reads the
 * recorded SendAuth.Req, builds a SendAuth.Resp and hands it to a started WXEntryActivity. Tests
 * then follow the result. A bound openid ends at HomeActivity. An unknown openid leads to
 * RegisterActivity, where a phone is bound by SMS code or by password. A refusal starts nothing,
 * and a wrong SMS code binds nothing.
 */
package com.welsarel.zhejiangjiuyu.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.welsarel.zhejiangjiuyu.AppDriver;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.SwitchBean;
import com.welsarel.zhejiangjiuyu.ui.main.activity.HomeActivity;
import com.welsarel.zhejiangjiuyu.ui.register.activity.RegisterActivity;
import com.welsarel.zhejiangjiuyu.wxapi.ShadowWXAPIFactory;
import com.welsarel.zhejiangjiuyu.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Logging in with WeChat from the login screen: the test plays WeChat (its SDK takes the app's auth request,
 * and WeChat answers through WXEntryActivity.onResp).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWXAPIFactory.class)
public class WeChatLoginTest {

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        // The recorded requests are static and outlive a test, so they are emptied before each
        // one; otherwise last() could return an earlier test's request.
        ShadowWXAPIFactory.sent.clear();
        // A new driver for each test, stopped in tearDown.
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /** Taps WeChat login on the login screen and answers as WeChat with the openid. */
    private WXEntryActivity loginWithWeChat(String openid) {
        // The usual case: WeChat accepts, with ERR_OK.
        return loginWithWeChat(openid, BaseResp.ErrCode.ERR_OK);
    }

    /** Taps WeChat login on the login screen and answers as WeChat: accepted (ERR_OK) or not. */
    private WXEntryActivity loginWithWeChat(String openid, int errCode) {
        assertNotNull(driver.waitForActivity(LoginActivity.class));
        // The test waits until both bean singletons are loaded before tapping the button.
        assertTrue(driver.waitFor(() -> BusinessBean.getInstance() != null && SwitchBean.getInstance() != null));
        driver.current.findViewById(R.id.btn_wechat_login).performClick();
        // The shadow records the request instead of opening WeChat, so a recorded SendAuth.Req
        // proves the tap reached the SDK.
        assertTrue("the auth request reaches WeChat",
                driver.waitFor(() -> ShadowWXAPIFactory.last(SendAuth.Req.class) != null));
        assertEquals("snsapi_userinfo", ShadowWXAPIFactory.last(SendAuth.Req.class).scope);

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = "wx-auth-code";
        // The response repeats the state of the request the app sent, as WeChat does when it
        // answers.
        resp.state = ShadowWXAPIFactory.last(SendAuth.Req.class).state;
        resp.openId = openid;
        // The entry activity is started as WeChat would open it, then given the response directly
        // through onResp.
        WXEntryActivity entry = (WXEntryActivity) driver.start(
                new Intent(driver.app, WXEntryActivity.class));
        entry.onResp(resp);
        return entry;
    }

    /** Registers the phone in RegisterActivity with its SMS code, as the code that the test types. */
    private Activity register(String mobile, String code) {
        Activity register = driver.waitForActivity(RegisterActivity.class);
        assertNotNull(register);
        ((EditText) register.findViewById(R.id.ed_login_phone_by_code)).setText(mobile);
        register.findViewById(R.id.tv_get_code).performClick();
        // The fake server issues a code only after the tap, so the test polls until one exists for
        // this mobile.
        assertTrue(driver.waitFor(() -> driver.server.smsCode(mobile) != null));
        ((EditText) register.findViewById(R.id.ed_login_code)).setText(code == null ? driver.server.smsCode(mobile) : code);
        // The driver is idled between typing the code and tapping login.
        driver.idle();
        register.findViewById(R.id.btn_phone_login).performClick();
        return register;
    }

    @Test
    public void boundAccountLogsInAndGoesHome() {
        driver.launch();
        // This openid is already bound on the fake server; the assertion below shows its account
        // is 13800000003.
        loginWithWeChat("wx-openid-zhangwei");
        assertNotNull(driver.waitForActivity(HomeActivity.class));
        assertEquals("13800000003", LoginBean.getInstance().getUsername());
    }

    @Test
    public void unboundWeChatRegistersBindsPhoneAndGoesHome() {
        driver.launch();
        // The server knows no account for this openid, so the app goes on to RegisterActivity.
        loginWithWeChat("wx-openid-new");
        register("13800000002", null);
        assertNotNull(driver.waitForActivity(HomeActivity.class));
        JsonObject account = driver.server.accountByName("13800000002");
        // The server account for the registered phone now holds the WeChat openid.
        assertEquals("wx-openid-new", account.get("openid").getAsString());
    }

    /** RegisterActivity shows one way in at a time; its switch names the other and brings it: here the password. */
    @Test
    public void unboundWeChatBindsByPasswordAfterTheModeSwitch() {
        driver.launch();
        loginWithWeChat("wx-openid-new");
        Activity register = driver.waitForActivity(RegisterActivity.class);
        assertNotNull(register);
        TextView modeSwitch = register.findViewById(R.id.tv_phone_code_login);
        // The SMS-code panel shows first, and the switch is labelled "password login".
        assertTrue(register.findViewById(R.id.rl_login_code).isShown());
        assertFalse(register.findViewById(R.id.rl_login_phone_pwd).isShown());
        assertEquals("密码登录", modeSwitch.getText().toString());

        modeSwitch.performClick();
        // The panels swap once the switch is tapped, so the test waits for both states together.
        assertTrue("the password panel replaces the code panel", driver.waitFor(() ->
                register.findViewById(R.id.rl_login_phone_pwd).isShown() && !register.findViewById(R.id.rl_login_code).isShown()));
        // After the swap the switch offers the way back, labelled "verification-code login".
        assertEquals("验证码登录", modeSwitch.getText().toString());
        EditText phone = register.findViewById(R.id.ed_login_phone_by_pwd);
        // Input types carry flag bits besides the class, so TYPE_MASK_CLASS keeps only the class
        // before it is compared with TYPE_CLASS_PHONE.
        assertEquals("the phone number shows as typed", InputType.TYPE_CLASS_PHONE, phone.getInputType() & InputType.TYPE_MASK_CLASS);
        phone.setText("13800000002");
        ((EditText) register.findViewById(R.id.ed_login_pwd)).setText("qwe123");
        register.findViewById(R.id.btn_phone_login).performClick();
        assertNotNull(driver.waitForActivity(HomeActivity.class));
        assertEquals("wx-openid-new", driver.server.accountByName("13800000002").get("openid").getAsString());
    }

    @Test
    public void weChatRefusalLogsNoOneIn() {
        driver.launch();
        // WeChat answers with a refusal instead of ERR_OK.
        WXEntryActivity entry = loginWithWeChat("wx-openid-zhangwei", BaseResp.ErrCode.ERR_AUTH_DENIED);
        driver.idle();
        // The entry activity closes itself on the refusal.
        assertTrue(entry.isFinishing());
        // No activity was started after the refusal, so no one is logged in.
        assertNull(shadowOf(driver.app).peekNextStartedActivity());
    }

    @Test
    public void registerWithAWrongSmsCodeIsRefusedAndBindsNothing() {
        driver.launch();
        loginWithWeChat("wx-openid-new");
        // "000000" is typed in place of the code the server sent.
        Activity register = register("13800000002", "000000");
        // The toast reads "wrong verification code".
        assertTrue(driver.toastShown("验证码错误"));
        // No openid was written to the phone's account.
        assertFalse(driver.server.accountByName("13800000002").has("openid"));
        // RegisterActivity stays open, so the user can try again.
        assertFalse(register.isFinishing());
    }
}
