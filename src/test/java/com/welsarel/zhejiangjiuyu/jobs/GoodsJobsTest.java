/*
 * Drives the app's goods screens under Robolectric as a signed-in user would, starting from the
 * mine tab. Each test logs in through Steps, taps into a screen and waits on AppDriver for the
 * server's answers. It then checks what the screen shows and what reached the test server or the
 * shadowed WeChat API. setUp gives every test a fresh AppDriver, a new process and a cleared
 * record of sent WeChat requests, and tearDown stops the driver. The private helpers find a view
 * by text or by type in a window or dialog and click the item that holds it.
 */
package com.welsarel.zhejiangjiuyu.jobs;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.welsarel.zhejiangjiuyu.AppDriver;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.app.StoragePaths;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.ui.approve.activity.ApproveNumberDataActivity;
import com.welsarel.zhejiangjiuyu.ui.authorBook.AuthorBookActivity;
import com.welsarel.zhejiangjiuyu.ui.goodAuthorization.activity.GoodAuthorizationListActivity;
import com.welsarel.zhejiangjiuyu.ui.goodAuthorization.activity.WebViewAuthActivity;
import com.welsarel.zhejiangjiuyu.ui.goods.activity.GoodsListPriceActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.HomeActivity;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.wxapi.ShadowWXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import static com.welsarel.zhejiangjiuyu.jobs.Steps.click;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.clickRow;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.find;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.logIn;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.newProcess;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The goods screens of the mine tab: price list and its share, authorisation certificates, the authorisation booklet. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWXAPIFactory.class)
public class GoodsJobsTest {

    /**
     * Created anew in setUp for each test; every step, wait and server lookup goes through it.
     */
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        newProcess(driver);
        // The record of sent requests is static on the shadow class and so outlives a test;
        // clearing it keeps last() from returning a request an earlier test sent.
        ShadowWXAPIFactory.sent.clear();
    }

    @After
    public void tearDown() {
        // Runs after every test, passing or failing, so a driver is never left running into the
        // next test.
        driver.stop();
    }

    /**
     * Logs in with the given account, opens the mine tab and settles for 1000 before returning;
     * every goods screen here is reached from that tab.
     */
    private HomeActivity mineTab(String account, String password) {
        HomeActivity home = logIn(driver, account, password);
        click(home, R.id.rl_mine);
        settle(driver, 1000);
        return home;
    }

    @Test
    public void priceList_showsEveryLevelsPrice_andSharesTheTableOfALevelToWeChat() {
        HomeActivity home = mineTab("13800000001", "abc123");
        click(home, R.id.ll_commodity_price);
        GoodsListPriceActivity prices = Steps.next(driver, GoodsListPriceActivity.class);
        assertNotNull(prices);
        // waitFor returns whether the condition came true. The goods name, the level name, that
        // level's price and the retail price must all be on screen at the same moment.
        assertTrue("the goods show with each level's price", driver.waitFor(() -> {
            String shown = AppDriver.texts(prices).toString();
            return shown.contains("养生茶礼盒") && shown.contains("一级代理") && shown.contains("140.00元")
                    && shown.contains("零售价：198.00元");
        }));
        // Checked only after the wait above has seen the list filled, so the missing goods is
        // absent from a loaded list rather than from a screen that is still empty.
        assertFalse("goods without the agency right are left out", AppDriver.texts(prices).contains("山核桃仁"));

        // The toolbar's add item brings up the share dialog, which is then taken as the latest
        // dialog.
        shadowOf(prices).clickMenuItem(R.id.menu_add);
        Dialog share = ShadowDialog.getLatestDialog();
        // The level's table is chosen before the channel; the level=2 in the shared URL and the
        // message title below both come from this choice.
        clickText(share.getWindow().getDecorView(), "一级代理价格表");
        share.findViewById(R.id.ll_share_wechat).performClick();
        // The request may not be sent at the moment of the click, so the test waits for it before
        // reading it on the next line.
        assertTrue("the price table reaches WeChat",
                driver.waitFor(() -> ShadowWXAPIFactory.last(SendMessageToWX.Req.class) != null));
        SendMessageToWX.Req req = ShadowWXAPIFactory.last(SendMessageToWX.Req.class);
        // The page URL carries the chosen level and the signed-in user's uid 10001 under the test
        // server's origin.
        assertEquals(driver.server.origin() + "/share/price?level=2&uid=10001",
                ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("一级代理价格表", req.message.title);
    }

    @Test
    public void certificates_openTheGoodsCertificate() {
        // Switches off the server's author switch before login, so the authorisation entry leads
        // to the certificate list; in authorBook_view_save_share_reset the switch is left alone
        // and the same tap opens the booklet.
        JsonObject author = driver.server.state().getAsJsonObject("switches").getAsJsonObject("author");
        author.addProperty("disable", true);
        HomeActivity home = mineTab("13800000001", "abc123");
        click(home, R.id.rl_authorization);
        GoodAuthorizationListActivity list = Steps.next(driver, GoodAuthorizationListActivity.class);
        assertNotNull(list);
        // Taps the row of that goods; its item_id appears as 2 in the certificate URL checked
        // below.
        clickRow(driver, list, "手工红糖");
        WebViewAuthActivity page = Steps.next(driver, WebViewAuthActivity.class);
        assertNotNull("the certificate opens", page);
        WebView web = findWebView(page.getWindow().getDecorView());
        // The certificate is whatever the web view last loaded, built from the item id and the
        // user's uid.
        assertEquals(driver.server.origin() + "/certificate?item_id=2&uid=10001", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void certificatesOfAnUnverifiedUser_leadToVerification() {
        JsonObject author = driver.server.state().getAsJsonObject("switches").getAsJsonObject("author");
        author.addProperty("disable", true);
        // This account is expected to be unverified: the list still opens, but a toast asks for
        // real-name verification and the verification screen follows.
        HomeActivity home = mineTab("13800000003", "zxc123");
        click(home, R.id.rl_authorization);
        assertNotNull(Steps.next(driver, GoodAuthorizationListActivity.class));
        assertTrue(driver.toastShown("如要查看证书，请先实名认证"));
        assertNotNull(Steps.next(driver, ApproveNumberDataActivity.class));
    }

    @Test
    public void authorBook_view_save_share_reset() {
        HomeActivity home = mineTab("13800000001", "abc123");
        click(home, R.id.rl_authorization);
        AuthorBookActivity book = Steps.next(driver, AuthorBookActivity.class);
        assertNotNull(book);
        WebView web = findWebView(book.getWindow().getDecorView());
        // The booklet URL for uid 10001 on the test server's origin; the web view must load
        // exactly this.
        String page = driver.server.origin() + "/author?uid=10001";
        assertTrue("the booklet's page loads", driver.waitFor(() -> page.equals(shadowOf(web).getLastLoadedUrl())));
        // the host's part: the web view reports the page loaded
        shadowOf(web).getWebViewClient().onPageFinished(web, page);
        // After the page has finished, the app must obtain the booklet image and keep it on the
        // LoginBean singleton; the menu button is checked only after that.
        assertTrue("the app has the booklet image", driver.waitFor(() -> !StringUtil.isNull(LoginBean.getInstance().getAuthor_img())));
        settle(driver, 300);
        // The menu button must be visible once the image exists; the reset step later waits for it
        // to be GONE again.
        assertEquals(View.VISIBLE, book.findViewById(R.id.iv_right).getVisibility());
        String image = driver.server.account(10001).get("author_img").getAsString();
        // The stored image URL is the origin, a slash, then the path. Cutting off the origin's
        // length plus one leaves the path under which the server kept the upload.
        assertNotNull(driver.server.uploaded(image.substring(driver.server.origin().length() + 1)));

        // Saving reports success only through a toast, so the toast's leading text is what the
        // wait matches.
        choose(book, "保存到本地");
        assertTrue("the image is saved", driver.waitFor(() ->
                AppDriver.lastToast() != null && AppDriver.lastToast().startsWith("图片已保存至")));

        // the device's storage stays where the process first found it (Robolectric moves it for each test)
        ShadowEnvironment.setExternalStorageDirectory(
                new File(StoragePaths.CAMERA_DIR).getParentFile().getParentFile().toPath());
        // WeChat is installed; its share screen is where the app hands the image over
        android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
        // Installs a package under WeChat's package name, so the app finds WeChat present when it
        // shares.
        wechat.packageName = "com.tencent.mm";
        shadowOf(driver.app.getPackageManager()).installPackage(wechat);
        choose(book, "分享");
        // Picks sharing to a WeChat friend in the share dialog that the menu choice opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_wx_friend).performClick();
        // Success is an intent started towards WeChat's image share screen, which Robolectric
        // records rather than opening.
        assertTrue("the image goes to WeChat", driver.waitFor(() -> {
            android.content.Intent next = shadowOf(driver.app).peekNextStartedActivity();
            return next != null && next.getComponent() != null
                    && "com.tencent.mm.ui.tools.ShareImgUI".equals(next.getComponent().getClassName());
        }));
        // Takes that intent off the queue of started activities, so a later peek does not see it
        // again.
        shadowOf(driver.app).getNextStartedActivity();

        // Resetting hides the menu button while a new booklet is drawn; the account's author_img
        // in server state must end up non-empty.
        choose(book, "重新生成");
        assertTrue("the reset draws a new booklet image", driver.waitFor(() ->
                book.findViewById(R.id.iv_right).getVisibility() == View.GONE));
        assertTrue(driver.waitFor(() -> !driver.server.account(10001).get("author_img").getAsString().isEmpty()));
    }

    /** Opens the booklet's menu and taps the choice. */
    private void choose(AuthorBookActivity book, String choice) {
        // The right-hand button opens the booklet's menu dialog, which the wait below looks for by
        // the choice's text.
        click(book, R.id.iv_right);
        settle(driver, 500);
        assertTrue("the menu offers " + choice, driver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), choice) != null));
        View view = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), choice);
        // The text sits inside its item; climbing to the ancestor with id ll_content reaches the
        // view that takes the click. The menu layout must keep that id around every choice, or the
        // climb runs past the top of the view tree.
        while (view.getId() != R.id.ll_content) {
            view = (View) view.getParent();
        }
        view.performClick();
        driver.idle();
    }

    // ---- steps ----

    private static WebView findWebView(View view) {
        // Depth-first search that returns the first WebView in child order, or null when the tree
        // holds none; a WebView's own children are never searched.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView hit = findWebView(((ViewGroup) view).getChildAt(i));
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** Taps the item that shows the text: the text's list row, or the text itself. */
    private void clickText(View root, String text) {
        // Waits for the text, since a dialog's list can fill in after the dialog shows.
        assertTrue("shows " + text, driver.waitFor(() -> find(root, text) != null));
        View view = find(root, text);
        // Climbs from the text to the child directly under a RecyclerView, that is, its list row.
        // With no RecyclerView above it, the climb stops at the top view of the hierarchy and that
        // view is clicked.
        while (view.getParent() instanceof View && !(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        driver.idle();
    }
}
