package com.welsarel.zhejiangjiuyu.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welsarel.zhejiangjiuyu.AppDriver;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.DeliverChooseGoodsActivity;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.DeliverDataActivity;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.OrderConfirmSuccessActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.HomeActivity;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.activity.ReceiveGoodsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.welsarel.zhejiangjiuyu.jobs.Steps.click;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.clickRow;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.logIn;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.newProcess;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Delivering goods: placing an order, scan delivery, the orders and their shipments, answered from the server's state. */
@RunWith(RobolectricTestRunner.class)
public class DeliverJobsTest {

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
    public void placeAnOrder_pickedAddressAndPassword_storesTheOrderAndTakesTheStock() {
        HomeActivity home = logIn(driver, "13800000001", "abc123");
        DeliverDataActivity data = chooseGoods(home, "养生茶礼盒", "6盒装", "3");

        // the address: picked from the client tab of ReceiveGoodsActivity
        click(data, R.id.ll_address_area);
        ReceiveGoodsActivity pick = Steps.next(driver, ReceiveGoodsActivity.class);
        assertNotNull(pick);
        TabLayout tabs = pick.findViewById(R.id.tl_tab_layout);
        tabs.getTabAt(1).select();
        clickRow(driver, pick, "钱多多");
        returnResult(pick, data);
        driver.current = data;
        assertTrue("the picked address and its freight show", driver.waitFor(() ->
                AppDriver.texts(data).contains("钱多多") && AppDriver.texts(data).toString().contains("顺丰速运")));

        click(data, R.id.btn_confirm);
        confirmDialog();
        typePassword("123456");

        OrderConfirmSuccessActivity done = Steps.next(driver, OrderConfirmSuccessActivity.class);
        assertNotNull("the order is placed", done);
        JsonObject order = lastOrder();
        assertEquals("钱多多", order.get("name").getAsString());
        assertEquals("11", order.getAsJsonArray("item").get(0).getAsJsonObject().get("composer_vid").getAsString());
        assertEquals(3, order.getAsJsonArray("item").get(0).getAsJsonObject().get("stock").getAsInt());
        assertEquals("the sender's stock goes down", 497, stock(10001, 1));
    }

    // ---- steps ----

    /** Home → deliver → the goods' spec panel: the spec and the number chosen → next → DeliverDataActivity. */
    private DeliverDataActivity chooseGoods(HomeActivity home, String goods, String spec, String number) {
        click(home, R.id.ll_home_deliver);
        DeliverChooseGoodsActivity choose = Steps.next(driver, DeliverChooseGoodsActivity.class);
        assertNotNull(choose);
        View specButton = rowChild(choose, goods, R.id.rl_spec_area);
        specButton.performClick();
        View panel = choose.findViewById(R.id.m_order_spec_select);
        assertTrue("the spec panel opens", driver.waitFor(() -> panel.getVisibility() == View.VISIBLE
                && find(panel, spec) != null));
        ((View) find(panel, spec).getParent()).performClick();
        ((EditText) panel.findViewById(R.id.ed_goods_num)).setText(number);
        panel.findViewById(R.id.tv_spec_confirm).performClick();
        assertTrue("the cart counts the goods", driver.waitFor(() ->
                AppDriver.texts(choose).toString().contains(number)));
        settle(driver, 1000);
        click(choose, R.id.btn_confirm);
        DeliverDataActivity data = Steps.next(driver, DeliverDataActivity.class);
        assertNotNull(data);
        return data;
    }

    /** The system hands the finished screen's result to the screen that started it. */
    private void returnResult(Activity finished, Activity caller) {
        assertTrue("the screen finishes with its result", driver.waitFor(finished::isFinishing));
        ShadowActivity shadow = shadowOf(finished);
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent,
                shadow.getResultCode(), shadow.getResultIntent());
        driver.idle();
    }

    private void confirmDialog() {
        assertTrue(driver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        driver.idle();
    }

    /** Types the payment password into the password dialog's grid. */
    private void typePassword(String password) {
        assertTrue("the payment password dialog shows", driver.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.gpv_normail_twice) != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup grid = dialog.findViewById(R.id.gpv_normail_twice);
        ((EditText) grid.getChildAt(0)).setText(password);
        driver.idle();
    }

    /** The child view with the id in the list row that shows the text. */
    private View rowChild(Activity activity, String text, int id) {
        View[] found = new View[1];
        assertTrue("a row shows " + text, driver.waitFor(() -> {
            View label = find(activity.getWindow().getDecorView(), text);
            for (View v = label; v != null && v.getParent() instanceof View; v = (View) v.getParent()) {
                if (v.findViewById(id) != null) {
                    found[0] = v.findViewById(id);
                    return true;
                }
            }
            return false;
        }));
        return found[0];
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    // ---- server state ----

    private JsonObject lastOrder() {
        List<JsonElement> orders = new java.util.ArrayList<>();
        driver.server.list("orders").forEach(orders::add);
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    private int stock(long uid, long itemId) {
        int sum = 0;
        for (JsonElement e : driver.server.list("stock")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("uid").getAsLong() == uid && row.get("item_id").getAsLong() == itemId) {
                sum += row.get("stock").getAsInt();
            }
        }
        return sum;
    }
}
