/*
 * Drives the app end to end under Robolectric and checks two things: the screens the app asks to
 * start, and the JSON state held by the driver's server. Each test gets a fresh AppDriver and
 * process in setUp, logs in through Steps.logIn, then taps real views. Launches are read from the
 * shadow application's started-activity queue, which started drains until a matching intent
 * appears; opens clears that queue before each tap. The static VersionBean is reset before and
 * after each test because two tests publish a newer version. The download test also resets
 * FileProvider's cached roots, which outlive a single test.
 */
package com.welsarel.zhejiangjiuyu.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welsarel.zhejiangjiuyu.AppDriver;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.app.StoragePaths;
import com.welsarel.zhejiangjiuyu.model.bean.VersionBean;
import com.welsarel.zhejiangjiuyu.ui.about.AboutUsActivity;
import com.welsarel.zhejiangjiuyu.ui.approve.activity.ActivateAccountActivity;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.DeliverChooseGoodsActivity;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.DeliverGoodsActivity;
import com.welsarel.zhejiangjiuyu.ui.agency.activity.DredgeAgencyActivity;
import com.welsarel.zhejiangjiuyu.ui.helper.HelperActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.HomeActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.UserOperationLogActivity;
import com.welsarel.zhejiangjiuyu.ui.message.activity.MessageListActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.FinanceActivity;
import com.welsarel.zhejiangjiuyu.ui.setting.activity.SettingActivity;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity.ChooseAgencyActivity;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity.StockHistoryActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamMemberActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamSumStockActivity;
import com.welsarel.zhejiangjiuyu.ui.userdata.activity.UserDataActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.welsarel.zhejiangjiuyu.jobs.Steps.click;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.find;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.logIn;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.newProcess;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.settle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the home shell, the home dashboard and the mine tab offer, the operation log, the update check and the
 * crash handler, each run as a user runs them against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    /**
     * Built anew in setUp and stopped in tearDown; every helper reaches the app, its server and
     * the waiting loop through it.
     */
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        newProcess(driver);
        // Clears the version held through VersionBean's static setter, so a version published by
        // an earlier test in this JVM cannot show a dialog here.
        VersionBean.setVersionBean(null);
    }

    @After
    public void tearDown() {
        driver.stop();
        // Cleared again after the test for the same reason, since publishVersion changes what the
        // app may have stored there.
        VersionBean.setVersionBean(null);
    }

    /** Waits until the app asks for a screen of the type, or for any when null (the ones before it are dropped). */
    static Intent started(AppDriver driver, Class<? extends Activity> type) {
        // A one-element array lets the lambda passed to waitFor record the match, because a
        // captured local must be effectively final.
        Intent[] found = new Intent[1];
        driver.waitFor(() -> {
            Intent next;
            // Pulls intents in launch order and discards those for other screens. It stops at the
            // first match, so later launches stay queued for the next call.
            while (found[0] == null && (next = shadowOf(driver.app).getNextStartedActivity()) != null) {
                // A null type accepts any intent. Otherwise the component's class name must equal
                // the type's full name, so an intent without a component, such as a chooser,
                // matches only when type is null.
                if (type == null || next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        // Reached with found[0] still null only when waitFor gave up, and the message then names
        // the screen expected.
        assertNotNull("the app opens " + (type == null ? "a screen" : type.getSimpleName()), found[0]);
        return found[0];
    }

    /**
     * Shorthand for the static form, bound to this test's driver.
     */
    private Intent started(Class<? extends Activity> type) {
        return started(driver, type);
    }

    /** Taps the view and checks the screen that it opens. */
    private void opens(Activity activity, int id, Class<? extends Activity> type) {
        // Drops launches left over from earlier taps, so started sees only what this click opens;
        // without it, a screen opened by a previous shortcut could satisfy the check.
        Steps.dropStarted(driver);
        click(activity, id);
        started(type);
    }

    /**
     * Collects text depth-first from every shown TextView, subclasses included. isShown is false
     * under a hidden ancestor, so a hidden group's children are visited but add nothing.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Returns null when root has no view with the id, so it can be polled inside waitFor before
     * the layout is filled.
     */
    private static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    private JsonObject account(long uid) {
        return driver.server.account(uid);
    }

    /** The server publishes a newer version; type "2" forces it. */
    private void publishVersion(String type) {
        // Changes the server's version object in place, so only checks the app makes after this
        // call see version_code 2.
        JsonObject version = driver.server.state().getAsJsonObject("version");
        version.addProperty("version_code", 2);
        version.addProperty("ver_code", "2.0");
        version.addProperty("type", type);
        version.addProperty("update_log", "修复已知问题");
        version.addProperty("package", "/welsarel-2.0.apk");
    }

    /**
     * The device's part: one external storage for the life of the process. StoragePaths took its folder when
     * an earlier test of this JVM loaded it, and FileProvider keeps the roots it found first; Robolectric gives
     * each test a storage folder of its own.
     */
    private static void oneStorageForTheProcess() throws ReflectiveOperationException {
        // Points external storage at the parent of the folder StoragePaths already fixed, so the
        // file the app downloads lands where StoragePaths.DOWNLOAD_DIR reads it.
        ShadowEnvironment.setExternalStorageDirectory(new File(StoragePaths.ROOT_DIR).getParentFile().toPath());
        // FileProvider's static sCache map is private, so reflection reaches it; emptying it makes
        // the next content URI be built from the storage set above.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    private Dialog updateDialog() {
        // The latest dialog may be some other dialog until the version answer arrives, so the wait
        // also requires the update button inside it.
        assertTrue("the update dialog shows", driver.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_update_now) != null));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void accountGate_opensActivation_whenDepositAndIdentityAreDue_andTheMineDotShows() {
        // data.json: 14001 is no agent, has no ID number and has not paid its deposit of 1000
        HomeActivity home = logIn(driver, "13900014001", "act123");
        // This account is sent to activation at login; started fails if that screen is never
        // requested.
        started(ActivateAccountActivity.class);
        assertEquals("the mine tab's red dot shows the deposit due", View.VISIBLE,
                home.findViewById(R.id.iv_mine_red).getVisibility());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's screen, where the recent operations have room
    public void dashboard_showsTheServersFigures_theTeamBannerSwitchesTabs_andEachShortcutOpensItsScreen() {
        HomeActivity home = logIn(driver, "13800000001", "abc123");
        View root = home.getWindow().getDecorView();
        // data.json: the newest operation of 10001's team is 李强's self-pickup order of 2024-05-09
        assertTrue("the recent operations come from the server", driver.waitFor(() -> {
            // Row 0 is scrolled to and read on each poll and is null until the adapter has data,
            // so the wait lasts until the server's operations are bound.
            List<String> first = row(root.findViewById(R.id.rv_home_near_operation), 0);
            return first != null && first.contains("李强");
        }));
        assertTrue("the near members come from the server",
                driver.waitFor(() -> texts(root.findViewById(R.id.ll_home_near_connection_content)).contains("李强")));

        // the team banner posts PositionHolder(3): the team tab opens
        ViewPager banners = root.findViewById(R.id.top_viewpager);
        // The banner page that holds the histogram view is taken as the team page; if several
        // pages do, the last one found wins.
        View teamPage = null;
        for (int i = 0; i < banners.getChildCount(); i++) {
            if (banners.getChildAt(i).findViewById(R.id.histogramView) != null) {
                teamPage = banners.getChildAt(i);
            }
        }
        assertNotNull(teamPage);
        teamPage.performClick();
        // Lets the tab switch that the click posts run before the radio button is read.
        driver.idle();
        assertTrue("the team tab is chosen", ((RadioButton) home.findViewById(R.id.rb_team)).isChecked());
        // Goes back to the home tab and settles for 500 ms so the shortcut views are laid out
        // before they are tapped.
        click(home, R.id.rl_home);
        settle(driver, 500);

        // Pairs a shortcut's view id with the screen it must open; the loop taps each from the
        // home activity in this order.
        Object[][] shortcuts = {
                {R.id.ll_home_my_lower, TeamMemberActivity.class}, {R.id.ll_home_my_stock, TeamSumStockActivity.class},
                {R.id.ll_home_my_order, DeliverGoodsActivity.class}, {R.id.ll_home_move_recode, StockHistoryActivity.class},
                {R.id.ll_home_dredge_agency, DredgeAgencyActivity.class}, {R.id.ll_home_to_move, ChooseAgencyActivity.class},
                {R.id.ll_home_deliver, DeliverChooseGoodsActivity.class}, {R.id.ll_home_top_up, FinanceActivity.class}};
        for (Object[] shortcut : shortcuts) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) shortcut[1];
            opens(home, (Integer) shortcut[0], type);
        }
        // unknownPaths gathers requests the server had no route for; printed as [] it means every
        // call the dashboard made was answered.
        assertEquals("every endpoint the dashboard asked for exists", "[]", driver.server.unknownPaths.toString());
    }

    @Test
    public void operationLog_listsTheTeamsOperations_andFiltersThemByType() {
        HomeActivity home = logIn(driver, "13800000001", "abc123");
        // Gives the dashboard a second to load, so the operations link is ready before it is
        // tapped.
        settle(driver, 1000);
        click(home, R.id.tv_home_near_operation);
        UserOperationLogActivity log = driver.waitForActivity(UserOperationLogActivity.class);
        assertNotNull(log);
        RecyclerView list = log.findViewById(R.id.rl_common);
        // data.json: 2 retail orders, 1 self-pickup, 3 stock moves and 3 new agents in 10001's team
        assertTrue("all nine operations show", driver.waitFor(() -> typesShown(list).size() == 9));
        // Both retail and new-agent rows appear, which shows the unfiltered list mixes types.
        assertTrue(typesShown(list).contains("零售") && typesShown(list).contains("开通代理"));

        // The menu item opens the type filter; the shadow application records it as the latest
        // popup window.
        shadowOf(log).clickMenuItem(R.id.menu_add);
        PopupWindow popup = shadowOf(driver.app).getLatestPopupWindow();
        assertNotNull("the type filter opens", popup);
        assertTrue("the filter offers the types", driver.waitFor(() -> find(popup.getContentView(), "移仓") != null));
        clickRow(popup.getContentView(), "移仓");
        // The nine rows drop to three once the choice made in the popup reloads the list.
        assertTrue("only the three stock moves are left", driver.waitFor(() -> typesShown(list).size() == 3));
        assertEquals("[移仓, 移仓, 移仓]", typesShown(list).toString());
    }

    /** The texts of the list's row at the position, scrolled to as a user does; null while it has none. */
    private List<String> row(RecyclerView list, int position) {
        // Null with no adapter or a position past the end; that null is what ends typesShown's
        // loop.
        if (list.getAdapter() == null || position >= list.getAdapter().getItemCount()) {
            return null;
        }
        // RecyclerView binds holders only for rows laid out, so the row is scrolled to and idle
        // runs the layout before the holder is looked up.
        list.scrollToPosition(position);
        driver.idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : texts(holder.itemView);
    }

    /** The operation type of every row of the log. */
    private List<String> typesShown(RecyclerView list) {
        List<String> types = new ArrayList<>();
        // Calls row for each index until it returns null, so each row is scrolled into view and
        // bound before its holder is read. Rows without a type label add nothing: with three
        // labelled rows out of four, the list has three entries.
        for (int i = 0; row(list, i) != null; i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            String type = text(holder.itemView, R.id.tv_type_name);
            if (type != null) {
                types.add(type);
            }
        }
        return types;
    }

    /**
     * Finds the label, climbs to the list's direct child and clicks that whole row; the assertion
     * fails first if no view shows the text.
     */
    private static void clickRow(View root, String text) {
        View hit = find(root, text);
        assertNotNull("a row shows " + text, hit);
        while (!(hit.getParent() instanceof RecyclerView)) {
            hit = (View) hit.getParent();
        }
        hit.performClick();
    }

    @Test
    public void location_fillsTheEmptyProvinceAndCity() {
        // the device's part: location allowed, the network provider on, its last fix in Ningbo
        shadowOf(driver.app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // Turns on the network provider and gives it a last fix stamped with the current time, so
        // a location lookup can get a position without any further update.
        LocationManager locations = (LocationManager) driver.app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(29.86);
        fix.setLongitude(121.56);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);

        // data.json: 14002 has no province nor city
        logIn(driver, "13900014002", "loc123");
        // Polls the server's account record, since the located city is stored only after the app
        // sends it.
        assertTrue("the server keeps the located city",
                driver.waitFor(() -> "宁波市".equals(account(14002).get("city").getAsString())));
        assertEquals("浙江省", account(14002).get("province").getAsString());
    }

    @Test
    public void newerVersion_offersItsDialog_andTheDownloadGoesToTheInstaller() throws Exception {
        // Must come before login, because the download started later hands its file out through
        // FileProvider.
        oneStorageForTheProcess();
        publishVersion("1");
        logIn(driver, "13800000001", "abc123");
        Dialog dialog = updateDialog();
        assertEquals("发现新版本 2.0", text(dialog.getWindow().getDecorView(), R.id.tv_new_version));
        assertEquals("修复已知问题", text(dialog.getWindow().getDecorView(), R.id.tv_update_content));
        // Drops launches left from the login, so started(null) below returns the installer request
        // and not an earlier screen.
        Steps.dropStarted(driver);
        dialog.findViewById(R.id.tv_update_now).performClick();
        // Robolectric's active network is mobile data: the app asks before it downloads
        Dialog warning = Rows.dialogWith(driver, R.id.confirm_button);
        assertEquals("当前使用的是移动网络,确定要继续下载吗?", text(warning.getWindow().getDecorView(), R.id.content_text));
        assertEquals("继续下载", text(warning.getWindow().getDecorView(), R.id.confirm_button));
        // Confirming the mobile-network warning is what lets the download run.
        warning.findViewById(R.id.confirm_button).performClick();

        // Takes the first screen started after the confirm, whatever its component.
        Intent install = started(null);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri apk = install.getData();
        assertEquals("content", apk.getScheme());
        assertEquals("the FileProvider hands it out", "com.welsarel.zhejiangjiuyu", apk.getAuthority());
        // The read-grant flag must be set for the installer to open a content URI it does not own.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(apk.getPath().endsWith("/DOWNLOAD_FILE/welsarel.apk"));
        // Byte-for-byte equality with the server's stored file shows the whole download was
        // written to disk.
        assertArrayEquals("the APK is the server's file", driver.server.uploaded("welsarel-2.0.apk"),
                Files.readAllBytes(new File(StoragePaths.DOWNLOAD_DIR, "welsarel.apk").toPath()));
    }

    @Test
    public void forcedVersion_insists_refusingItEndsTheApp() {
        publishVersion("2");
        logIn(driver, "13800000001", "abc123");
        Dialog dialog = updateDialog();
        assertEquals("退出应用", text(dialog.getWindow().getDecorView(), R.id.tv_no_update));
        // A forced update's dialog is not cancelable, so back or a tap outside cannot skip it.
        assertFalse("the dialog can't be dismissed", shadowOf(dialog).isCancelable());
        // endsProcess reports whether the tap ends the app's process.
        assertTrue("refusing ends the app",
                Steps.endsProcess(() -> dialog.findViewById(R.id.tv_no_update).performClick()));
    }

    @Test
    public void settingsVersionRow_saysTheAppIsCurrent_orOffersTheNewerVersion() {
        HomeActivity home = logIn(driver, "13800000001", "abc123");
        click(home, R.id.rl_mine);
        // Lets the mine tab settle for 500 ms so its settings icon is on screen before it is
        // clicked.
        settle(driver, 500);
        click(home, R.id.iv_setting);
        SettingActivity setting = driver.waitForActivity(SettingActivity.class);
        assertNotNull(setting);
        click(setting, R.id.ll_version);
        // With the server still on the current version, tapping the row only shows the up-to-date
        // toast.
        assertTrue(driver.toastShown("已是最新版本"));

        // The same row, tapped after a newer version is published, now opens the update dialog.
        publishVersion("1");
        click(setting, R.id.ll_version);
        assertEquals("发现新版本 2.0", text(updateDialog().getWindow().getDecorView(), R.id.tv_new_version));
    }

    @Test
    public void mineTab_showsTheProfile_itsEntriesOpenTheirScreens_andSharesTheAppsLink() {
        HomeActivity home = logIn(driver, "13800000001", "abc123");
        click(home, R.id.rl_mine);
        View root = home.getWindow().getDecorView();
        // The profile arrives from the server after the tab opens, so the name is polled before
        // the other fields are read directly.
        assertTrue(driver.waitFor(() -> "王芳".equals(text(root, R.id.tv_user_name))));
        assertEquals("总代理", text(root, R.id.tv_agency_tier));
        assertEquals("¥8,000.00", text(root, R.id.tv_money));

        Object[][] entries = {
                {R.id.ll_my_data, UserDataActivity.class}, {R.id.iv_setting, SettingActivity.class},
                {R.id.rl_message, MessageListActivity.class}, {R.id.ll_to_account, FinanceActivity.class},
                {R.id.ll_helper, HelperActivity.class}, {R.id.ll_about, AboutUsActivity.class}};
        for (Object[] entry : entries) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) entry[1];
            opens(home, (Integer) entry[0], type);
        }

        Steps.dropStarted(driver);
        click(home, R.id.ll_share);
        // The share goes through a chooser, whose EXTRA_INTENT holds the real ACTION_SEND intent.
        Intent chooser = started(null);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The link is built from the server's origin and the logged-in uid, 10001.
        assertEquals("代理管理 下载地址：" + driver.server.origin() + "/download?uid=10001",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void crashHandler_showsItsMessage_andEndsTheProcess() {
        // The handler is read before any exception is thrown; its simple class name shows the app
        // replaced the JVM's default.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertEquals("the application installed it", "CrashHandler", handler.getClass().getSimpleName());
        // the JVM's part: an exception that nothing caught
        assertTrue("the process ends", Steps.endsProcess(
                () -> handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"))));
        // The toast is checked after the process ends, so it must have been shown before the
        // handler finished.
        assertTrue(driver.toastShown("很抱歉,程序出现异常,即将退出."));
    }
}
