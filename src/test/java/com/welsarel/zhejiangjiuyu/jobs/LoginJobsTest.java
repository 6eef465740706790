package com.welsarel.zhejiangjiuyu.jobs;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.flyco.tablayout.CommonTabLayout;
import com.welsarel.zhejiangjiuyu.AppDriver;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.model.dao.LoginDao;
import com.welsarel.zhejiangjiuyu.ui.login.LoginActivity;
import com.welsarel.zhejiangjiuyu.ui.login.PhoneLoginActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Issue 9's "Done when" test and the login jobs, from the launcher against the backend's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /** Launcher → login screen → PhoneLoginActivity, password tab chosen. */
    private PhoneLoginActivity openPasswordTab() {
        driver.launch();
        LoginActivity login = driver.waitForActivity(LoginActivity.class);
        assertNotNull("the launcher opens the login screen", login);
        login.findViewById(R.id.btn_phone_login).performClick();
        PhoneLoginActivity phone = driver.waitForActivity(PhoneLoginActivity.class);
        assertNotNull(phone);
        CommonTabLayout tabs = phone.findViewById(R.id.tl_tab_layout);
        ((LinearLayout) tabs.getChildAt(0)).getChildAt(1).performClick();
        driver.idle();
        return phone;
    }

    private void passwordLogin(PhoneLoginActivity phone, String account, String password) {
        ((EditText) phone.findViewById(R.id.ed_login_phone_by_pwd)).setText(account);
        ((EditText) phone.findViewById(R.id.ed_login_pwd)).setText(password);
        phone.findViewById(R.id.btn_phone_login).performClick();
    }

    @Test
    public void issue9_passwordLoginFromLauncherReachesHome_wrongPasswordShowsServerMessage() {
        PhoneLoginActivity phone = openPasswordTab();

        passwordLogin(phone, "13800000001", "wrong1");
        assertTrue(driver.waitFor(() -> "账号或密码错误".equals(AppDriver.lastToast())));
        assertNull(LoginDao.queryFirstBean());

        passwordLogin(phone, "13800000001", "abc123");
        HomeActivity home = driver.waitForActivity(HomeActivity.class);
        assertNotNull("logged in, HomeActivity opens", home);
        assertEquals(Long.valueOf(10001), LoginDao.queryFirstBean().getUid());
    }
}
