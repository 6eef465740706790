/*
 * Drives the three-screen apply flow end to end through AppDriver, against its test server and the
 * shadowed WeChat API. stepOne boots the app and waits for the login screen and for BusinessBean's
 * instance. It then opens the first screen by Intent and submits a phone with the SMS code the
 * server recorded for that phone. The first test fills screen two, checks the application the
 * server stored, shares it, and feeds WeChat's answer back through WXEntryActivity. The second
 * test uses a phone with a waiting application and expects a dialog that leads straight to
 * sharing, with no new application created.
 */
package com.welsarel.zhejiangjiuyu.ui.register;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.welsarel.zhejiangjiuyu.AppDriver;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;
import com.welsarel.zhejiangjiuyu.ui.login.LoginActivity;
import com.welsarel.zhejiangjiuyu.ui.register.activity.ApplyForUserOneActivity;
import com.welsarel.zhejiangjiuyu.ui.register.activity.ApplyForUserThreeActivity;
import com.welsarel.zhejiangjiuyu.ui.register.activity.ApplyForUserTwoActivity;
import com.welsarel.zhejiangjiuyu.wxapi.ShadowWXAPIFactory;
import com.welsarel.zhejiangjiuyu.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static com.welsarel.zhejiangjiuyu.ui.register.ApplyAgentTest.pick;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.click;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The other apply flow, ApplyForUserOne, Two and Three, which no screen opens: started by its Intent as the
 * manifest registers it, after the app has started. The test plays WeChat's SDK where the app shares.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWXAPIFactory.class)
public class ApplyForUserTest {

    /**
     * The phone the first test applies with; the server's stored application is later found by
     * this value as its username.
     */
    static final String MOBILE = "13900000008";

    /**
     * Built fresh for each test in setUp and stopped in tearDown.
     */
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        // sent is static and outlives a single test, so without clearing it a request from an
        // earlier test could satisfy last() here.
        ShadowWXAPIFactory.sent.clear();
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.stop();
    }


    /** Starts the app, then ApplyForUserOneActivity by its Intent: the phone and its SMS code. */
    private void stepOne(String mobile) {
        driver.launch();
        assertNotNull(driver.waitForActivity(LoginActivity.class));
        // The first apply screen is opened only once BusinessBean's instance is non-null.
        assertTrue(driver.waitFor(() -> BusinessBean.getInstance() != null));

        Activity one = driver.start(new Intent(driver.app, ApplyForUserOneActivity.class));
        type(one, R.id.ed_login_phone_by_code, mobile);
        click(one, R.id.tv_get_code);
        // The code is read back from the server for this phone, and it is typed only after it
        // exists.
        assertTrue("the SMS code is sent", driver.waitFor(() -> driver.server.smsCode(mobile) != null));
        type(one, R.id.ed_login_code, driver.server.smsCode(mobile));
        click(one, R.id.btn_phone_next);
    }

    /** Taps share in ApplyForUserThreeActivity; asserts that the share of the application reaches WeChat. */
    private void shareReachesWeChat(Activity three, long applicationId) {
        click(three, R.id.btn_wechat_send);
        assertTrue("the share reaches WeChat",
                driver.waitFor(() -> ShadowWXAPIFactory.last(SendMessageToWX.Req.class) != null));
        // The shared link must be the server origin plus /share/apply?id= and the application id,
        // so id 3 gives origin + "/share/apply?id=3".
        assertEquals(driver.server.origin() + "/share/apply?id=" + applicationId,
                ((WXWebpageObject) ShadowWXAPIFactory.last(SendMessageToWX.Req.class).message.mediaObject).webpageUrl);
    }

    @Test
    public void applyForUserInThreeStepsAndShareTheInvitation() {
        stepOne(MOBILE);

        Activity two = driver.waitForActivity(ApplyForUserTwoActivity.class);
        assertNotNull(two);
        type(two, R.id.ed_user_name, "吴迪");
        type(two, R.id.ed_user_pwd, "wudi888");
        click(two, R.id.ll_select_sex_man);
        // The tap is repeated on each poll until the latest dialog is showing, so a tap that opens
        // nothing is simply tried again.
        driver.waitFor(() -> {
            click(two, R.id.tv_select_city);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        // pick, shared with ApplyAgentTest, chooses the province and city in the open picker.
        pick("上海市", "上海市");
        click(two, R.id.btn_next);

        Activity three = driver.waitForActivity(ApplyForUserThreeActivity.class);
        assertNotNull(three);
        JsonObject app = null;
        // Keeps the last application whose username equals MOBILE, and null if none matches.
        for (JsonElement e : driver.server.list("applications")) {
            if (e.getAsJsonObject().get("username").getAsString().equals(MOBILE)) {
                app = e.getAsJsonObject();
            }
        }
        assertNotNull("the server keeps the application", app);
        // The stored fields must match screen two: status 1, the typed password, the picked
        // province, and sex 1 after the man option.
        assertEquals(1, app.get("status").getAsInt());
        assertEquals(10001, app.get("puid").getAsLong());
        assertEquals("wudi888", app.get("password").getAsString());
        assertEquals("上海市", app.get("province").getAsString());
        assertEquals(1, app.get("sex").getAsInt());

        shareReachesWeChat(three, app.get("id").getAsLong());
        // An ERR_OK response is built by hand and passed to onResp of a started WXEntryActivity,
        // as WeChat's reply after a completed share.
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        ((WXEntryActivity) driver.start(new Intent(driver.app, WXEntryActivity.class))).onResp(resp);
        // The success dialog is recognised by holding a tv_see view.
        assertTrue("WeChat's answer that the share went through shows the success dialog",
                driver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                        && ShadowDialog.getLatestDialog().findViewById(R.id.tv_see) != null));
    }

    @Test
    public void aWaitingApplicationIsSharedAgainNotAppliedTwice() {
        // Counted first, so the last check proves no application was added.
        int applications = driver.server.list("applications").size();
        stepOne("13900000003");
        // For a phone with a waiting application, step one ends in a dialog with tv_see instead of
        // screen two.
        assertTrue(driver.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_see) != null));
        // Tapping tv_see opens screen three for the existing application.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_see).performClick();
        Activity three = driver.waitForActivity(ApplyForUserThreeActivity.class);
        assertNotNull(three);
        assertTrue(AppDriver.texts(three).contains("周婷"));
        // The waiting application has id 3 on the test server, and its share link must carry that
        // id.
        shareReachesWeChat(three, 3);
        // The count must be unchanged, showing the flow shared the existing application again
        // instead of applying twice.
        assertEquals(applications, driver.server.list("applications").size());
    }
}
