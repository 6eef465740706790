/*
 * Runs the delivery side of the app against the AppDriver's server. It covers placing an order
 * from the goods panel and cart through address, freight and payment password, and the stock
 * shared by a goods' specs. It also covers scan delivery to another agent, the order tabs with
 * cancel and withdraw, and parcel tracking shared to WeChat. Tests tap through the screens, then
 * read the server's JSON lists (orders, stock, anticodes) to check what was stored. The private
 * steps at the bottom find views by text or id under a root, scrolling lists until a row appears;
 * openDetail leaves the order list in the orders field for tests that read it afterwards.
 */
package com.welsarel.zhejiangjiuyu.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.welsarel.zhejiangjiuyu.AppDriver;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.DeliverChooseGoodsActivity;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.DeliverDataActivity;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.DeliverGoodsActivity;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.DeliverGoodsChooseAgentActivity;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.DeliverGoodsListSearchActivity;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.DeliverPartGoodsActivity;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.ExpressListActivity;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.OrderDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.ScanDeliverGoodsActivity;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.OfflineDeliverGoodsListActivity;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.OfflineDeliverGoodsSuccessActivity;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.OrderConfirmSuccessActivity;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.fragment.CloseDeliverFragment;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.fragment.CompleteDeliverFragment;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.fragment.PortionShipmentsFragment;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.fragment.WaitForDeliverFragment;
import com.welsarel.zhejiangjiuyu.ui.main.activity.HomeActivity;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.activity.ReceiveGoodsActivity;
import com.welsarel.zhejiangjiuyu.wxapi.ShadowWXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.welsarel.zhejiangjiuyu.jobs.Steps.click;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.clickRow;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.find;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.logIn;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.newProcess;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.scroll;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Delivering goods: placing an order, scan delivery, the orders and their shipments, answered from the server's state. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWXAPIFactory.class)
public class DeliverJobsTest {

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        newProcess(driver);
        // sent is static and outlives the test instance, so it is emptied here; otherwise last()
        // could return a request sent by an earlier test.
        ShadowWXAPIFactory.sent.clear();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void placeAnOrder_pickedAddressAndPassword_storesTheOrderAndTakesTheStock() {
        HomeActivity home = logIn(driver, "13800000001", "abc123");
        DeliverChooseGoodsActivity choose = openChooseGoods(home);
        // the cart: one more, then on to the delivery data
        Dialog cart = cartOfThree(choose);
        // The add button raises the cart line from three to four.
        cart.findViewById(R.id.iv_car_add).performClick();
        assertEquals("4", ((TextView) cart.findViewById(R.id.tv_car_goods_num)).getText().toString());
        cart.findViewById(R.id.btn_confirm).performClick();
        DeliverDataActivity data = Steps.next(driver, DeliverDataActivity.class);
        assertNotNull(data);

        // the address: picked from the client tab of ReceiveGoodsActivity
        click(data, R.id.ll_address_area);
        // The address picker is ReceiveGoodsActivity.
        ReceiveGoodsActivity pick = Steps.next(driver, ReceiveGoodsActivity.class);
        assertNotNull(pick);
        TabLayout tabs = pick.findViewById(R.id.tl_tab_layout);
        // Tab index 1 is the client list the address is taken from.
        tabs.getTabAt(1).select();
        clickRow(driver, pick, "钱多多");
        // Robolectric does not hand a finishing screen's result back by itself, so returnResult
        // delivers it to the data screen.
        returnResult(pick, data);
        // The driver's current screen is set back to the data screen, which is in front again once
        // the picker has finished.
        driver.current = data;
        assertTrue("the picked address and its freight show", driver.waitFor(() ->
                AppDriver.texts(data).contains("钱多多") && AppDriver.texts(data).toString().contains("顺丰速运")));

        click(data, R.id.btn_confirm);
        confirmDialog();
        typePassword("123456");

        OrderConfirmSuccessActivity done = Steps.next(driver, OrderConfirmSuccessActivity.class);
        assertNotNull("the order is placed", done);
        // The newest order is the last one in the server's list; it must carry the picked receiver
        // and the cart line of four.
        JsonObject order = lastOrder();
        assertEquals("钱多多", order.get("name").getAsString());
        assertEquals("11", order.getAsJsonArray("item").get(0).getAsJsonObject().get("composer_vid").getAsString());
        assertEquals(4, order.getAsJsonArray("item").get(0).getAsJsonObject().get("stock").getAsInt());
        assertEquals("the sender's stock goes down", 496, stock(10001, 1));
        // 4 × 1.2 kg by the first courier: 12 for the first kg, 2 for each of four more
        assertEquals("20.00", order.get("freight").getAsString());
        // 7980.0 is compared with a tolerance of 0.001 because usable_money is read as a double.
        assertEquals("the freight is paid from the balance", 7980.0,
                driver.server.account(10001).get("usable_money").getAsDouble(), 0.001);
    }

    @Test
    public void placeAnOrder_wrongPasswordOrTooLittleStock_isRefused() {
        HomeActivity home = logIn(driver, "13800000001", "abc123");
        // Two of 手工红糖 with the two specs 姜汁 and 罐装; this account's default address and courier
        // show without any picking.
        DeliverDataActivity data = chooseGoods(home, "手工红糖", "2", "姜汁", "罐装");
        assertTrue("the default address and its freight show", driver.waitFor(() ->
                AppDriver.texts(data).toString().contains("文三路100号") && AppDriver.texts(data).toString().contains("韵达快递")));
        // The count is taken before any attempt so that the end can prove no order was added.
        int orders = driver.server.list("orders").size();

        click(data, R.id.btn_confirm);
        confirmDialog();
        typePassword("999999");
        // After a wrong password the latest dialog is still the password dialog, so its error line
        // can be read.
        Dialog passwordDialog = ShadowDialog.getLatestDialog();
        assertTrue("a wrong password is refused with the tries left", driver.waitFor(() ->
                "密码错误，您还有4次输入机会".equals(((TextView) passwordDialog.findViewById(R.id.tv_error)).getText().toString())));
        // Closing the password dialog and settling lets the next confirm open a fresh one.
        passwordDialog.findViewById(R.id.iv_close).performClick();
        settle(driver, 300);

        // meanwhile the stock was sold elsewhere: the server refuses the order
        setStock(10001, 2, 1);
        click(data, R.id.btn_confirm);
        confirmDialog();
        typePassword("123456");
        assertTrue(driver.toastShown("手工红糖库存不足"));
        assertEquals("no order is stored", orders, driver.server.list("orders").size());
        // The refused order leaves the stock at the 1 just set.
        assertEquals(1, stock(10001, 2));
    }

    @Test
    public void theSpecsOfOneGoodsShareItsStock_inThePanelAndInTheCart() {
        HomeActivity home = logIn(driver, "13900017001", "abc170");
        DeliverChooseGoodsActivity choose = openChooseGoods(home);
        // Four of the 6盒装 spec go in first; cartSum must show 4 before the panel opens again.
        addToCart(choose, "养生茶礼盒", "4", "6盒装");
        assertTrue(driver.waitFor(() -> cartSum(choose).contains("4")));
        settle(driver, 1000);
        // 6 in stock, 4 taken: the panel lets no more than 2 go to the other spec
        addToCart(choose, "养生茶礼盒", "3", "12盒装");
        assertTrue(driver.toastShown("库存仅剩 2 件"));
        // The panel stays open after the refusal, so it is closed before a number that fits is
        // tried.
        choose.findViewById(R.id.iv_close).performClick();
        settle(driver, 500);
        // Two of 12盒装 fill the remaining stock exactly, so the cart sum reaches 6.
        addToCart(choose, "养生茶礼盒", "2", "12盒装");
        assertTrue(driver.waitFor(() -> cartSum(choose).contains("6")));
        settle(driver, 1000);

        Dialog cart = openCart(choose);
        // With all six of the stock in the cart, the plus on the first line cannot raise it above
        // 4.
        cart.findViewById(R.id.iv_car_add).performClick();
        assertEquals("the cart adds none past the stock", "4",
                ((TextView) cart.findViewById(R.id.tv_car_goods_num)).getText().toString());
    }

    @Test
    public void specPanel_confirmedWithNoNumber_asksForTheNumber() {
        HomeActivity home = logIn(driver, "13800000001", "abc123");
        DeliverChooseGoodsActivity choose = openChooseGoods(home);
        // The number is an empty string; addToCart still sets it and confirms.
        addToCart(choose, "养生茶礼盒", "", "6盒装");
        assertTrue("an empty number field asks for the number", driver.toastShown("请选择数量"));
    }

    @Test
    public void cartNumberDialog_aNumberPastTheIntRange_plusAndMinusLeaveIt() {
        HomeActivity home = logIn(driver, "13800000001", "abc123");
        DeliverChooseGoodsActivity choose = openChooseGoods(home);
        Dialog cart = cartOfThree(choose);
        // Tapping the cart line's number opens a dialog where the number is typed.
        cart.findViewById(R.id.tv_car_goods_num).performClick();
        Dialog number = Rows.dialogWith(driver, R.id.ed_goods_num);
        EditText field = number.findViewById(R.id.ed_goods_num);
        // 99999999999 is larger than Integer.MAX_VALUE (2147483647), so it cannot be parsed as an
        // int; plus and minus must leave both the dialog and the text as they are.
        field.setText("99999999999");
        number.findViewById(R.id.iv_add).performClick();
        number.findViewById(R.id.iv_minus).performClick();
        driver.idle();
        assertTrue("the number dialog stays open", number.isShowing());
        assertEquals("the number is left as typed", "99999999999", field.getText().toString());
    }

    @Test
    public void ordersByStatus_cancelWithAReason_search() {
        HomeActivity home = logIn(driver, "13900017001", "abc170");
        click(home, R.id.ll_home_my_order);
        DeliverGoodsActivity orders = Steps.next(driver, DeliverGoodsActivity.class);
        assertNotNull(orders);
        // Row i holds the name tab i must list and a name it must not list. Each second name is
        // the next tab's listed name, wrapping from the last tab to the first, so every tab is
        // checked against a neighbouring tab's order.
        String[][] shown = {{"郑一", "何二"}, {"何二", "吕三"}, {"吕三", "施四"}, {"施四", "郑一"}};
        for (int tab = 0; tab < 4; tab++) {
            ((TabLayout) orders.findViewById(R.id.tl_tab_layout)).getTabAt(tab).select();
            // The page is looked up by fragment type, since each tab shows its own fragment.
            View page = fragmentView(orders, tab);
            String[] pair = shown[tab];
            assertTrue("tab " + tab + " lists " + pair[0], driver.waitFor(() -> texts(page).contains(pair[0])));
            // This check does not wait: once the listed name has shown, the page has loaded, so
            // the other name must already be absent.
            assertFalse("tab " + tab + " does not list " + pair[1], texts(page).contains(pair[1]));
        }

        ((TabLayout) orders.findViewById(R.id.tl_tab_layout)).getTabAt(0).select();
        View waiting = fragmentView(orders, 0);
        // The cancel button in the waiting list may sit below the visible part, so shownButton
        // scrolls until it is shown.
        shownButton(waiting, R.id.tv_cancel_order).performClick();
        chooseReason("地址填写错误");
        // Cancelling sets the order's status to -1 in the server state and stores the ticked
        // reason.
        assertTrue("the cancel is asked", driver.waitFor(() -> order("DD2024061017001").get("status").getAsInt() == -1));
        assertEquals("地址填写错误", order("DD2024061017001").get("reason").getAsString());
        assertNotNull("the list offers to withdraw it", shownButton(waiting, R.id.tv_cancel_revoke));

        // The search screen opens from the options menu item menu_add.
        shadowOf(orders).clickMenuItem(R.id.menu_add);
        DeliverGoodsListSearchActivity search = Steps.next(driver, DeliverGoodsListSearchActivity.class);
        assertNotNull(search);
        Steps.type(search, R.id.et_keyword, "13700017013");
        click(search, R.id.tv_search);
        assertTrue("the search finds the order by the receiver's mobile",
                driver.waitFor(() -> AppDriver.texts(search).contains("吕三")));
        assertFalse(AppDriver.texts(search).contains("郑一"));
        // A mobile that matches nothing must clear the earlier result rows rather than leave them,
        // and must show the empty picture.
        Steps.type(search, R.id.et_keyword, "13700099999");
        click(search, R.id.tv_search);
        assertTrue("a search that finds nothing clears the rows and shows the empty view", driver.waitFor(() ->
                !AppDriver.texts(search).contains("吕三") && search.findViewById(R.id.iv_empty_pic) != null
                        && search.findViewById(R.id.iv_empty_pic).isShown()));
    }

    @Test
    public void orderDetail_withdrawTheCancel_cancelAgain() {
        // The order starts in the cancel-asked state (-1), so the detail offers to withdraw it.
        order("DD2024061017001").addProperty("status", -1);
        HomeActivity home = logIn(driver, "13900017001", "abc170");
        // Tab 0 and receiver 郑一 lead to that order; openDetail also stores the order list in
        // orders.
        OrderDetailActivity detail = openDetail(home, 0, "郑一");
        assertTrue(driver.waitFor(() -> AppDriver.texts(detail).contains("DD2024061017001")));

        click(detail, R.id.tv_cancel_revoke);
        confirmDialog();
        // Withdrawing puts the status back to 1.
        assertTrue("the cancel is withdrawn", driver.waitFor(() -> order("DD2024061017001").get("status").getAsInt() == 1));
        // The order list stays under the detail; its waiting page must refresh by itself to offer
        // cancelling again.
        View waiting = fragmentView(orders, 0);
        assertTrue("the list under the detail offers to cancel again", driver.waitFor(() -> {
            // Scrolling on each poll brings the row's button into view if the list has moved it
            // down.
            scroll(waiting);
            return shownView(waiting, R.id.tv_cancel_order) != null;
        }));
        assertTrue("the detail offers to cancel again", driver.waitFor(() ->
                detail.findViewById(R.id.tv_cancel_order).getVisibility() == View.VISIBLE));

        click(detail, R.id.tv_cancel_order);
        chooseReason("不想要了");
        assertTrue(driver.waitFor(() -> order("DD2024061017001").get("status").getAsInt() == -1));
        assertEquals("不想要了", order("DD2024061017001").get("reason").getAsString());
    }

    @Test
    public void scanDeliver_codesScannedAndTyped_goToTheChosenAgent_andShowInTheRecords() {
        HomeActivity home = logIn(driver, "13900017001", "abc170");
        click(home, R.id.ll_home_deliver);
        DeliverChooseGoodsActivity choose = Steps.next(driver, DeliverChooseGoodsActivity.class);
        assertNotNull(choose);
        shadowOf(driver.app).grantPermissions(android.Manifest.permission.CAMERA);
        click(choose, R.id.tv_scan_deliver_goods);
        ScanDeliverGoodsActivity scan = Steps.next(driver, ScanDeliverGoodsActivity.class);
        assertNotNull(scan);

        // the camera's part: the scanner hands the code it read to the screen
        scan.onScanQRCodeSuccess("https://code.example/check?code=AF0017001");
        assertTrue(driver.waitFor(() -> ((TextView) scan.findViewById(R.id.tv_goods_sum)).getText().toString().contains("1")));
        // A successful scan gives the code a non-empty batch number in the server state.
        assertFalse(anticode("AF0017001").get("batch_no").getAsString().isEmpty());
        scan.onScanQRCodeSuccess("https://code.example/check?code=AF0017001");
        assertTrue("a code is taken once", driver.toastShown("该商品码已扫描"));
        // AF0017004 belongs to another agent, so the server rejects it.
        scan.onScanQRCodeSuccess("https://code.example/check?code=AF0017004");
        assertTrue("another agent's code is refused", driver.toastShown("防伪码不存在或不属于您"));
        // a code typed by hand
        click(scan, R.id.tv_input_code);
        settle(driver, 300);
        Steps.type(scan, R.id.et_code, "AF0017003");
        click(scan, R.id.tv_confirm);
        // The batch of the first code is read after the typed code is confirmed; the wait then
        // checks that the typed code joined the same batch.
        String batch = anticode("AF0017001").get("batch_no").getAsString();
        assertTrue("both codes are in one batch", driver.waitFor(() ->
                batch.equals(anticode("AF0017003").get("batch_no").getAsString())));
        assertTrue(driver.waitFor(() -> ((TextView) scan.findViewById(R.id.tv_goods_sum)).getText().toString().contains("2")));

        click(scan, R.id.btn_confirm);
        DeliverGoodsChooseAgentActivity agents = Steps.next(driver, DeliverGoodsChooseAgentActivity.class);
        assertNotNull(agents);
        // The chosen agent receives the goods; the confirm area sends them.
        clickRow(driver, agents, "林青");
        click(agents, R.id.ll_confirm_area);
        OfflineDeliverGoodsSuccessActivity done = Steps.next(driver, OfflineDeliverGoodsSuccessActivity.class);
        assertNotNull("the goods are delivered", done);
        // After delivery, the sender's two items and the receiver's first item hold the asserted
        // counts, and the typed code now belongs to the receiving agent 17002.
        assertEquals(5, stock(17001, 1));
        assertEquals(19, stock(17001, 2));
        assertEquals(1, stock(17002, 1));
        assertEquals(17002, anticode("AF0017003").get("uid").getAsLong());

        // The success screen links to the offline delivery records.
        click(done, R.id.ll_see_order_area);
        OfflineDeliverGoodsListActivity records = Steps.next(driver, OfflineDeliverGoodsListActivity.class);
        assertNotNull(records);
        assertTrue("the record shows the agent and the goods", driver.waitFor(() ->
                AppDriver.texts(records).contains("林青") && AppDriver.texts(records).contains("养生茶礼盒")));
        assertFalse("a record offers no stock moves", AppDriver.texts(records).contains("调拨"));
    }

    @Test
    public void shippedOrder_detailSharesAndTracksItsParcel() {
        HomeActivity home = logIn(driver, "13900017001", "abc170");
        // Tab 2 holds the shipped order of 吕三.
        OrderDetailActivity detail = openDetail(home, 2, "吕三");
        assertTrue(driver.waitFor(() -> detail.findViewById(R.id.tv_share_logistics).getVisibility() == View.VISIBLE));

        click(detail, R.id.tv_share_logistics);
        // The click area of the share dialog sends the tracking page through the shadowed WeChat
        // API.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_click_area).performClick();
        assertTrue("the tracking page reaches WeChat",
                driver.waitFor(() -> ShadowWXAPIFactory.last(SendMessageToWX.Req.class) != null));
        // The shared link is the server's origin followed by /express?uuid= and the order number.
        assertEquals(driver.server.origin() + "/express?uuid=DD2024061217003",
                ((WXWebpageObject) ShadowWXAPIFactory.last(SendMessageToWX.Req.class).message.mediaObject).webpageUrl);

        // For a single parcel, the logistics button opens the track list directly.
        click(detail, R.id.tv_see_logistics);
        ExpressListActivity express = Steps.next(driver, ExpressListActivity.class);
        assertNotNull(express);
        assertTrue("the parcel's track shows", driver.waitFor(() ->
                AppDriver.texts(express).contains("已签收，签收人：吕三")));
    }

    @Test
    public void splitShipments_showWhatIsLeftAndEachParcel_whoseTrackIsShared() {
        HomeActivity home = logIn(driver, "13900017001", "abc170");
        // Tab 1 lists the partly shipped order of 何二; its logistics button opens the split
        // shipments instead of a single track.
        OrderDetailActivity detail = openDetail(home, 1, "何二");
        assertTrue(driver.waitFor(() -> detail.findViewById(R.id.tv_see_logistics).getVisibility() == View.VISIBLE));
        click(detail, R.id.tv_see_logistics);
        DeliverPartGoodsActivity parts = Steps.next(driver, DeliverPartGoodsActivity.class);
        assertNotNull(parts);
        // The shipments screen shows the two pieces still waiting and the sent parcel of one piece
        // with its tracking number.
        assertTrue("two pieces wait, one parcel of one piece is sent", driver.waitFor(() -> {
            List<String> shown = AppDriver.texts(parts);
            return shown.contains("待发货") && shown.contains("共2件商品") && shown.contains("已完成")
                    && shown.contains("共1件商品") && shown.contains("YD1700200001");
        }));

        // Tapping the parcel's tracking number opens its track.
        click(parts, R.id.tv_delivery_odd_num);
        ExpressListActivity express = Steps.next(driver, ExpressListActivity.class);
        assertNotNull(express);
        assertTrue(driver.waitFor(() -> AppDriver.texts(express).contains("韵达快递运输中，发往杭州滨江")));

        // Sharing from the track screen sends the same kind of link, for this order.
        click(express, R.id.iv_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_click_area).performClick();
        assertTrue("the tracking page reaches WeChat",
                driver.waitFor(() -> ShadowWXAPIFactory.last(SendMessageToWX.Req.class) != null));
        assertEquals(driver.server.origin() + "/express?uuid=DD2024061117002",
                ((WXWebpageObject) ShadowWXAPIFactory.last(SendMessageToWX.Req.class).message.mediaObject).webpageUrl);
    }

    // ---- steps ----

    /** The order list that openDetail opened the detail from. */
    private DeliverGoodsActivity orders;

    /** From the order list's tab, the order of the receiver opens in OrderDetailActivity. */
    private OrderDetailActivity openDetail(HomeActivity home, int tab, String receiver) {
        click(home, R.id.ll_home_my_order);
        orders = Steps.next(driver, DeliverGoodsActivity.class);
        assertNotNull(orders);
        ((TabLayout) orders.findViewById(R.id.tl_tab_layout)).getTabAt(tab).select();
        View page = fragmentView(orders, tab);
        // Waits until the receiver's name appears in the page, then climbs from that label to the
        // enclosing row with id rl_top_all, the view that opens the detail; the label must lie
        // inside such a row.
        assertTrue(driver.waitFor(() -> find(page, receiver) != null));
        View row = find(page, receiver);
        while (row.getId() != R.id.rl_top_all) {
            row = (View) row.getParent();
        }
        row.performClick();
        OrderDetailActivity detail = Steps.next(driver, OrderDetailActivity.class);
        assertNotNull(detail);
        assertTrue("the detail shows the order", driver.waitFor(() -> AppDriver.texts(detail).contains(receiver)));
        return detail;
    }

    /** Ticks the reason in the cancel dialog and confirms. */
    private void chooseReason(String reason) {
        // Waits for a showing dialog whose views contain the reason text.
        assertTrue("the cancel reasons show", driver.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), reason) != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The label's parent is the reason's row; its second child (index 1) is the tick that
        // selects it.
        ViewGroup line = (ViewGroup) find(dialog.getWindow().getDecorView(), reason).getParent();
        line.getChildAt(1).performClick();
        dialog.findViewById(R.id.btn_dialog_confirm).performClick();
        driver.idle();
    }

    /** The view of the DeliverGoodsActivity page at the index (its fragments in tab order). */
    private static View fragmentView(DeliverGoodsActivity orders, int index) {
        // The array order is the tab order, so each index maps to one fragment type; a tab whose
        // fragment has not been created yet ends in the AssertionError.
        Class<?>[] types = {WaitForDeliverFragment.class, PortionShipmentsFragment.class,
                CompleteDeliverFragment.class, CloseDeliverFragment.class};
        for (Fragment fragment : orders.getSupportFragmentManager().getFragments()) {
            if (types[index].isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + index);
    }

    /**
     * Collects only this page's texts, so a check on one tab is not misled by another tab's page.
     */
    private static List<String> texts(View root) {
        List<String> out = new java.util.ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree, so neither its text nor its
        // children's texts are collected; empty texts are left out too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The shown view with the id in the page, once its list has come to it. */
    private View shownButton(View page, int id) {
        // Each poll scrolls only while the view is missing, then looks again; the view returned is
        // looked up anew after the wait.
        assertTrue(driver.waitFor(() -> {
            if (shownView(page, id) == null) {
                scroll(page);
            }
            return shownView(page, id) != null;
        }));
        return shownView(page, id);
    }

    /** The first view with the id that is shown under the root, or null. */
    private static View shownView(View root, int id) {
        // Searches depth-first with children in index order; the root itself counts, and a view
        // that is not VISIBLE cuts off its subtree.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View hit = shownView(((ViewGroup) root).getChildAt(i), id);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** Home → deliver → the goods' spec panel: the spec and the number chosen → next → DeliverDataActivity. */
    private DeliverDataActivity chooseGoods(HomeActivity home, String goods, String number, String... specs) {
        DeliverChooseGoodsActivity choose = openChooseGoods(home);
        addToCart(choose, goods, number, specs);
        // contains is a substring check, so the sum passes if the number's digits appear anywhere
        // in its text.
        assertTrue("the cart counts the goods", driver.waitFor(() -> cartSum(choose).contains(number)));
        // settle lets the cart bar finish its updates before next is tapped.
        settle(driver, 1000);
        click(choose, R.id.btn_confirm);
        DeliverDataActivity data = Steps.next(driver, DeliverDataActivity.class);
        assertNotNull(data);
        return data;
    }

    private DeliverChooseGoodsActivity openChooseGoods(HomeActivity home) {
        click(home, R.id.ll_home_deliver);
        DeliverChooseGoodsActivity choose = Steps.next(driver, DeliverChooseGoodsActivity.class);
        assertNotNull(choose);
        return choose;
    }

    /** The goods' spec panel: the specs ticked, the number typed, confirmed. */
    private void addToCart(DeliverChooseGoodsActivity choose, String goods, String number, String... specs) {
        // Opens the spec panel from the row that shows the goods' name.
        rowChild(choose, goods, R.id.rl_spec_area).performClick();
        View panel = choose.findViewById(R.id.m_order_spec_select);
        // The wait uses the first spec, so at least one spec must be given; with none, specs[0]
        // throws.
        assertTrue("the spec panel opens", driver.waitFor(() -> panel.getVisibility() == View.VISIBLE
                && find(panel, specs[0]) != null));
        settle(driver, 300);
        // Each spec's label is tapped through its parent, the tappable item.
        for (String spec : specs) {
            ((View) find(panel, spec).getParent()).performClick();
        }
        ((EditText) panel.findViewById(R.id.ed_goods_num)).setText(number);
        // The number is set even when it is empty; the panel then refuses it on confirm.
        settle(driver, 300);
        panel.findViewById(R.id.tv_spec_confirm).performClick();
        driver.idle();
    }

    /** 养生茶礼盒 6盒装 ×3 put in the cart, and the cart opened. */
    private Dialog cartOfThree(DeliverChooseGoodsActivity choose) {
        addToCart(choose, "养生茶礼盒", "3", "6盒装");
        assertTrue(driver.waitFor(() -> cartSum(choose).contains("3")));
        settle(driver, 1000);
        return openCart(choose);
    }

    /** The cart, opened from the bar under the goods, once it lists 养生茶礼盒. */
    private Dialog openCart(DeliverChooseGoodsActivity choose) {
        // The cart opens as a dialog from the bottom bar and is the newest dialog right after the
        // tap.
        click(choose, R.id.ll_bottom_area);
        Dialog cart = ShadowDialog.getLatestDialog();
        assertTrue(driver.waitFor(() -> find(cart.getWindow().getDecorView(), "养生茶礼盒") != null));
        settle(driver, 1000);
        return cart;
    }

    /**
     * The count text in the bar under the goods; callers check it with contains.
     */
    private static String cartSum(DeliverChooseGoodsActivity choose) {
        return ((TextView) choose.findViewById(R.id.tv_goods_sum)).getText().toString();
    }

    /** The system hands the finished screen's result to the screen that started it. */
    private void returnResult(Activity finished, Activity caller) {
        // The picker must have called finish before its result is read.
        assertTrue("the screen finishes with its result", driver.waitFor(finished::isFinishing));
        ShadowActivity shadow = shadowOf(finished);
        // The result goes to the caller's next for-result intent, which is taken off the queue, so
        // each call answers one pending request.
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent,
                shadow.getResultCode(), shadow.getResultIntent());
        driver.idle();
    }

    private void confirmDialog() {
        // Waits for the newest dialog to be showing and to have a confirm button before tapping
        // it.
        assertTrue(driver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        driver.idle();
    }

    /** Types the payment password into the password dialog's grid. */
    private void typePassword(String password) {
        // Waits for the password dialog, recognised by its grid view gpv_normail_twice.
        assertTrue("the payment password dialog shows", driver.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.gpv_normail_twice) != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup grid = dialog.findViewById(R.id.gpv_normail_twice);
        ((EditText) grid.getChildAt(0)).setText(password);
        // The whole password is set at once into the grid's first child, an EditText; idle lets
        // the dialog react to it.
        driver.idle();
    }

    /** The child view with the id in the list row that shows the text. */
    private View rowChild(Activity activity, String text, int id) {
        // A one-element array, because the lambda cannot assign a local; it carries the found view
        // out of the wait.
        View[] found = new View[1];
        assertTrue("a row shows " + text, driver.waitFor(() -> {
            // A missing label scrolls the window's views and the poll returns false, so waitFor
            // tries again.
            View label = find(activity.getWindow().getDecorView(), text);
            if (label == null) {
                scroll(activity.getWindow().getDecorView());
            }
            // Climbs from the label through its ancestors, and the innermost one containing the id
            // wins, which keeps the hit inside the label's own row. The climb stops below the
            // root, whose parent is not a View.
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

    // ---- server state ----

    private JsonObject lastOrder() {
        // The list is copied so its last element can be taken as the newest order; it must not be
        // empty.
        List<JsonElement> orders = new java.util.ArrayList<>();
        driver.server.list("orders").forEach(orders::add);
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    /**
     * Returns null when no code matches; callers call get on the result directly.
     */
    private JsonObject anticode(String code) {
        for (JsonElement e : driver.server.list("anticodes")) {
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Returns null when no order has the uuid.
     */
    private JsonObject order(String uuid) {
        for (JsonElement e : driver.server.list("orders")) {
            if (e.getAsJsonObject().get("uuid").getAsString().equals(uuid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private void setStock(long uid, long itemId, int stock) {
        // The change is made while holding the state object's lock, and every matching row gets
        // the value.
        synchronized (driver.server.state()) {
            for (JsonElement e : driver.server.list("stock")) {
                JsonObject row = e.getAsJsonObject();
                if (row.get("uid").getAsLong() == uid && row.get("item_id").getAsLong() == itemId) {
                    row.addProperty("stock", stock);
                }
            }
        }
    }

    /**
     * Sums every row for the account and item, so an item split over several rows counts as its
     * total; no rows give 0.
     */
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
