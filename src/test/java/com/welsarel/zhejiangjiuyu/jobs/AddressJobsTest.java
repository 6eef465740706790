/*
 * Drives the receiving-address screens through their UI against the driver's server. Each test
 * starts a new process, logs in, and taps its way to a screen with the Steps and Rows helpers. It
 * then checks the server's state JSON, not only what the screen shows. The private helpers build
 * the shared starting points: an opened address manager, and an add form filled from pasted text.
 * They also answer the photo picker's intent with a PNG written to the cache dir and look up
 * addresses in the state by id or by contact name. Several tests end by checking that the server
 * recorded no unknown paths.
 */
package com.welsarel.zhejiangjiuyu.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welsarel.zhejiangjiuyu.AppDriver;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.model.bean.DeliverChooseGoodsBean;
import com.welsarel.zhejiangjiuyu.model.bean.DeliverChooseGoodsModel;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.DeliverDataActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.HomeActivity;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.activity.AddAddressActivity;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.activity.AddressDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.activity.AddressManagerActivity;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.activity.ReceiveGoodsActivity;
import com.welsarel.zhejiangjiuyu.widget.MaterialTabLayout;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import static com.welsarel.zhejiangjiuyu.jobs.Rows.clickInDialog;
import static com.welsarel.zhejiangjiuyu.jobs.Rows.clickInRow;
import static com.welsarel.zhejiangjiuyu.jobs.Rows.dialogWith;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.click;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.logIn;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.newProcess;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.next;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.settle;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The receiving addresses: managing them, adding one, and picking one while ordering (data.json: 18001-18003). */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {

    /**
     * Made per test in setUp and stopped in tearDown.
     */
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        // Every test starts from newProcess, so no test depends on what an earlier test left
        // behind.
        newProcess(driver);
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /**
     * Setting a new default must clear the old one in the server state before the old default can
     * be deleted.
     */
    @Test
    public void manageAddresses_setTheDefault_delete_viewAClients() {
        AddressManagerActivity manager = openAddresses();
        // 18002 becomes the default, then the former default 18001 is deleted.
        clickInRow(driver, manager, "浙江省杭州市滨江区江南大道200号仓库", R.id.cb_set_def, 0);
        // The server is updated asynchronously after the tap, so its state is polled with waitFor
        // instead of read once.
        assertTrue(driver.waitFor(() -> address(18002).get("is_default").getAsInt() == 1));
        assertEquals(0, address(18001).get("is_default").getAsInt());
        // Deleting asks for confirmation first; the row goes only after the dialog's confirm
        // button is pressed.
        clickInRow(driver, manager, "浙江省杭州市西湖区文三路100号", R.id.tv_delete, 0);
        clickInDialog(driver, R.id.btn_dialog_confirm);
        // Both the server state and the list on screen are checked, so a list that is not
        // refreshed also fails.
        assertTrue(driver.waitFor(() -> address(18001) == null));
        assertTrue(driver.waitFor(() -> !AppDriver.texts(manager).contains("浙江省杭州市西湖区文三路100号")));

        // The tab layout's first child holds the tab views; index 1 is the second tab, whose rows
        // include the client address opened below.
        MaterialTabLayout tabs = manager.findViewById(R.id.tl_tab_layout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        clickInRow(driver, manager, "孙丽", R.id.ll_address, 0);
        AddressDetailActivity detail = next(driver, AddressDetailActivity.class);
        assertTrue(AppDriver.texts(detail).contains("漕溪北路8号"));
        assertTrue(AppDriver.texts(detail).contains("客户地址"));
        // An empty list means every request the screens sent matched a path the server knows.
        assertEquals("[]", driver.server.unknownPaths.toString());
    }

    @Test
    public void addAnAddress_pastedAndParsed_areaPicked_idCardPhotosUploaded() throws IOException {
        // The pasted text has already been split into name, phone, area and street.
        AddAddressActivity add = pastedAddress();
        assertEquals("浙江省 杭州市 西湖区", ((TextView) add.findViewById(R.id.et_area)).getText().toString());
        assertEquals("文三路188号", ((TextView) add.findViewById(R.id.et_area_detail)).getText().toString());

        // The area picker: 宁波市 鄞州区 instead.
        assertTrue(driver.waitFor(() -> {
            click(add, R.id.et_area);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        }));
        // The three texts are matched against the picker's lists in the order in which the lists
        // are found in its window.
        pick(ShadowDialog.getLatestDialog(), "浙江省", "宁波市", "鄞州区");
        assertEquals("浙江省 宁波市 鄞州区", ((TextView) add.findViewById(R.id.et_area)).getText().toString());

        type(add, R.id.tv_identity_card_number, "330102199001011234");
        // Granted before the photo areas are tapped.
        shadowOf(driver.app).grantPermissions(Manifest.permission.CAMERA);
        File face = picture("face.png");
        File back = picture("back.png");
        choosePhoto(add, R.id.rl_face_area, face);
        choosePhoto(add, R.id.rl_other_area, back);
        click(add, R.id.btn_confirm);

        // The saved record must carry the city picked above rather than the parsed one, and both
        // ID-card image names must resolve to files uploaded to the server.
        assertTrue("the address is saved", driver.waitFor(() -> addressOf("张三") != null));
        JsonObject saved = addressOf("张三");
        assertEquals("宁波市", saved.get("city").getAsString());
        assertEquals("13912345678", saved.get("phone").getAsString());
        assertEquals("1", saved.get("ismy").getAsString());
        assertTrue("the ID-card photos went to the storage", driver.server.uploaded(saved.get("id_img").getAsString()) != null
                && driver.server.uploaded(saved.get("id_img_side").getAsString()) != null);
        assertEquals("[]", driver.server.unknownPaths.toString());
    }

    @Test
    public void addAnAddress_withOnlyTheIdCardsFacePhoto_isSaved() throws IOException {
        AddAddressActivity add = pastedAddress();
        type(add, R.id.tv_identity_card_number, "330102199001011234");
        shadowOf(driver.app).grantPermissions(Manifest.permission.CAMERA);
        choosePhoto(add, R.id.rl_face_area, picture("face.png"));
        click(add, R.id.btn_confirm);

        assertTrue("the address is saved", driver.waitFor(() -> addressOf("张三") != null));
        JsonObject saved = addressOf("张三");
        assertNotNull("the face photo went to the storage", driver.server.uploaded(saved.get("id_img").getAsString()));
        assertEquals("no back side is sent", "", saved.get("id_img_side").getAsString());
    }

    /**
     * The detail screen stays open under the editor, so it must show the new street once the edit
     * returns.
     */
    @Test
    public void editAnAddressFromItsDetail() {
        AddressManagerActivity manager = openAddresses();
        clickInRow(driver, manager, "浙江省杭州市滨江区江南大道200号仓库", R.id.ll_address_area, 0);
        AddressDetailActivity detail = next(driver, AddressDetailActivity.class);
        click(detail, R.id.tv_edit);
        AddAddressActivity edit = next(driver, AddAddressActivity.class);
        type(edit, R.id.et_area_detail, "江南大道300号");
        click(edit, R.id.btn_confirm);
        assertTrue(driver.waitFor(() -> "江南大道300号".equals(address(18002).get("address").getAsString())));
        assertTrue("the detail shows the change", driver.waitFor(() ->
                "江南大道300号".contentEquals(((TextView) detail.findViewById(R.id.tv_area_detail)).getText())));
    }

    /**
     * The name is checked before the phone, so each tap yields only its own toast; settle then
     * leaves time for any late request before the form and the server's address count are checked.
     */
    @Test
    public void anAddressWithoutNameOrPhoneIsRefused() {
        AddressManagerActivity manager = openAddresses();
        click(manager, R.id.btn_add_address);
        AddAddressActivity add = next(driver, AddAddressActivity.class);
        int before = driver.server.state().getAsJsonArray("addresses").size();
        type(add, R.id.et_phone, "13912345678");
        click(add, R.id.btn_confirm);
        assertTrue(driver.toastShown("请输入收货人姓名"));
        type(add, R.id.et_name, "张三");
        type(add, R.id.et_phone, "");
        click(add, R.id.btn_confirm);
        assertTrue(driver.toastShown("请输入收货人手机号"));
        settle(driver, 500);
        assertFalse(add.isFinishing());
        assertEquals(before, driver.server.state().getAsJsonArray("addresses").size());
    }

    /**
     * Picking a row in ReceiveGoodsActivity finishes it with a result, and that result must refill
     * the order form's address line.
     */
    @Test
    public void pickTheReceivingAddressWhileOrdering() {
        logIn(driver, "13800000001", "abc123");
        // The goods screen hands its choice on to the order form.
        DeliverChooseGoodsBean tea = new Gson().fromJson("{item_id:1,item_title:'养生茶礼盒',stock:500,price:'198.00',"
                + "attr:[],specVidList:[]}", DeliverChooseGoodsBean.class);
        ArrayList<DeliverChooseGoodsModel> goods = new ArrayList<>();
        goods.add(new DeliverChooseGoodsModel(tea, 1));
        // Started from whichever screen the login left current, with one boxed item and a count of
        // 1.
        DeliverDataActivity.start(driver.current, goods, "HomeActivity");
        DeliverDataActivity order = next(driver, DeliverDataActivity.class);
        assertTrue("the default address is filled in", driver.waitFor(() ->
                "收货地址：浙江省杭州市西湖区文三路100号".contentEquals(((TextView) order.findViewById(R.id.tv_detail_address)).getText())));

        click(order, R.id.ll_address_area);
        // Peeked before next() opens the screen, so the result below can be delivered against this
        // same request.
        Intent asked = shadowOf(driver.app).peekNextStartedActivity();
        ReceiveGoodsActivity receive = next(driver, ReceiveGoodsActivity.class);
        clickInRow(driver, receive, "浙江省杭州市滨江区江南大道200号仓库", R.id.ll_address_area, 0);
        assertTrue(receive.isFinishing());
        // Robolectric does not hand one activity's result to another by itself, so the picked
        // result is passed to the order screen here.
        shadowOf(order).receiveResult(asked, shadowOf(receive).getResultCode(), shadowOf(receive).getResultIntent());
        assertEquals("收货地址：浙江省杭州市滨江区江南大道200号仓库",
                ((TextView) order.findViewById(R.id.tv_detail_address)).getText().toString());
    }

    /** With the identity switch on, a new address whose pasted text has filled the form. */
    private AddAddressActivity pastedAddress() {
        enableIdentity();
        AddressManagerActivity manager = openAddresses();
        click(manager, R.id.btn_add_address);
        AddAddressActivity add = next(driver, AddAddressActivity.class);
        type(add, R.id.et_Identification, "张三 13912345678 浙江省杭州市西湖区文三路188号");
        click(add, R.id.btn_Identification);
        assertTrue("the pasted text fills the form", driver.waitFor(() ->
                "张三".contentEquals(((TextView) add.findViewById(R.id.et_name)).getText())));
        return add;
    }

    /** Logs in as 王芳 and opens the address manager from the mine tab. */
    private AddressManagerActivity openAddresses() {
        HomeActivity home = logIn(driver, "13800000001", "abc123");
        click(home, R.id.rl_mine);
        settle(driver, 500);
        click(home, R.id.ll_take_goods);
        AddressManagerActivity manager = next(driver, AddressManagerActivity.class);
        assertNotNull(manager);
        return manager;
    }

    /** The business turns on cross-border shipping, which asks for the receiver's ID card. */
    private void enableIdentity() {
        // Writes straight into the server's state JSON; "disable" false turns the overseas_buy
        // switch on.
        driver.server.state().getAsJsonObject("switches").getAsJsonObject("overseas_buy").addProperty("disable", false);
    }

    /** Taps the photo area, chooses the album, and plays the gallery: the picture chosen is `file`. */
    private void choosePhoto(AddAddressActivity add, int area, File file) {
        click(add, area);
        Dialog choice = dialogWith(driver, R.id.listView);
        ListView list = choice.findViewById(R.id.listView);
        // The rows are filled in asynchronously, so clicking before they exist would find no
        // child.
        assertTrue(driver.waitFor(() -> list.getChildCount() > 0));
        list.getChildAt(0).findViewById(R.id.ll_content).performClick(); // 从相册选择
        assertTrue(driver.waitFor(() -> shadowOf(driver.app).peekNextStartedActivity() != null));
        // get (not peek) removes the intent, so a later peek in the same test sees only what
        // starts after this point.
        Intent picker = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(MatisseActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getAbsolutePath());
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        driver.idle();
    }

    /**
     * A 40×30 bitmap filled with one colour and written as a PNG to the app's cache dir; PNG is
     * lossless, so the quality value 100 has no effect.
     */
    private File picture(String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        File file = new File(driver.app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Chooses the option with each text in the picker's lists, in order, and confirms. */
    private void pick(Dialog dialog, String... options) {
        int column = 0;
        for (ListView list : views(dialog.getWindow().getDecorView(), ListView.class, new ArrayList<>())) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                View row = list.getAdapter().getView(i, null, list);
                if (options[column].contentEquals(((TextView) row).getText())) {
                    list.performItemClick(row, i, i);
                    driver.idle();
                }
            }
            column++;
        }
        for (TextView text : views(dialog.getWindow().getDecorView(), TextView.class, new ArrayList<>())) {
            if (driver.app.getString(R.string.pickerview_submit).contentEquals(text.getText())) {
                text.performClick();
            }
        }
        driver.idle();
    }

    /**
     * Depth-first; it does not descend into a ListView, so list rows are never collected and pick
     * reads them from the adapter instead. The cast is safe because isInstance checks each view
     * first.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> ArrayList<T> views(View view, Class<T> type, ArrayList<T> out) {
        if (type.isInstance(view)) {
            out.add((T) view);
        }
        if (view instanceof ViewGroup && !(view instanceof ListView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
        return out;
    }

    /**
     * Null when no address in the server state has this id, which is what the delete check waits
     * for.
     */
    private JsonObject address(long id) {
        for (JsonElement e : driver.server.state().getAsJsonArray("addresses")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The first address whose contacts field equals the name, or null while none is saved yet.
     */
    private JsonObject addressOf(String contacts) {
        for (JsonElement e : driver.server.state().getAsJsonArray("addresses")) {
            if (contacts.equals(e.getAsJsonObject().get("contacts").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
