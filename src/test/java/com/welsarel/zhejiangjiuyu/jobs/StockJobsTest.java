/*
 * Drives the stock-move and stock-history screens under Robolectric, checking both what the
 * windows show and the JSON state held by driver.server. Each test gets a new AppDriver and
 * process from setUp, logs in, and walks the screens with the Steps and Rows helpers. It then
 * reads or edits the server's "stock" and "stock_logs" arrays directly. stock() and setStock()
 * match stock rows by uid and item_id. chooseMove must run before submitWithPassword, because the
 * first ends on the confirmation screen the second presses.
 */
package com.welsarel.zhejiangjiuyu.jobs;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welsarel.zhejiangjiuyu.AppDriver;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.ui.main.activity.HomeActivity;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity.ChooseAgencyActivity;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity.ChooseMoveGoodsActivity;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity.ChooseMoveGoodsSuccessActivity;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity.ConfirmMoveActivity;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity.StockControlActivity;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity.StockHistoryActivity;
import com.welsarel.zhejiangjiuyu.util.LogoutUtil;
import com.welsarel.zhejiangjiuyu.util.SharedPrefsUtil;
import com.welsarel.zhejiangjiuyu.widget.gridpasswordview.GridPasswordView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.welsarel.zhejiangjiuyu.jobs.Rows.clickInDialog;
import static com.welsarel.zhejiangjiuyu.jobs.Rows.clickInRow;
import static com.welsarel.zhejiangjiuyu.jobs.Rows.dialogWith;
import static com.welsarel.zhejiangjiuyu.jobs.Rows.row;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.click;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.clickRow;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.logIn;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.newProcess;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.next;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Moving stock to a direct agent and the stock history, as the users of both accounts do it. */
@RunWith(RobolectricTestRunner.class)
public class StockJobsTest {

    /**
     * Created anew in setUp for every test; the tests reach the app, the server state and the
     * waiting helpers through it.
     */
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        newProcess(driver);
        // The safety setting the app keeps once a user verifies with the payment password: ask for it.
        SharedPrefsUtil.saveInt(driver.app, "SAFE_AUTH_PRIORITY", 2);
    }

    @After
    public void tearDown() {
        // JUnit runs this after each test, including failed ones, so every test releases the
        // driver it built.
        driver.stop();
    }

    @Test
    public void moveStockToAnAgent_withThePaymentPassword_movesItOnTheServerAndShowsInTheHistory() {
        // Three taps on the add button put three boxes of item 1 in the cart. The stock checks
        // below then read the server's summed rows for that item.
        ConfirmMoveActivity confirm = chooseMove(3);
        // The password is typed into the dialog that the confirmation opens; the server must
        // accept it before the success screen appears.
        submitWithPassword(confirm, "123456");
        ChooseMoveGoodsSuccessActivity success = next(driver, ChooseMoveGoodsSuccessActivity.class);
        assertNotNull("the move succeeds", success);
        assertEquals("王芳's tea boxes: 500 - 3", 497, stock(10001, 1));
        assertEquals("李强's tea boxes: 80 + 3", 83, stock(10002, 1));

        click(success, R.id.btn_check_order);
        StockHistoryActivity history = next(driver, StockHistoryActivity.class);
        assertNotNull("the move history lists the new move", row(driver, history, "x3"));
        // The whole flow must leave driver.server's unknownPaths printing as an empty list.
        assertEquals("[]", driver.server.unknownPaths.toString());
    }

    @Test
    public void aWrongPaymentPasswordOrTooLittleStockMovesNothing() {
        ConfirmMoveActivity confirm = chooseMove(2);
        Dialog password = submitWithPassword(confirm, "111111");
        // Polls the dialog's error view until its text equals the message with four tries left.
        // contentEquals compares the CharSequence without turning it into a String first.
        assertTrue("the tries left are shown", driver.waitFor(() ->
                "密码错误，您还有4次输入机会".contentEquals(((TextView) password.findViewById(R.id.tv_error)).getText())));

        // Meanwhile the stock was used elsewhere: the server refuses the move.
        setStock(10001, 1, 1);
        // The same dialog stays open after the refusal, so typing the right password submits
        // again. This time two boxes meet a stock of one, and the server refuses.
        typePassword(password, "123456");
        assertTrue(driver.toastShown("库存不足"));
        // Neither side changes: the sender keeps the 1 set above, and the receiver keeps the 80 it
        // started with.
        assertEquals(1, stock(10001, 1));
        assertEquals(80, stock(10002, 1));
    }

    @Test
    public void askToMoveBack_theReceiverConfirms_theStockReturns() {
        HomeActivity home = logIn(driver, "13800000001", "abc123");
        click(home, R.id.ll_home_move_recode);
        StockHistoryActivity history = next(driver, StockHistoryActivity.class);
        // The first tab lists 王芳's moves; the newest, 40 red sugar to 李强, is asked back.
        clickInRow(driver, history, "x40", R.id.tv_cancel, 1);
        clickInDialog(driver, R.id.btn_dialog_confirm);
        assertTrue(driver.waitFor(() -> AppDriver.texts(history).contains("撤回中")));
        // Entry 1 of "stock_logs" is the move just asked back; status -1 is the asked-back state
        // that the next two tests seed directly.
        assertEquals(-1, driver.server.state().getAsJsonArray("stock_logs").get(1).getAsJsonObject().get("status").getAsInt());

        // 王芳 logs out; 李强 logs in on this phone.
        LogoutUtil.logout(history);
        newProcess(driver);
        HomeActivity other = logIn(driver, "13800000002", "qwe123");
        click(other, R.id.ll_home_move_recode);
        StockHistoryActivity received = next(driver, StockHistoryActivity.class);
        ((TabLayout) received.findViewById(R.id.tl_tab_layout)).getTabAt(1).select();
        clickInRow(driver, received, "上级已取消", R.id.tv_cancel, 0);
        clickInDialog(driver, R.id.btn_dialog_confirm);
        // The receiver's confirmation returns the 40 pieces of item 2: 300 + 40 = 340 for uid
        // 10001.
        assertTrue(driver.waitFor(() -> stock(10001, 2) == 340));
        assertEquals("李强 gives the 40 back", 0, stock(10002, 2));
    }

    @Test
    public void theReceiverWhoSoldTheStockCannotGiveItBack() {
        // 王芳 asked for the 40 red sugar back, and 李强 has sold all but 10 of them since.
        driver.server.state().getAsJsonArray("stock_logs").get(1).getAsJsonObject().addProperty("status", -1);
        // Leaves 10 of item 2 with uid 10002, fewer than the 40 asked back, so the server must
        // refuse.
        setStock(10002, 2, 10);
        HomeActivity home = logIn(driver, "13800000002", "qwe123");
        click(home, R.id.ll_home_move_recode);
        StockHistoryActivity received = next(driver, StockHistoryActivity.class);
        ((TabLayout) received.findViewById(R.id.tl_tab_layout)).getTabAt(1).select();
        clickInRow(driver, received, "上级已取消", R.id.tv_cancel, 0);
        clickInDialog(driver, R.id.btn_dialog_confirm);
        assertTrue(driver.toastShown("库存不足，无法撤回"));
        // Both sides are unchanged: the receiver keeps 10, and the sender keeps its seeded 300.
        assertEquals(10, stock(10002, 2));
        assertEquals(300, stock(10001, 2));
    }

    @Test
    public void theAskerWithdrawsTheRequest_theMoveStands() {
        // Seeds the asked-back state straight into the server instead of going through the
        // screens.
        driver.server.state().getAsJsonArray("stock_logs").get(1).getAsJsonObject().addProperty("status", -1);
        HomeActivity home = logIn(driver, "13800000001", "abc123");
        click(home, R.id.ll_home_move_recode);
        StockHistoryActivity history = next(driver, StockHistoryActivity.class);
        // The row is found by its waiting status text; withdrawing should set the log's status
        // back to 1.
        clickInRow(driver, history, "撤回中", R.id.tv_cancel, 0);
        clickInDialog(driver, R.id.btn_dialog_confirm);
        assertTrue(driver.waitFor(() ->
                driver.server.state().getAsJsonArray("stock_logs").get(1).getAsJsonObject().get("status").getAsInt() == 1));
        assertTrue("the row no longer waits for the move back", driver.waitFor(() -> !AppDriver.texts(history).contains("撤回中")));
    }

    @Test
    public void theStockOverviewListsOwnStock_andLeadsToMovingAndTheHistory() {
        logIn(driver, "13800000001", "abc123");
        // No screen opens the overview: it starts by its Intent.
        StockControlActivity overview = (StockControlActivity) driver.start(new Intent(driver.app, StockControlActivity.class));
        View tea = row(driver, overview, "养生茶礼盒");
        assertNotNull(tea);
        // The row's stock column shows uid 10001's seeded 500 of item 1.
        assertEquals("500", ((TextView) tea.findViewById(R.id.tv_stock)).getText().toString());
        click(overview, R.id.btn_confirm);
        ChooseAgencyActivity agencies = next(driver, ChooseAgencyActivity.class);
        assertNotNull("the agents to move to are listed", row(driver, agencies, "李强"));
        // The click targets the overview again, not the agency screen that next() returned.
        click(overview, R.id.tv_history);
        assertNotNull(next(driver, StockHistoryActivity.class));
    }

    /** Logs in as 王芳 and goes from the home screen to the confirmation of moving `count` tea boxes to 李强. */
    private ConfirmMoveActivity chooseMove(int count) {
        // Each step waits through next(), which returns the activity that the previous click
        // started.
        HomeActivity home = logIn(driver, "13800000001", "abc123");
        click(home, R.id.ll_home_to_move);
        ChooseAgencyActivity agencies = next(driver, ChooseAgencyActivity.class);
        clickRow(driver, agencies, "李强");
        ChooseMoveGoodsActivity goods = next(driver, ChooseMoveGoodsActivity.class);
        // One tap per item: count taps on the row's add button raise the cart total by count.
        for (int i = 0; i < count; i++) {
            clickInRow(driver, goods, "养生茶礼盒", R.id.iv_add, 0);
        }
        // For count 3 the expected cart text is built as the prefix, 3 and the suffix; the wait
        // fails if the taps were lost.
        String sum = "共 " + count + " 件";
        assertTrue("the cart counts " + sum, driver.waitFor(() ->
                sum.contentEquals(((TextView) goods.findViewById(R.id.tv_goods_sum)).getText())));
        // The cart at the bottom opens its dialog; its button goes on to the confirmation.
        click(goods, R.id.ll_bottom_area);
        dialogWith(driver, R.id.rl_car_goods);
        // Waits 800 ms so the cart dialog has finished its slide-in before its button is pressed.
        settle(driver, 800); // the cart slides in first
        clickInDialog(driver, R.id.btn_confirm);
        ConfirmMoveActivity confirm = next(driver, ConfirmMoveActivity.class);
        assertNotNull(confirm);
        return confirm;
    }

    /** Confirms the move and types the payment password into the dialog that asks for it. */
    private Dialog submitWithPassword(ConfirmMoveActivity confirm, String password) {
        // Waits until the confirmation shows the receiver's name, so its data has loaded before
        // the button is pressed.
        assertTrue(driver.waitFor(() -> AppDriver.texts(confirm).contains("李强")));
        click(confirm, R.id.btn_confirm);
        // The confirm dialog comes first; only after it does the password dialog with the grid
        // view appear.
        clickInDialog(driver, R.id.btn_dialog_confirm);
        Dialog dialog = dialogWith(driver, R.id.gpv_normail_twice);
        typePassword(dialog, password);
        return dialog;
    }

    private static void typePassword(Dialog dialog, String password) {
        // Sets the whole password on every EditText child of the grid, not one digit per box.
        GridPasswordView view = dialog.findViewById(R.id.gpv_normail_twice);
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i) instanceof EditText) {
                ((EditText) view.getChildAt(i)).setText(password);
            }
        }
    }

    private void setStock(long uid, long item, int stock) {
        // Updates every matching row, not just the first; when no row matches, nothing changes.
        for (JsonElement e : driver.server.state().getAsJsonArray("stock")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("uid").getAsLong() == uid && row.get("item_id").getAsLong() == item) {
                row.addProperty("stock", stock);
            }
        }
    }

    private int stock(long uid, long item) {
        // Adds up every row matching the uid and item, so an account with no such row reads as 0.
        int sum = 0;
        for (JsonElement e : driver.server.state().getAsJsonArray("stock")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("uid").getAsLong() == uid && row.get("item_id").getAsLong() == item) {
                sum += row.get("stock").getAsInt();
            }
        }
        return sum;
    }
}
