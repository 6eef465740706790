/*
 * Drives the app under Robolectric through an AppDriver and its in-process server, checking both
 * what the screens show and what the server's JSON state holds. Each test starts a fresh process,
 * logs in as a seeded account and taps through the screens with the shared Steps helpers. The gate
 * test walks real-name entry, the two ID photos and a deposit attempt in that order, because each
 * screen is only reached from the one before it. Dialog lookup comes from MoneyJobsTest. The
 * gallery is played by handing a result straight back to the screen that asked for it.
 */
package com.welsarel.zhejiangjiuyu.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welsarel.zhejiangjiuyu.AppDriver;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.ui.approve.activity.ActivateAccountActivity;
import com.welsarel.zhejiangjiuyu.ui.approve.activity.ApproveDataActivity;
import com.welsarel.zhejiangjiuyu.ui.approve.activity.ApproveNumberDataActivity;
import com.welsarel.zhejiangjiuyu.ui.approve.activity.ApproveRealDataActivity;
import com.welsarel.zhejiangjiuyu.ui.deposit.activity.CheckDepositActivity;
import com.welsarel.zhejiangjiuyu.ui.deposit.activity.DepositActivity;
import com.welsarel.zhejiangjiuyu.ui.login.LoginActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.HomeActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import static com.welsarel.zhejiangjiuyu.jobs.MoneyJobsTest.dialog;
import static com.welsarel.zhejiangjiuyu.jobs.MoneyJobsTest.dialogWith;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.click;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.logIn;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.newProcess;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.next;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.settle;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account activation gate, real-name verification with its ID photos, the real-name status and the cash
 * deposit, as a user runs them.
 */
@RunWith(RobolectricTestRunner.class)
public class ApproveJobsTest {

    /** An agent that must still give its real name and pay its deposit. */
    static final String NEW_MOBILE = "13900019003", NEW_PASSWORD = "new123";
    static final long NEW_UID = 19003;

    /**
     * A new driver for each test, so no screen or server state carries over from one test to the
     * next; tearDown stops it.
     */
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        // Runs before any login so that every test begins from the same fresh start of the app.
        newProcess(driver);
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    private JsonObject account(long uid) {
        // The live JSON object of the account in the server state, read after the app's requests
        // so that the assertions see what the server stored.
        return driver.server.account(uid);
    }

    private boolean shows(Activity activity, String text) {
        // Polls until one of the activity's texts equals the given text exactly; a text that only
        // contains it does not count, because this is a list lookup.
        return driver.waitFor(() -> AppDriver.texts(activity).contains(text));
    }

    /** Logs in as the new agent; the home screen sends it to the activation gate. */
    private ActivateAccountActivity openGate() {
        logIn(driver, NEW_MOBILE, NEW_PASSWORD);
        ActivateAccountActivity gate = next(driver, ActivateAccountActivity.class);
        assertNotNull("the gate opens", gate);
        return gate;
    }

    /** Taps the choice of the bottom choice dialog shown. */
    private void choose(int position) {
        // The row is built by the adapter for the given position instead of being looked up among
        // the list's children, so it does not depend on the list having laid out its rows;
        // position 0 is the first choice.
        ListView list = dialogWith(R.id.listView).findViewById(R.id.listView);
        list.getAdapter().getView(position, null, list).findViewById(R.id.ll_content).performClick();
        // the screen under the dialog takes taps again from its next frame
        driver.idle();
    }

    /** The device's gallery: hands the picture the user picked back to the screen that asked. */
    private void pickPicture(Activity screen, String name) throws IOException {
        // The picker may be started a few frames after the tap, so the check only peeks, without
        // removing anything, until the next for-result intent targets MatisseActivity; an intent
        // for any other screen keeps the wait going.
        assertTrue("the gallery opens", driver.waitFor(() -> {
            Intent asked = shadowOf(screen).peekNextStartedActivityForResult() == null ? null
                    : shadowOf(screen).peekNextStartedActivityForResult().intent;
            return asked != null && MatisseActivity.class.getName().equals(asked.getComponent().getClassName());
        }));
        // Only now is the intent taken off the queue, so the result below answers exactly that
        // request.
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        // A real 64 by 40 JPEG at quality 80 is written to the cache directory, giving the upload
        // an actual file to read; the name keeps the front and back photos apart.
        File file = new File(driver.app.getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getAbsolutePath());
        // The result arrives as the picker would send it: RESULT_OK and a one-item list of
        // selected paths under MatisseActivity's selection key.
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        driver.idle();
    }

    @Test
    public void activationGate_realNameWithIdPhotos_thenTheDepositStaysUnpaid() throws IOException {
        // Clearing disable on compel_cash_deposit in the server state turns the deposit
        // requirement on, so the flow goes on to the deposit after the real name, as asserted
        // further down.
        driver.server.state().getAsJsonObject("switches").getAsJsonObject("compel_cash_deposit")
                .addProperty("disable", false);
        // Granted up front so that a camera permission request from the photo screens finds it
        // already given.
        shadowOf(driver.app).grantPermissions(Manifest.permission.CAMERA);
        ActivateAccountActivity gate = openGate();
        click(gate, R.id.btn_next);
        ApproveNumberDataActivity number = next(driver, ApproveNumberDataActivity.class);
        assertNotNull("the first task is the real name", number);

        click(number, R.id.ll_certificate_type);
        // Certificate type: the first choice in the bottom dialog.
        choose(0);
        type(number, R.id.et_input_name, "吴刚");
        // Three numbers are tried in order: one the server rejects on format, one already held by
        // another account, then the accepted one. Each refusal comes back as a toast and leaves
        // the screen open for the next try.
        type(number, R.id.et_input_identity, "330501198808081235");
        click(number, R.id.btn_next);
        assertTrue("the server refuses a number whose check digit is wrong", driver.toastShown("证件号码格式不正确"));
        type(number, R.id.et_input_identity, "330402199001011230");
        click(number, R.id.btn_next);
        assertTrue("and a number another account uses", driver.toastShown("该证件号码已被使用"));
        type(number, R.id.et_input_identity, "330501198808081234");
        click(number, R.id.btn_next);
        ApproveDataActivity photos = next(driver, ApproveDataActivity.class);
        assertNotNull(photos);

        click(photos, R.id.rl_identity);
        choose(0);
        pickPicture(photos, "front");
        click(photos, R.id.rl_identity_back);
        choose(0);
        pickPicture(photos, "back");
        click(photos, R.id.btn_submit);
        // Submitting asks for confirmation first; the upload and the review request follow the
        // confirm tap.
        dialog().findViewById(R.id.btn_dialog_confirm).performClick();
        assertTrue("the data is sent for review", driver.waitFor(() -> dialogWith(R.id.tv_now_auth) != null));
        JsonObject user = account(NEW_UID);
        assertEquals("330501198808081234", user.get("id_number").getAsString());
        // After submitting, the account is left with id_review 0, and both stored image keys must
        // resolve to files the server received.
        assertEquals(0, user.get("id_review").getAsInt());
        assertNotNull("the front photo is in the storage", driver.server.uploaded(user.get("id_img").getAsString()));
        assertNotNull(driver.server.uploaded(user.get("id_img_side").getAsString()));

        // The review dialog's tv_now_auth leads straight on to the next task.
        dialogWith(R.id.tv_now_auth).findViewById(R.id.tv_now_auth).performClick();
        DepositActivity deposit = next(driver, DepositActivity.class);
        assertNotNull("the next task is the deposit", deposit);
        click(deposit, R.id.ali_pay_area);
        click(deposit, R.id.tv_pay);
        // The payment is answered as cancelled, so the deposit flag stays 0 while the order
        // created for it remains.
        assertTrue("Alipay answers that it was not paid", driver.toastShown("支付取消"));
        assertEquals(0, account(NEW_UID).get("is_cash_deposit").getAsInt());
        // Exactly one bond order must exist for this account, unpaid (status 0) and for 1000.00; a
        // second order from a repeated tap would make the count 2.
        int bonds = 0;
        for (JsonElement e : driver.server.list("pay_orders")) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("uid").getAsLong() == NEW_UID && order.get("kind").getAsString().equals("bond")) {
                assertEquals(0, order.get("status").getAsInt());
                assertEquals("1000.00", order.get("money").getAsString());
                bonds++;
            }
        }
        assertEquals(1, bonds);
    }

    @Test
    public void activationGate_logsOut() {
        ActivateAccountActivity gate = openGate();
        // The gate shows the account's name before logging out is tried.
        assertTrue(shows(gate, "姓名：吴刚"));
        click(gate, R.id.iv_back);
        dialog().findViewById(R.id.btn_dialog_confirm).performClick();
        assertNotNull("logging out opens the login screen", next(driver, LoginActivity.class));
        // The session lives in the default preferences under cookie; a missing set reads as empty
        // here, so both an emptied set and a removed one pass.
        assertTrue("the stored session is gone", PreferenceManager.getDefaultSharedPreferences(driver.app)
                .getStringSet("cookie", Collections.emptySet()).isEmpty());
    }

    @Test
    public void realNameStatus_showsTheVerifiedData_andCanBeRedone() {
        // A seeded account whose real name is already verified.
        HomeActivity home = logIn(driver, "13800000001", "abc123");
        // settle gives the home screen time to load its pages before the mine tab is tapped; the
        // same wait follows the tab switch.
        settle(driver, 1000);
        click(home, R.id.rl_mine);
        settle(driver, 1000);
        click(home, R.id.ll_number_auth);
        ApproveRealDataActivity status = next(driver, ApproveRealDataActivity.class);
        assertNotNull(status);
        assertTrue(shows(status, "实名认证成功"));
        assertTrue(shows(status, "330102198001011234"));
        // Resetting does not edit the data in place; it reopens the number entry screen.
        click(status, R.id.btn_reset_auth);
        assertNotNull("redoing starts again from the number", next(driver, ApproveNumberDataActivity.class));
    }

    @Test
    public void cashDeposit_paid_showsItsStatus() {
        // An account whose deposit is already paid; the amount appears with a thousands separator.
        HomeActivity home = logIn(driver, "13900019001", "pay123");
        settle(driver, 1000);
        click(home, R.id.rl_mine);
        settle(driver, 1000);
        click(home, R.id.rl_deposit);
        CheckDepositActivity check = next(driver, CheckDepositActivity.class);
        assertNotNull(check);
        assertTrue("the paid deposit shows", shows(check, "2,000.00"));
    }
}
