/*
 * Drives the profile screen end to end under Robolectric: each test logs in, reaches
 * UserDataActivity through openProfile, and edits a field through an edit screen or a dialog the
 * app shows. It then checks both the text the profile row shows and the field stored in the fake
 * server's account record. setUp builds a fresh AppDriver and starts a new process before each
 * test, and tearDown stops it, so edits made in one test are not carried into the next. The avatar
 * test also answers the picker's content request with a generated PNG and follows the result
 * through the crop screen to the server's upload store.
 */
package com.welsarel.zhejiangjiuyu.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.welsarel.zhejiangjiuyu.AppDriver;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.ui.userdata.activity.ChangeNickNameActivity;
import com.welsarel.zhejiangjiuyu.ui.userdata.activity.ChangeWechatUserActivity;
import com.welsarel.zhejiangjiuyu.ui.userdata.activity.UserDataActivity;
import com.welsarel.zhejiangjiuyu.widget.tailor.CropActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import static com.welsarel.zhejiangjiuyu.jobs.MineSteps.fromMine;
import static com.welsarel.zhejiangjiuyu.jobs.MineSteps.returnResult;
import static com.welsarel.zhejiangjiuyu.jobs.MineSteps.shows;
import static com.welsarel.zhejiangjiuyu.jobs.MineSteps.tapInDialog;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.click;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.newProcess;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.next;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile: avatar, nickname, WeChat id, sex and area, as the user edits them, kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * Created anew in setUp for each test; it gives the test the application, the fake server, and
     * the idle, waitFor and toastShown helpers.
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

    /**
     * Reads the test account from the fake server on every call, so each assertion sees values
     * written after the screen saved them.
     */
    private JsonObject account() {
        return driver.server.accountByName("13800000002");
    }

    private UserDataActivity openProfile() {
        // Logs in, taps the profile row on the Mine screen, then waits until the name row shows
        // the seeded nickname, so each test starts from the account's known state.
        UserDataActivity profile = fromMine(driver, "13800000002", "qwe123", R.id.ll_my_data, UserDataActivity.class);
        assertTrue(shows(driver, profile, R.id.tv_name, "李强"));
        return profile;
    }

    @Test
    public void changeNicknameAndWeChatId() {
        UserDataActivity profile = openProfile();
        click(profile, R.id.ll_edit_name);
        ChangeNickNameActivity name = next(driver, ChangeNickNameActivity.class);
        assertNotNull(name);
        type(name, R.id.et_nick_name, "李强强");
        shadowOf(name).clickMenuItem(R.id.menu_setting);
        // The toolbar menu item sends the save, and the test waits for the edit screen to finish
        // before it checks the profile and the server.
        assertTrue("saved, the screen closes", driver.waitFor(name::isFinishing));
        assertTrue("the profile shows it", shows(driver, profile, R.id.tv_name, "李强强"));
        assertEquals("李强强", account().get("nickname").getAsString());

        click(profile, R.id.ll_wechat_user);
        ChangeWechatUserActivity wechat = next(driver, ChangeWechatUserActivity.class);
        assertNotNull(wechat);
        // An empty id is typed first to check the guard: a toast must appear and the screen must
        // stay open, and only then is a real id sent.
        type(wechat, R.id.et_nick_name, "");
        shadowOf(wechat).clickMenuItem(R.id.menu_setting);
        assertTrue("an empty id is not sent", driver.toastShown("请输入微信号"));
        assertFalse(wechat.isFinishing());
        type(wechat, R.id.et_nick_name, "liqiang_wx");
        shadowOf(wechat).clickMenuItem(R.id.menu_setting);
        assertTrue(driver.waitFor(wechat::isFinishing));
        assertTrue(shows(driver, profile, R.id.tv_wechat_user, "liqiang_wx"));
        assertEquals("liqiang_wx", account().get("wechat").getAsString());
    }

    @Test
    public void chooseSexAndArea() {
        UserDataActivity profile = openProfile();
        click(profile, R.id.ll_choose_sex);
        tapInDialog(driver, "女");
        assertTrue(shows(driver, profile, R.id.tv_sex, "女"));
        // The server keeps sex as an int code, and here that code is 2 for the option tapped.
        assertEquals(2, account().get("sex").getAsInt());

        // The click is repeated inside waitFor because the picker is expected only once the area
        // list has been read. Each try idles the looper and looks for a showing dialog whose view
        // tree holds the button text the test taps next.
        assertTrue("the area picker opens once the areas are read", driver.waitFor(() -> {
            click(profile, R.id.ll_area);
            driver.idle();
            return MineSteps.showing(d -> MineSteps.find(d.getWindow().getDecorView(), "确定") != null) != null;
        }));
        tapInDialog(driver, "上海市");
        tapInDialog(driver, "确定");
        // The area row shows province and city joined by a space, and both are the picked name
        // here. The city is also read back from the LoginBean singleton.
        assertTrue(shows(driver, profile, R.id.tv_area, "上海市 上海市"));
        assertEquals("上海市", account().get("province").getAsString());
        assertEquals("上海市", LoginBean.getInstance().getCity());
    }

    /** The avatar: picked from the gallery (its part played), cropped square, uploaded to the storage, kept by the server. */
    @Test
    public void newAvatarPickedCroppedAndUploaded() throws Exception {
        UserDataActivity profile = openProfile();
        // the user allows the camera when the system asks
        shadowOf(driver.app).grantPermissions(Manifest.permission.CAMERA);
        // The avatar row opens a choice dialog, and the gallery entry should start the Matisse
        // picker, which is checked below.
        click(profile, R.id.ll_edit_user_data);
        tapInDialog(driver, "从相册选择");
        driver.idle();
        MatisseActivity picker = next(driver, MatisseActivity.class);
        assertNotNull(picker);

        // The gallery's part: it answers the picker's request with a photo, 300 x 200.
        Intent gallery = shadowOf(driver.app).getNextStartedActivity();
        // The picker's outgoing intent must be a content request. The PNG written to the cache
        // directory is 300 by 200, so it is not square until it is cropped.
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        File photo = new File(driver.app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // returnResult hands the picker's result back to the profile screen, which must then start
        // the crop screen; the crop result is returned the same way.
        returnResult(driver, profile, picker);

        CropActivity crop = next(driver, CropActivity.class);
        assertNotNull("the photo goes to the crop screen", crop);
        returnResult(driver, profile, crop);

        // waitFor polls because the upload and the profile save happen asynchronously, and the
        // stored URL must be the server origin followed by a path with the prefix checked here.
        String origin = driver.server.origin() + "/";
        assertTrue("uploaded and kept", driver.waitFor(() -> account().get("avatar").getAsString().startsWith(origin + "u10002")));
        // Stripping the origin leaves the upload's key, whose stored bytes are decoded; equal
        // width and height show that the 300 by 200 photo was cropped square.
        byte[] kept = driver.server.uploaded(account().get("avatar").getAsString().substring(origin.length()));
        Bitmap avatar = BitmapFactory.decodeByteArray(kept, 0, kept.length);
        assertEquals("cropped square", avatar.getWidth(), avatar.getHeight());
        // The LoginBean singleton must end up holding the same avatar URL as the server record.
        assertTrue("the profile's login has it", driver.waitFor(() -> account().get("avatar").getAsString().equals(LoginBean.getInstance().getAvatar())));
    }
}
