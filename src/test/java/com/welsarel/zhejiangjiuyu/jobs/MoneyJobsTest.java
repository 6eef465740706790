/*
 * Runs each money flow through the real screens against the driver's server. Every test starts
 * with openFinance, which logs in as the MOBILE account and reaches the money screen through the
 * mine tab. From there the test taps, types amounts and enters passwords or SMS codes into
 * dialogs. Finally it reads balances, log rows, stock and pay orders back from the server's JSON
 * lists. Dialogs are found through ShadowDialog, either the latest one or, through dialogWith, the
 * newest showing one that holds the cell field. The private tap sends real touch events to a fully
 * shown view, while clickIn and Steps.click call performClick directly.
 */
package com.welsarel.zhejiangjiuyu.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.welsarel.zhejiangjiuyu.AppDriver;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.ui.main.activity.HomeActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.FinanceAccountDepositActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.FinanceActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.FinanceDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.ChangeAccountActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.ChangeGoodsMoneyRecordActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.ChangePanmentGoodsSuccessActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.ChangePaymentGoodsActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.ExchangeStockActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.ExchangeStockDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.ExchangeStockSuccessActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.TopUpActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.TransferActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.TransferRecordActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.TransferSuccessActivity;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity.ChooseAgencyActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.WithDrawDepositActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.WithDrawDepositSuccessActivity;
import com.welsarel.zhejiangjiuyu.widget.gridpasswordview.GridPasswordView;
import com.welsarel.zhejiangjiuyu.wxapi.ShadowWXAPIFactory;
import com.welsarel.zhejiangjiuyu.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.welsarel.zhejiangjiuyu.jobs.Steps.click;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.find;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.logIn;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.newProcess;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.next;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The money jobs: balance and logs, top-up, withdrawal, exchange, conversion and transfer, as a user runs them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWXAPIFactory.class)
public class MoneyJobsTest {

    /**
     * The seeded account every test logs in as; PAYMENT_PWD is the password the password dialogs
     * accept, and UID is the account's id on the server.
     */
    static final String MOBILE = "13900019001", PASSWORD = "pay123", PAYMENT_PWD = "246810";
    static final long UID = 19001;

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

    private JsonObject account(long uid) {
        return driver.server.account(uid);
    }

    /**
     * Read as the server's string, so checks compare the exact two-decimal text, e.g. 2000.00
     * after a refused withdrawal.
     */
    private String money(long uid) {
        return account(uid).get("money").getAsString();
    }

    /** Logs in from the launcher and opens the money screen from the mine tab. */
    private FinanceActivity openFinance() {
        HomeActivity home = logIn(driver, MOBILE, PASSWORD);
        settle(driver, 1000);
        click(home, R.id.rl_mine);
        settle(driver, 1000);
        click(home, R.id.ll_to_account);
        FinanceActivity finance = next(driver, FinanceActivity.class);
        assertNotNull("the mine tab opens the money screen", finance);
        return finance;
    }

    /**
     * Polls the screen's list of texts, so the text may sit in any view but must equal one view's
     * whole text.
     */
    private boolean shows(Activity activity, String text) {
        return driver.waitFor(() -> AppDriver.texts(activity).contains(text));
    }

    /**
     * The newest dialog ShadowDialog recorded, showing or not; after a step that opens a loading
     * dialog this may be the loading one.
     */
    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The last dialog shown that holds the view (a loading dialog may have come after it). */
    static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from newest to oldest, so the first showing dialog that holds the view is the last
        // one shown; null when none does.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** Types into the six cells of the password (or SMS code) field of the dialog shown. */
    static void typeCells(Dialog dialog, String digits) {
        // Setting all the digits on the field's first child, its EditText, fills the six cells in
        // one step.
        GridPasswordView cells = dialog.findViewById(R.id.gpv_normail_twice);
        ((EditText) cells.getChildAt(0)).setText(digits);
    }

    /**
     * Counts the server's money_logs rows that match both the uid and the genre.
     */
    private int logRows(long uid, int genre) {
        int n = 0;
        for (JsonElement e : driver.server.list("money_logs")) {
            JsonObject log = e.getAsJsonObject();
            if (log.get("uid").getAsLong() == uid && log.get("genre").getAsInt() == genre) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void balanceAndLogs_theTabsShowTheBalances_theDetailListsTheLog() {
        FinanceActivity finance = openFinance();
        // The tabs show amounts with thousands separators while the withdrawable line shows plain
        // 2000.00, so the same balance is matched in both forms.
        assertTrue("the balance tab shows the balance", shows(finance, "2,000.00"));
        assertTrue("the goods money tab shows the goods money", shows(finance, "1,000.00"));
        assertTrue(shows(finance, "可提现金额 2000.00 元"));

        click(finance, R.id.tv_detail);
        FinanceAccountDepositActivity records = next(driver, FinanceAccountDepositActivity.class);
        assertNotNull(records);
        assertFalse("not titled as the stock history", AppDriver.texts(records).contains("库存历史"));
        assertTrue("the balance records list the log", shows(records, "商品提成"));
        assertTrue(shows(records, "-300.00"));
        // The server's unknownPaths list must still be empty after the whole flow.
        assertEquals("[]", driver.server.unknownPaths.toString());
    }

    @Test
    public void withoutGoodsMoney_theDetailFiltersTheLogByType() {
        // Set before openFinance so the screens read it from the start: the money screen then
        // shows one balance, and the detail button opens FinanceDetailActivity.
        driver.server.state().getAsJsonObject("switches").getAsJsonObject("account_deposit").addProperty("disable", true);
        FinanceActivity finance = openFinance();
        assertTrue("one balance only", shows(finance, "2,000.00"));
        click(finance, R.id.tv_detail);
        FinanceDetailActivity detail = next(driver, FinanceDetailActivity.class);
        assertNotNull(detail);
        assertTrue(shows(detail, "+800.00"));
        assertTrue(shows(detail, "-300.00"));

        click(detail, R.id.tv_title);
        // The type choices open in a popup window rather than a dialog, so they are found through
        // the application shadow's latest popup.
        View popup = shadowOf(driver.app).getLatestPopupWindow().getContentView();
        assertTrue("the type choices show", driver.waitFor(() -> find(popup, "出账") != null));
        // clickIn climbs from the choice's text to its RecyclerView row and clicks that row.
        clickIn(popup, "出账");
        // Both halves are needed: the outgoing entry stays and the incoming one is gone, so
        // neither an unfiltered list nor an empty one passes.
        assertTrue("the filter keeps the payments out", driver.waitFor(() ->
                AppDriver.texts(detail).contains("-300.00") && !AppDriver.texts(detail).contains("+800.00")));
        assertTrue(shows(detail, "出账"));
    }

    @Test
    public void topUp_byAlipayOrWeChatPay_staysUnpaid_theBalanceStays() {
        FinanceActivity finance = openFinance();
        tap(finance, "充值");
        TopUpActivity topUp = next(driver, TopUpActivity.class);
        assertNotNull(topUp);
        // Counting the hint's entries fails if a second amount field shows, which a plain contains
        // check would not catch.
        assertEquals("one amount field", 1, Collections.frequency(AppDriver.texts(topUp), "[请输入金额]"));
        Steps.type(topUp, R.id.et_keyword, "100");
        tap(topUp, "支付宝");
        click(topUp, R.id.btn_top_up);
        assertTrue("Alipay answers that it was not paid", driver.toastShown("支付取消"));

        tap(topUp, "微信支付");
        click(topUp, R.id.btn_top_up);
        assertTrue("the payment goes to the WeChat app",
                driver.waitFor(() -> ShadowWXAPIFactory.last(PayReq.class) != null));
        PayReq req = ShadowWXAPIFactory.last(PayReq.class);
        // the WeChat app comes back without paying
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // Copied from the captured request, so the response refers to the payment the app just
        // sent.
        resp.prepayId = req.prepayId;
        // Taken before the response because the Alipay step already showed the same cancel text;
        // only a newer toast passes the wait below.
        int toasts = ShadowToast.shownToastCount();
        ((WXPayEntryActivity) driver.start(new Intent(driver.app, WXPayEntryActivity.class))).onResp(resp);
        assertTrue(driver.waitFor(() -> ShadowToast.shownToastCount() > toasts && "支付取消".equals(AppDriver.lastToast())));

        assertFalse("the top-up screen stays open", topUp.isFinishing());
        // One order per attempt, and each keeps status 0.
        assertEquals("both orders are unpaid", "[0, 0]", orderStates(UID).toString());
        assertEquals("2000.00", money(UID));
    }

    @Test
    public void withdraw_setsTheAlipayAccount_refusesMoreThanTheBalanceAndAWrongPassword_thenPaysOut() {
        FinanceActivity finance = openFinance();
        tap(finance, "提现");
        WithDrawDepositActivity withdraw = next(driver, WithDrawDepositActivity.class);
        assertNotNull(withdraw);
        click(withdraw, R.id.tv_account);
        ChangeAccountActivity change = next(driver, ChangeAccountActivity.class);
        Steps.type(change, R.id.et_input_account, "zhoumin@example.com");
        click(change, R.id.tv_operation_type);
        // The latest dialog here is the confirm dialog opened by the operation button.
        dialog().findViewById(R.id.btn_dialog_confirm).performClick();
        assertTrue(driver.toastShown("账户修改成功"));
        assertEquals("zhoumin@example.com", account(UID).get("alipay").getAsString());
        click(change, R.id.iv_back);
        assertTrue("the withdrawal shows the new account", shows(withdraw, "zhoumin@example.com"));

        // 2500 is above the 2000.00 balance, so the screen warns and the button opens no dialog,
        // which the identity check on the latest dialog shows.
        Steps.type(withdraw, R.id.et_keyword, "2500");
        driver.idle();
        assertTrue(shows(withdraw, "已超过可提现金额"));
        Dialog before = dialog();
        click(withdraw, R.id.btn_top_up);
        driver.idle();
        assertTrue("more than the balance goes no further", dialog() == before);

        Steps.type(withdraw, R.id.et_keyword, "500");
        click(withdraw, R.id.btn_top_up);
        dialog().findViewById(R.id.btn_dialog_confirm).performClick();
        Dialog password = dialog();
        // 111111 is a wrong password: the error text tells the tries left and the balance stays
        // 2000.00.
        typeCells(password, "111111");
        TextView error = password.findViewById(R.id.tv_error);
        assertTrue("a wrong payment password is refused",
                driver.waitFor(() -> "密码错误，您还有4次输入机会".equals(error.getText().toString())));
        assertEquals("2000.00", money(UID));

        // The right password typed into the same dialog completes the payout: 2000.00 minus 500
        // leaves 1500.00, and the user's genre-1 log rows then number 4.
        typeCells(password, PAYMENT_PWD);
        WithDrawDepositSuccessActivity done = next(driver, WithDrawDepositSuccessActivity.class);
        assertNotNull("the right one pays out", done);
        assertTrue("it shows the amount", driver.waitFor(() -> AppDriver.texts(done).toString().contains("500.00")));
        assertEquals("1500.00", money(UID));
        assertEquals(4, logRows(UID, 1));
    }

    @Test
    public void exchange_goodsMoneyBuysStock_bothChangeTogether() {
        FinanceActivity finance = openFinance();
        tap(finance, "货款");
        // The goods money tab is selected first, and its exchange action is then tapped.
        tap(finance, "兑换库存");
        ExchangeStockActivity exchange = next(driver, ExchangeStockActivity.class);
        assertNotNull(exchange);
        assertTrue("the goods show the agent's price", shows(exchange, "进货价：140.00元"));
        // Two taps on this row's plus button pick two pieces at 140.00, which gives the 280.00
        // total checked next.
        View row = rowOf(exchange, "养生茶礼盒");
        row.findViewById(R.id.iv_add).performClick();
        row.findViewById(R.id.iv_add).performClick();
        assertTrue("the total follows the goods picked", shows(exchange, "￥280.00"));
        click(exchange, R.id.btn_confirm);
        ExchangeStockDetailActivity detail = next(driver, ExchangeStockDetailActivity.class);
        assertNotNull(detail);
        click(detail, R.id.btn_confirm);
        dialog().findViewById(R.id.btn_dialog_confirm).performClick();
        typeCells(dialog(), PAYMENT_PWD);
        assertNotNull("the exchange is done", next(driver, ExchangeStockSuccessActivity.class));
        // The goods money is freezing_amount: 1000.00 minus 2 × 140.00 gives 720.00, and the
        // user's stock of item 1 becomes 2.
        assertEquals("two pieces at 140.00 come out of the goods money", "720.00",
                account(UID).get("freezing_amount").getAsString());
        assertEquals(2, stock(UID, 1));
    }

    @Test
    public void convert_theSmsCodeGuardsIt_balanceBecomesGoodsMoney_theRecordsShowIt() {
        // Set before login, so this account's conversion asks for the SMS code in the cell dialog
        // instead of the payment password.
        account(UID).addProperty("payment_switch", 0);
        FinanceActivity finance = openFinance();
        tap(finance, "转货款");
        ChangePaymentGoodsActivity convert = next(driver, ChangePaymentGoodsActivity.class);
        assertNotNull(convert);
        Steps.type(convert, R.id.et_keyword, "300");
        click(convert, R.id.btn_top_up);
        dialog().findViewById(R.id.btn_dialog_confirm).performClick();
        // Found by its cell field, since a loading dialog may have opened above it while the code
        // is sent.
        Dialog code = dialogWith(R.id.gpv_normail_twice);
        assertTrue("the SMS code is sent", driver.waitFor(() -> driver.server.smsCode(MOBILE) != null));
        String sent = driver.server.smsCode(MOBILE);
        // A code that differs from the one sent: 111111 when the sent code is 000000, else 000000.
        typeCells(code, sent.equals("000000") ? "111111" : "000000");
        assertTrue("a wrong code is refused", driver.toastShown("验证码错误"));
        assertEquals("2000.00", money(UID));

        typeCells(code, sent);
        assertNotNull(next(driver, ChangePanmentGoodsSuccessActivity.class));
        // 300 moves from the balance to the goods money: 2000.00 becomes 1700.00, and 1000.00
        // becomes 1300.00.
        assertEquals("1700.00", money(UID));
        assertEquals("1300.00", account(UID).get("freezing_amount").getAsString());

        // The records button is on the conversion screen, which is still open behind the success
        // screen.
        click(convert, R.id.tv_change_goods_money_record);
        ChangeGoodsMoneyRecordActivity records = next(driver, ChangeGoodsMoneyRecordActivity.class);
        assertNotNull(records);
        assertTrue("the records list the conversion", shows(records, "-300.00"));
        // The +800.00 entry is in the money log too, so its absence shows that the records list
        // only conversions.
        assertFalse("and nothing else", AppDriver.texts(records).contains("+800.00"));
    }

    @Test
    public void transfer_toATeamMember_refusesMoreThanTheGoodsMoney_theRecordsShowIt() {
        FinanceActivity finance = openFinance();
        tap(finance, "货款");
        tap(finance, "转账");
        ChooseAgencyActivity choose = next(driver, ChooseAgencyActivity.class);
        assertNotNull(choose);
        Steps.clickRow(driver, choose, "孙丽");
        TransferActivity transfer = next(driver, TransferActivity.class);
        assertNotNull(transfer);
        assertTrue(shows(transfer, "剩余1000.00元"));

        // 1500 exceeds the 1000.00 goods money shown as remaining, so the screen shows an inline
        // warning and the confirm button only shows a toast.
        Steps.type(transfer, R.id.et_keyword, "1500");
        assertTrue(shows(transfer, "已超过可转账金额"));
        click(transfer, R.id.btn_affirm_transfer);
        assertTrue("more than the goods money is refused", driver.toastShown("已超过可转账金额"));

        Steps.type(transfer, R.id.et_keyword, "150");
        click(transfer, R.id.btn_affirm_transfer);
        dialog().findViewById(R.id.btn_dialog_confirm).performClick();
        typeCells(dialogWith(R.id.gpv_normail_twice), PAYMENT_PWD);
        assertNotNull("the transfer is done", next(driver, TransferSuccessActivity.class));
        // The sender keeps 1000.00 − 150 = 850.00, and the receiver, uid 19002, ends at 250.00.
        assertEquals("850.00", account(UID).get("freezing_amount").getAsString());
        assertEquals("250.00", account(19002).get("freezing_amount").getAsString());

        click(transfer, R.id.tv_transfer_record);
        TransferRecordActivity records = next(driver, TransferRecordActivity.class);
        assertNotNull(records);
        assertTrue(shows(records, "到孙丽"));
        assertTrue(shows(records, "-150.00"));
    }

    /**
     * Returns 0 when the user has no stock row for the item, so a failed exchange reads as zero
     * rather than an error.
     */
    private int stock(long uid, long itemId) {
        for (JsonElement e : driver.server.list("stock")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("uid").getAsLong() == uid && row.get("item_id").getAsLong() == itemId) {
                return row.get("stock").getAsInt();
            }
        }
        return 0;
    }

    /** The row of the screen's list that shows the text, once it shows. */
    private View rowOf(Activity activity, String text) {
        // Waits for the text, then climbs the parents until one sits directly in a RecyclerView,
        // so the result is the row item holding the text.
        assertTrue("a row shows " + text, driver.waitFor(() -> find(activity.getWindow().getDecorView(), text) != null));
        View row = find(activity.getWindow().getDecorView(), text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /**
     * Statuses of the user's pay_orders in the server list's order.
     */
    private List<Integer> orderStates(long uid) {
        List<Integer> states = new ArrayList<>();
        for (JsonElement e : driver.server.list("pay_orders")) {
            if (e.getAsJsonObject().get("uid").getAsLong() == uid) {
                states.add(e.getAsJsonObject().get("status").getAsInt());
            }
        }
        return states;
    }

    /** The user's tap on the word: a touch down and up in the middle of the view that takes it, shown whole. */
    private void tap(Activity activity, String word) {
        View decor = activity.getWindow().getDecorView();
        Rect place = new Rect();
        // Drawn as each frame of a device draws it (Robolectric draws none), so the scrolls run to their end; the
        // tap comes once the view has stood shown a moment (a scroll still running catches a touch as a drag).
        Canvas frame = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // since holds the time the view was first seen whole, or -1 while it is not; any frame
        // without it resets the time, so the tap waits for 300 ms of unbroken showing, e.g. first
        // seen at 1000, tapped from 1300 on.
        long[] since = {-1};
        assertTrue("the screen shows " + word, driver.waitFor(() -> {
            decor.draw(frame);
            since[0] = !whole(decor, word, place) ? -1 : since[0] < 0 ? SystemClock.uptimeMillis() : since[0];
            return since[0] >= 0 && SystemClock.uptimeMillis() - since[0] >= 300;
        }));
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same instant at the centre of the target's visible rectangle
        // make a tap, not a long press or a drag; each event is recycled once dispatched.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, place.exactCenterX(), place.exactCenterY(), 0);
            decor.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Whether the screen shows whole the view that takes a tap on the word; its place goes into place. */
    private static boolean whole(View view, String word, Rect place) {
        // Climbs from the matching text to its first clickable ancestor and counts it only if its
        // visible rectangle equals its full size; a partly hidden match returns false here and the
        // search goes on with later views.
        if (view instanceof TextView && word.contentEquals(((TextView) view).getText()) && view.isShown()) {
            View target = view;
            while (!target.isClickable()) {
                target = (View) target.getParent();
            }
            return target.getGlobalVisibleRect(place) && place.width() == target.getWidth()
                    && place.height() == target.getHeight();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (whole(((ViewGroup) view).getChildAt(i), word, place)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the row (of a list in the view) that shows the text. */
    static void clickIn(View root, String text) {
        // Unlike tap, this neither waits nor scrolls: the text must already show, and the click
        // goes straight to the row's performClick.
        View hit = find(root, text);
        assertNotNull("shows " + text, hit);
        while (!(hit.getParent() instanceof RecyclerView)) {
            hit = (View) hit.getParent();
        }
        hit.performClick();
    }
}
