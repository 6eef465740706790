package com.welsarel.zhejiangjiuyu.jobs;

import android.app.Dialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peng.one.push.entity.OnePushMsg;
import com.welsarel.zhejiangjiuyu.AppDriver;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.dao.LoginDao;
import com.welsarel.zhejiangjiuyu.push.PushReceiver;
import com.welsarel.zhejiangjiuyu.ui.login.LoginActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.HomeActivity;
import com.welsarel.zhejiangjiuyu.ui.setting.activity.SettingActivity;
import com.welsarel.zhejiangjiuyu.ui.welcome.WelcomeActivity;
import com.welsarel.zhejiangjiuyu.util.ACache;
import com.welsarel.zhejiangjiuyu.util.AesCrypto;
import com.welsarel.zhejiangjiuyu.util.SharedPrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import backend.BackendServer;

import static com.welsarel.zhejiangjiuyu.jobs.Steps.click;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.logIn;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.newProcess;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.next;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.toastShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Start with a stored login, and log out: by the user, and forced by the server. */
@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest {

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

    /** The login, cookie and caches are gone; the login screen is shown. */
    private void assertLoggedOut() {
        assertNotNull("the login screen opens", next(driver, LoginActivity.class));
        assertNull(LoginDao.queryFirstBean());
        assertNull(LoginBean.getInstance());
        assertTrue(SharedPrefsUtil.getStringSet2(driver.app, "cookie").isEmpty());
        assertNull(ACache.get(driver.app).getAsString(USER_CACHE));
    }

    /** An entry of the app's cache written while logged in. */
    private static final String USER_CACHE = "order_cancel_options";

    private void cacheWhileLoggedIn() {
        ACache.get(driver.app).put(USER_CACHE, "[\"拍错了\"]");
    }

    /** Another device (its own UUID) logs in to the account, as the app would. */
    private void logInFromAnotherDevice(String username, String password) throws IOException {
        JsonObject verify = request("/", null);
        String time = verify.getAsJsonObject("data").get("time").getAsString();
        JsonObject answer = request("/index/login", "username=" + username
                + "&password=" + AesCrypto.encryptToHex(password, "<AES_KEY_16CHAR>", "<AES_IV_16CHARS>")
                + "&stoken=" + AesCrypto.encryptToHex(time, "<AES_KEY_16CHAR>", "<AES_IV_16CHARS>"));
        assertEquals(1, answer.get("code").getAsInt());
    }

    private JsonObject request(String path, String form) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(driver.server.origin() + path).openConnection();
        http.setRequestProperty("User-Agent", "DeviceName/other UUID/another-device");
        if (form != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = http.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = http.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
        }
        return new JsonParser().parse(body.toString("UTF-8")).getAsJsonObject();
    }

    /** The next start reads the stored login back from greenDAO; a clicked push's message goes on to HomeActivity. */
    @Test
    public void startWithStoredLoginOpensHome_pushMessageHandedOn() {
        logIn(driver, "13800000001", "abc123");
        newProcess(driver);

        // The push SDK's part: the user clicks a notification while the app is not running.
        OnePushMsg message = new OnePushMsg("新订单", "您有新的订单", Collections.singletonMap("type", "2"));
        new PushReceiver().onReceiveNotificationClick(driver.app, message);
        assertNotNull(next(driver, WelcomeActivity.class));
        HomeActivity home = next(driver, HomeActivity.class);
        assertNotNull(home);
        OnePushMsg handedOn = home.getIntent().getParcelableExtra("msg");
        assertEquals("新订单", handedOn.getTitle());
        assertEquals("2", handedOn.getKeyValue().get("type"));
        assertEquals(Long.valueOf(10001), LoginBean.getInstance().getUid());
        assertNotNull(BusinessBean.getInstance());
    }

    @Test
    public void logoutFromSettings() {
        HomeActivity home = logIn(driver, "13800000001", "abc123");
        cacheWhileLoggedIn();
        click(home, R.id.rl_mine);
        // the mine tab's own request for the user answered, as a user sees the tab before going on
        Steps.settle(driver, 1000);
        click(home, R.id.iv_setting);
        SettingActivity setting = next(driver, SettingActivity.class);
        assertNotNull(setting);
        assertEquals("设置", AppDriver.texts(setting).get(0));
        assertFalse("no app name beside the screen's title", AppDriver.texts(setting).contains("代理管理"));
        click(setting, R.id.tv_logout);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_dialog_confirm).performClick();
        assertLoggedOut();
    }

    /** The same account logs in on another device: the server ends this session (1001), the app logs out. */
    @Test
    public void forcedLogout_whenAnotherDeviceLogsIn_1001() throws IOException {
        HomeActivity home = logIn(driver, "13800000002", "qwe123");
        cacheWhileLoggedIn();
        click(home, R.id.rl_mine);
        click(home, R.id.rl_home);
        Steps.settle(driver, 1000);
        logInFromAnotherDevice("13800000002", "qwe123");
        // Back to "mine", which asks the server for the user's record.
        click(home, R.id.rl_mine);
        assertTrue(toastShown(driver, "您的账号已在其他设备登录"));
        assertLoggedOut();
    }

    /** The server restarted and knows no session (1000): the stored login opens home, whose requests log out. */
    @Test
    public void forcedLogout_whenTheServerKnowsNoSession_1000() throws IOException {
        logIn(driver, "13800000001", "abc123");
        cacheWhileLoggedIn();
        newProcess(driver);
        BackendServer restarted = new BackendServer("stubs/backend/data.json").start(0);
        try {
            SharedPrefsUtil.saveString(driver.app, "current_domain", restarted.origin());
            driver.launch();
            assertNotNull(next(driver, HomeActivity.class));
            assertTrue(toastShown(driver, "请先登录"));
            assertLoggedOut();
        } finally {
            restarted.stop();
        }
    }
}
