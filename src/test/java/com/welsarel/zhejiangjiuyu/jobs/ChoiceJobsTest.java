/*
 * Opens PhoneLoginActivity, taps one of its hidden choice entries and picks a row. Each test
 * checks that the pick lands in SharedPrefsUtil storage while the app ends itself. It then calls
 * newProcess and launch to start the app again, showing that the stored value decides the next
 * start: the server domain for the network layer, and the skin and login mask for the launcher.
 */
package com.welsarel.zhejiangjiuyu.jobs;

import android.view.View;

import com.welsarel.zhejiangjiuyu.AppDriver;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.model.http.retrofiturlmanager.RetrofitUrlManager;
import com.welsarel.zhejiangjiuyu.ui.login.ChooseDermaActivity;
import com.welsarel.zhejiangjiuyu.ui.login.ChooseServiceActivity;
import com.welsarel.zhejiangjiuyu.ui.login.PhoneLoginActivity;
import com.welsarel.zhejiangjiuyu.util.SharedPrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.welsarel.zhejiangjiuyu.jobs.Steps.click;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.clickRow;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.endsProcess;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.newProcess;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.next;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.openPhoneLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The hidden choices of PhoneLoginActivity: each is stored, the app ends, and the next start uses it. */
@RunWith(RobolectricTestRunner.class)
public class ChoiceJobsTest {

    /**
     * Rebuilt for each test; newProcess is called again in the middle of a test to stand for the
     * restart.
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
    public void chosenServerIsStoredAndUsedFromTheNextStart() {
        PhoneLoginActivity phone = openPhoneLogin(driver);
        click(phone, R.id.tv_choose_service);
        ChooseServiceActivity choose = next(driver, ChooseServiceActivity.class);
        assertNotNull(choose);
        // endsProcess reports whether the click ended the app, so the click runs inside it.
        assertTrue("the app ends", endsProcess(() -> clickRow(driver, choose, "示例商城")));
        assertEquals("main.beta.example", SharedPrefsUtil.getString2(driver.app, "current_domain"));

        newProcess(driver);
        driver.launch();
        // The stored host comes back as the global domain with an https scheme and a trailing
        // slash.
        assertEquals("https://main.beta.example/", RetrofitUrlManager.getInstance().getGlobalDomain().toString());
    }

    @Test
    public void chosenSkinAndMaskAreStored_nextStartOpensPhoneLoginWithTheMask() {
        PhoneLoginActivity phone = openPhoneLogin(driver);
        click(phone, R.id.tv_choose_derma);
        ChooseDermaActivity skin = next(driver, ChooseDermaActivity.class);
        assertNotNull(skin);
        clickRow(driver, skin, "一号皮肤");
        // Picking a skin opens a second ChooseDermaActivity for the login mask; both picks are
        // stored as "1".
        ChooseDermaActivity mask = next(driver, ChooseDermaActivity.class);
        assertNotNull(mask);
        assertTrue("the app ends", endsProcess(() -> clickRow(driver, mask, "登录有蒙版")));
        assertEquals("1", SharedPrefsUtil.getString2(driver.app, "derma"));
        assertEquals("1", SharedPrefsUtil.getString2(driver.app, "login_mask"));

        newProcess(driver);
        driver.launch();
        PhoneLoginActivity again = next(driver, PhoneLoginActivity.class);
        assertNotNull("the launcher opens PhoneLoginActivity, not LoginActivity", again);
        // The mask shows as iv_login_bg being visible.
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_login_bg).getVisibility());
    }
}
