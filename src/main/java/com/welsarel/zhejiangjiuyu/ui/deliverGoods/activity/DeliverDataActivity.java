/*
 * Lets the user confirm a batch shipment of chosen goods and submit it through
 * DeliverOrderPresenter, either by courier to a receiving address or as self pickup. The goods
 * arrive serialized in the start intent, and the presenter supplies the default address. Each
 * change to the address, delivery type or quantity runs updateOrderState, which rebuilds
 * comma-joined item and stock strings and asks the presenter for freight options; showFreightList
 * turns those options into radio buttons. The confirm button opens a dialog, and
 * checkPaymentAndPost then checks the balance and, when the payment switch is on, asks for a
 * fingerprint or the payment password before postOrder sends the order. Shared fields such as
 * canPost, deliverType, address, freightList and the selected freight tie these steps together,
 * and the presenter callbacks re-enter the flow.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.commonlibrary.util.KeyboardUtils;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.event.CountHolder;
import com.welsarel.zhejiangjiuyu.event.VisibilityFlag;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract.DeliverOrderContract;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter.DeliverOrderPresenter;
import com.welsarel.zhejiangjiuyu.util.ACache;
import com.welsarel.zhejiangjiuyu.util.AesCrypto;
import com.welsarel.zhejiangjiuyu.util.AnalyticsEvents;
import com.welsarel.zhejiangjiuyu.util.DensityUtils;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.KeyboardHeightHelper;
import com.welsarel.zhejiangjiuyu.util.SharedPrefsUtil;
import com.welsarel.zhejiangjiuyu.util.StatusBarUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.model.bean.AddressBean;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;
import com.welsarel.zhejiangjiuyu.model.bean.DeliverChooseGoodsBean;
import com.welsarel.zhejiangjiuyu.model.bean.DeliverChooseGoodsModel;
import com.welsarel.zhejiangjiuyu.model.bean.FreightBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.PostOrderGoodsItemModel;
import com.welsarel.zhejiangjiuyu.model.bean.SwitchBean;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.adpater.DeliverDataItemAdapter;
import com.welsarel.zhejiangjiuyu.ui.main.adapter.DividerItemDecoration;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.activity.ReceiveGoodsActivity;
import com.welsarel.zhejiangjiuyu.ui.setting.activity.ForgetSafePasswordActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamSumStockActivity;
import com.welsarel.zhejiangjiuyu.widget.OrderNoticePopup;
import com.welsarel.zhejiangjiuyu.widget.dialog.CommonDialog;
import com.welsarel.zhejiangjiuyu.widget.gridpasswordview.GridPasswordView;
import com.google.gson.Gson;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//批量发货确认订单
public class DeliverDataActivity extends BaseMvpActivity<DeliverOrderPresenter>
        implements DeliverOrderContract.DeliverDataView {

    @BindView(R.id.nsc_content)
    NestedScrollView nscContent;

    @BindView(R.id.ll_address_area)
    LinearLayout mAddressArea;//地址确认信息区域

    @BindView(R.id.ll_address_empty_area)
    LinearLayout mAddressEmptyArea;//收货地址为空的布局

    @BindView(R.id.tv_receive_name)
    TextView mReceiveName;//收货人姓名

    @BindView(R.id.tv_phone_num)
    TextView mPhoneNum;//收货人手机号码

    @BindView(R.id.tv_detail_address)
    TextView mDetailAddress;//收货人详细地址

    @BindView(R.id.rl_goods)
    RecyclerView rlGoods;

    /**
     * Its text is sent unchanged as the remark field in postOrder.
     */
    @BindView(R.id.et_remark)
    EditText etRemark;

    @BindView(R.id.order_pick_up_self)
    RadioButton mOrderPickUpSelf;//自提

    @BindView(R.id.quick_deliver)
    RadioButton mQuickDeliver;//快递

    @BindView(R.id.delivery_radio_group)
    RadioGroup mDeliveryRadioGroup;//发货方式类型radio group

    /**
     * Holds no buttons in the layout; showFreightList creates one per freight option at runtime.
     */
    @BindView(R.id.express_radio_group)
    RadioGroup mExpressRadioGroup;//具体物流方式类型列表

    @BindView(R.id.order_goods_freight_sum_hint)
    TextView mOrderGoodsFreightSumHint;//物流合计的提示内容

    @BindView(R.id.freight_total_hint)
    TextView mFreightTotalHint;//无可用物流时的运费提示

    @BindView(R.id.goods_weight_sum)
    TextView mGoodsWeightSum;//共重量

    @BindView(R.id.freight_total)
    TextView mFreightTotal;//总金额

    @BindView(R.id.btn_confirm)
    Button mConfirmButton;//发货按钮;

    @BindView(R.id.confirm_order_all)
    LinearLayout mConfirmOrderAll;

    @BindView(R.id.address_area_all)
    LinearLayout mAddressAreaAll;//发货地址区域

    @BindView(R.id.goods_info_area)
    LinearLayout mGoodsInfoArea;//商品信息区域

    @BindView(R.id.freight_total_area)
    LinearLayout mFreightTotalArea;//总运费区域

    /**
     * Notice icon; setupViews hides it when there is no notice text and otherwise makes a click
     * toggle the notice popup.
     */
    @BindView(R.id.views_notice)
    ImageView mNoticeView;

    @BindView(R.id.identity_info_area)
    LinearLayout mIdentityInfoArea;//身份证信息区域

    @BindView(R.id.tv_identity_number)
    TextView mTvIdentityNumber;//身份证号

    @BindView(R.id.iv_color_line)
    ImageView mIvColorLine;//快递方式下显示的彩色线

    /**
     * Freight options from the last showFreightList call; stays null until the presenter first
     * answers. An entry's position is also the id of its radio button, so an express checkedId
     * indexes straight into this list.
     */
    List<FreightBean> freightList = null;//物流列表

    /**
     * Request code passed to ReceiveGoodsActivity; onActivityResult takes an address only when the
     * answer comes back with this code and RESULT_OK.
     */
    public int addressRequestCode = 101;

    private int deliverType = 1;//发货方式。1=快递，0=自提

    /**
     * Copied from the selected FreightBean's isbalance; when it is 0 and the type is courier,
     * checkPaymentAndPost stops with a toast instead of verifying or posting.
     */
    private int balanceEnough = 0;//判断是否能够支付运费

    /**
     * Goods rows shown in the list; each bean's chooseNum is the quantity that gets priced and
     * submitted.
     */
    private ArrayList<DeliverChooseGoodsBean> goodsBeans = new ArrayList<>();

    /**
     * Rebuilt by buildGoodsModels on each updateOrderState call, with one entry per item id
     * holding the summed quantity.
     */
    private ArrayList<DeliverChooseGoodsModel> goodsModels = new ArrayList<>();

    private AddressBean address = null;

    /**
     * Comma-joined ids and quantities of goods with a nonzero amount, built in the same order so
     * position k in one matches position k in the other; requestStock sends them as item_id and
     * stock.
     */
    StringBuilder itemIdsBuilder = new StringBuilder();
    StringBuilder stockBuilder = new StringBuilder();

    /**
     * Set just before submission and sent as since: for courier orders it follows the address's
     * ismy flag, for pickup it is 1.
     */
    private int isSince;//1=自提，0=快递

    /**
     * Created once with the activity instance and sent with every submitOrder call made from this
     * screen.
     */
    private String uuid = StringUtil.createTimeStampWith6RandomDigits();

    DeliverDataItemAdapter goodsAdapter = null;

    /**
     * Gates both the confirm dialog and postOrder. It is set false when no goods have a quantity,
     * no address exists, the address is deleted, or freight reports no usable delivery.
     * refreshAddressView, updateOrderState and showFreightList set it true again.
     */
    boolean canPost = true;//是否可以提交订单

    /**
     * Index into freightList of the chosen option; starts at 0 and is reset to 0 when a remembered
     * delivery is missing from a new list.
     */
    int selectedExpress = 0;//选中的快递的位置

    /**
     * While false, updateOrderState still rebuilds the item strings but skips both requestStock
     * and the freight reset branch.
     */
    boolean stockCheckEnabled = true;//是否重新计算商品运费。键盘弹出时不计算

    /**
     * Read by postOrder for the delivery value; the express listener and showFreightList set it.
     */
    FreightBean selectedFreight = null;//选中的物流

    /**
     * Kept across freight refreshes so that showFreightList can reselect the same delivery in a
     * new list through findFreightIndex.
     */
    String selectedDelivery;//选中的物流方式

    /**
     * 指纹识别相关
     */
    boolean fingerprintSupported = false;
    /**
     * Dialogs are held in fields so that listeners created at different times can dismiss each
     * other; for example, the fingerprint failure dialog closes fingerprintDialog before opening
     * the password dialog.
     */
    CommonDialog authFailDialog;
    CommonDialog wrongPasswordDialog;
    CommonDialog safePasswordDialog;
    CommonDialog fingerprintDialog;

    /**
     * Replaced each time showPasswordDialog builds a dialog; onPasswordError clears it after a
     * wrong entry.
     */
    GridPasswordView passwordView;
    /**
     * Created in initFingerprint; onDestroy, the fingerprint dialog's close icon and the
     * fallback-to-password paths cancel identification on it.
     */
    FingerprintIdentify fingerprintIdentify;
    /********指纹识别相关完***********/

    List<FreightBean.Item> freightItems;//可以免运费的商品list

    /**
     * Built in setupViews from the business order notice text; the notice icon toggles it, and
     * showNoticeWhenReady opens it on the first visit.
     */
    OrderNoticePopup noticePopup = null;

    /**
     * Main-thread handler that showNoticeWhenReady uses to poll until the layout is ready.
     */
    Handler mHandler;

    /**
     * Handler.postDelayed treats it as milliseconds, so the layout check repeats about every 5 ms
     * until the content has a size.
     */
    int noticeDelay = 5;//订单公告重试间隔，毫秒

    /**
     * Opened in setupViews; holds the order_page_is_first_open marker that stops the notice from
     * opening automatically again.
     */
    ACache cache = null;

    /**
     * Mirrors whether overseas buying is enabled in SwitchBean. It controls the identity number
     * row and whether id_number is submitted, and it stays false when SwitchBean has no instance.
     */
    private boolean identityEnabled = false;

    /**
     * Closes the soft keyboard first so it is not left open when the activity finishes.
     */
    @OnClick
    public void back(){
        //关闭键盘
        KeyboardUtils.hideSoftInput(activity);
        finish();
    }

    /**
     * Builds the launch intent: the goods list goes into the extras bundle under goods, and
     * channel goes under from, which onOrderSuccess reads later to choose the next screen.
     */
    public static void start(Context context, ArrayList<DeliverChooseGoodsModel> goods, String channel) {
        Intent intent = new Intent(context, DeliverDataActivity.class);

        Bundle bundle = new Bundle();

        bundle.putSerializable("goods", goods);

        intent.putExtra("from", channel);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarColorCompat(this, -1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deliver_data;
    }

    @Override
    protected void initViews() {
        // Registers for EventBus so that onAddressChange receives address deletions; onDestroy
        // unregisters it.
        EventBusUtil.register(this);
        // Goods must be loaded before setupViews, because setupViews leads to updateOrderState and
        // the keyboard listener, both of which read goodsBeans and goodsAdapter.
        initGoodsList();
        setupViews();
    }

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }


    @Override
    protected void onDestroy() {
        // Unregisters from EventBus and stops any fingerprint identification still running, so
        // that neither reaches this activity after destruction.
        super.onDestroy();
        EventBusUtil.unregister(this);
        if (fingerprintIdentify != null) {
            fingerprintIdentify.cancelIdentify();
        }
    }

    /**
     * Copies each incoming model's num into its bean's chooseNum, so from here on the bean alone
     * carries the selected quantity; the adapter shows those beans in a vertical list with
     * dividers.
     */
    private void initGoodsList() {
        List<DeliverChooseGoodsModel> models = (List<DeliverChooseGoodsModel>) getIntent().getSerializableExtra
                ("goods");

        for (DeliverChooseGoodsModel model : models) {
            // The adapter and the order code both read chooseNum, not the model's num.
            model.getGoodsBean().setChooseNum(model.getNum());

            goodsBeans.add(model.getGoodsBean());
        }

        goodsAdapter = new DeliverDataItemAdapter(goodsBeans);

        goodsAdapter.bindToRecyclerView(rlGoods);

        rlGoods.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        DividerItemDecoration decoration = new DividerItemDecoration(this, 1);
        rlGoods.addItemDecoration(decoration);

        rlGoods.setAdapter(goodsAdapter);

        // Nested scrolling is turned off so the list scrolls as part of the surrounding
        // NestedScrollView.
        rlGoods.setNestedScrollingEnabled(false);
    }

    /**
     * Wires the screen once the goods list exists: order notice, fingerprint support,
     * keyboard-hiding touch handlers, delivery and express listeners, the keyboard watcher and the
     * identity row. It then requests the default address, which starts the freight pricing chain.
     */
    private void setupViews() {
        cache = ACache.get(activity);
        mHandler = new Handler();

        String noticeContent = "";
        // The notice text falls back to an empty string when there is no BusinessBean instance or
        // no notice, and an empty text hides the notice icon below.
        if (BusinessBean.getInstance() != null)
            noticeContent = StringUtil.nullToEmpty(BusinessBean.getInstance().getOrder_notice());
        noticePopup = new OrderNoticePopup(activity, noticeContent);

        if (!StringUtil.isNull(noticeContent)) {
            mNoticeView.setVisibility(View.VISIBLE);

            // Opens the notice automatically only when the cache has no first-open marker;
            // showNoticeWhenReady writes that marker once the popup has been shown.
            if (cache.getAsString("order_page_is_first_open") == null) {
                showNoticeWhenReady();
            }
        } else {
            mNoticeView.setVisibility(View.GONE);
        }

        /***********************指纹识别相关**************************/
        initFingerprint();
        /***********************指纹识别相关完**************************/

        mConfirmOrderAll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each of these three listeners closes the keyboard on any touch and returns
                // false, so the touch still goes on to scrolling and clicks.
                KeyboardUtils.hideSoftInput(DeliverDataActivity.this);
                return false;
            }
        });

        rlGoods.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideSoftInput(DeliverDataActivity.this);
                return false;
            }
        });

        nscContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideSoftInput(DeliverDataActivity.this);
                return false;
            }
        });

        // Courier is checked before the delivery listener is attached, so setting this default
        // does not run the listener; deliverType already starts at 1 to match.
        mQuickDeliver.setChecked(true);

        mDeliveryRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Courier branch: shows the address and freight sections and shows the goods
                // section only when an address exists. It then recomputes the order and restores
                // free-shipping marks from the last freight data.
                if (checkedId == mQuickDeliver.getId()) {
                    mIvColorLine.setVisibility(View.VISIBLE);

                    if (identityEnabled)
                        mIdentityInfoArea.setVisibility(View.VISIBLE);//身份证信息区域
                    else
                        mIdentityInfoArea.setVisibility(View.GONE);

                    deliverType = 1;
                    mAddressAreaAll.setVisibility(View.VISIBLE);
                    if (address != null) {
                        mGoodsInfoArea.setVisibility(View.VISIBLE);
                    } else {
                        mGoodsInfoArea.setVisibility(View.GONE);
                    }

                    mFreightTotalArea.setVisibility(View.VISIBLE);

                    // Runs after deliverType changes because updateOrderState branches on it:
                    // courier may request freight, while pickup only recolours the confirm button.
                    updateOrderState();

                    setAllGoodsFree(true);
                } else {
                    // Pickup branch: hides the address, goods info and freight sections, and
                    // setAllGoodsFree(false) clears every free-shipping mark because no freight
                    // applies.
                    mIvColorLine.setVisibility(View.GONE);

                    mIdentityInfoArea.setVisibility(View.GONE);//身份证信息区域

                    deliverType = 0;
                    mAddressAreaAll.setVisibility(View.GONE);
                    mGoodsInfoArea.setVisibility(View.GONE);
                    mFreightTotalArea.setVisibility(View.GONE);

                    updateOrderState();

                    setAllGoodsFree(false);
                }
            }
        });

        mExpressRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Button ids were set to list positions in showFreightList, so checkedId is also
                // the index into freightList.
                selectedExpress = checkedId;
                selectedFreight = freightList.get(selectedExpress);
                selectedDelivery = selectedFreight.getDelivery();

                // Every button is first reset to grey text and the unchecked icon; then only the
                // checked one gets the normal text colour and the checked icon.
                Drawable unCheckBg = getResources().getDrawable(R.drawable.icon_order_uncheck_bg);
                unCheckBg.setBounds(0, 0, unCheckBg.getIntrinsicHeight(), unCheckBg.getIntrinsicWidth());

                Drawable checkBg = getResources().getDrawable(R.drawable.icon_order_check_bg);
                checkBg.setBounds(0, 0, checkBg.getIntrinsicHeight(), checkBg.getIntrinsicWidth());

                int childCount = group.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    RadioButton button = (RadioButton) group.getChildAt(i);
                    button.setTextColor(getResources().getColor(R.color.text_8c));
                    button.setCompoundDrawables(unCheckBg, null, null, null);
                }

                RadioButton button = (RadioButton) findViewById(checkedId);
                button.setTextColor(getResources().getColor(R.color.text));
                button.setCompoundDrawables(checkBg, null, null, null);

                // The weight falls back to 0 when the freight has none.
                mGoodsWeightSum.setText(StringUtil.defaultIfNull(selectedFreight.getWeight(), "0") +
                        "Kg");

                // The amount text is split at the first dot: everything up to and including the
                // dot uses order_money_prefix, and the rest uses order_money_suffix. For freight
                // 12.5 the text is ￥12.5, so ￥12. gets the prefix style and 5 gets the suffix
                // style.
                String freightText = "￥" + selectedFreight.getFreight();
                SpannableString freightString = new SpannableString(freightText);
                freightString.setSpan(new TextAppearanceSpan(DeliverDataActivity.this, R.style
                                .order_money_prefix), 0,
                        freightText.indexOf(".") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                freightString.setSpan(new TextAppearanceSpan(DeliverDataActivity.this, R.style
                                .order_money_suffix),
                        freightText.indexOf(".") + 1, freightText.length(), Spanned
                                .SPAN_EXCLUSIVE_EXCLUSIVE);
                mFreightTotal.setText(freightString, TextView.BufferType.SPANNABLE);

                // Stored for checkPaymentAndPost, where 0 blocks a courier submission.
                balanceEnough = selectedFreight.getIsbalance();

                // Rebuilds the amount spans on all express buttons to match the new selection.
                highlightExpress(selectedExpress);
            }
        });

        /**
         * 键盘弹出时暂停运费计算，收起后按输入的数量重新计算
         */
        KeyboardHeightHelper.attach(this, new KeyboardHeightHelper
                .KeyboardListener() {
            @Override
            public void onKeyboardShown(int height) {
                // While the keyboard is open, quantity edits must not trigger freight requests.
                stockCheckEnabled = false;
            }

            @Override
            public void onKeyboardHidden(int height) {
                // Pricing is re-enabled before onGoodsNumChanged runs, because it ends in
                // updateOrderState, which requests freight only while stockCheckEnabled is true.
                stockCheckEnabled = true;
                onGoodsNumChanged();
            }
        });

        mNoticeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticePopup.toggleDropDown(mNoticeView);
            }
        });

        // SwitchBean decides whether the identity row shows; with no SwitchBean instance,
        // identityEnabled stays false and the row's visibility is left unchanged.
        if (SwitchBean.getInstance() != null) {
            if (!SwitchBean.getInstance().getOverseas_buy().isDisable()) {
                mIdentityInfoArea.setVisibility(View.VISIBLE);
                identityEnabled = true;
            } else {
                mIdentityInfoArea.setVisibility(View.GONE);
                identityEnabled = false;
            }
        }

        // Called last so that every view and listener is in place. The presenter answers through
        // showDefaultAddress, which leads to refreshAddressView, updateOrderState, requestStock
        // and finally showFreightList.
        presenter.loadDefaultAddress();
    }

    /**
     * Handles the confirm button and both address areas. Confirm opens a confirmation dialog whose
     * OK button runs checkPaymentAndPost; the address areas open the address picker.
     */
    @OnClick(value = {R.id.btn_confirm, R.id.ll_address_area, R.id.ll_address_empty_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                /**
                 * 快递：需要地址和运费信息，确认运费后进入支付验证
                 * 自提：确认上门取货后进入支付验证
                 */
                if (deliverType == 1) {
                    // Courier checks run in order: an address is required first, then a freight
                    // list. A list that exists but is empty shows nothing at all, because the
                    // dialog is built only for a non-empty list.
                    if (address == null) {
                        ToastUtil.showCenterToast("请选择地址");
                        return;
                    }

                    if (freightList == null) {
                        ToastUtil.showCenterToast("运费信息未更新成功");
                        return;
                    }

                    if (canPost) {
                            // confirm_post_order_str is a format template, and the freight of the
                            // selected entry fills its placeholder.
                            String confirmPostOrderStr = getString(R.string.confirm_post_order_str);

                            if (freightList != null && freightList.size() > 0) {
                                confirmPostOrderStr = String.format(confirmPostOrderStr, freightList.get
                                        (selectedExpress).getFreight());

                                final CommonDialog confirmDialog = new CommonDialog(activity,
                                        R.layout.dialog_bg_white);
                                confirmDialog.setCancelable(true);
                                confirmDialog.setTextViewText(R.id.tv_dialog_title, getString(R.string.post_order));
                                confirmDialog.setTextViewText(R.id.tv_dialog_describe, confirmPostOrderStr);

                                confirmDialog.setViewClickListener(R.id.btn_dialog_cancel, new View
                                        .OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (confirmDialog != null) {
                                            confirmDialog.dismiss();
                                        }
                                    }
                                });

                                confirmDialog.setViewClickListener(R.id.btn_dialog_confirm, new View
                                        .OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // checkPaymentAndPost runs before this dialog is
                                        // dismissed, so any fingerprint or password dialog it
                                        // opens appears while this one closes.
                                        checkPaymentAndPost();
                                        confirmDialog.dismiss();
                                    }
                                });


                                confirmDialog.show();
                            }
                    }

                } else {
                    // Pickup needs no address or freight, only canPost, which updateOrderState
                    // sets from whether any goods have a nonzero quantity.
                    if (canPost) {//自提
                        final CommonDialog confirmDialog = new CommonDialog(activity, R.layout
                                .dialog_bg_white);
                        confirmDialog.setCancelable(true);
                        confirmDialog.setTextViewText(R.id.tv_dialog_title, getString(R.string.post_order));
                        confirmDialog.setTextViewText(R.id.tv_dialog_describe, getString(R.string
                                .visit_claim_goods_dialog));

                        confirmDialog.setViewClickListener(R.id.btn_dialog_cancel, new View
                                .OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (confirmDialog != null) {
                                    confirmDialog.dismiss();
                                }
                            }
                        });

                        confirmDialog.setViewClickListener(R.id.btn_dialog_confirm, new View
                                .OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                checkPaymentAndPost();
                                confirmDialog.dismiss();
                            }
                        });


                        confirmDialog.show();
                    }
                }
                break;

            case R.id.ll_address_area:
                // Both address areas open ReceiveGoodsActivity with the from_deliver_data extra
                // and wait for a picked address under addressRequestCode.
                Intent intent2 = new Intent(this, ReceiveGoodsActivity.class);
                intent2.putExtra("from_deliver_data", "from_deliver_data");
                startActivityForResult(intent2, addressRequestCode);

                break;

            case R.id.ll_address_empty_area:
                Intent intent3 = new Intent(this, ReceiveGoodsActivity.class);
                intent3.putExtra("from_deliver_data", "from_deliver_data");
                startActivityForResult(intent3, addressRequestCode);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to the address request replaces the address; the picked bean
        // comes back under get_address_bean.
        if (requestCode == addressRequestCode && resultCode == RESULT_OK) {
            address = (AddressBean) data.getSerializableExtra("get_address_bean");
            refreshAddressView();
        }
    }

    /**
     * Shows the address card when an address is set and enables posting, then lets
     * updateOrderState confirm or revoke that by pricing the goods. It does nothing when address
     * is null.
     */
    private void refreshAddressView() {
        if (address != null) {
            mAddressArea.setVisibility(View.VISIBLE);
            mAddressEmptyArea.setVisibility(View.GONE);
            mGoodsInfoArea.setVisibility(View.VISIBLE);

            canPost = true;
            mConfirmButton.setBackgroundColor(getResources().getColor(R.color.theme_bg_blue));

            mReceiveName.setText(StringUtil.nullToEmpty(address.getContacts()));
            mPhoneNum.setText(StringUtil.nullToEmpty(address.getPhone()));
            // Province, city and area are null-guarded and joined without separators, followed by
            // the street address, and the result fills the receive_address_prefix_str template.
            String detailAddress = String.format(getString(R.string.receive_address_prefix_str),
                    StringUtil.nullToEmpty(address.getProvince()) + StringUtil.nullToEmpty(address.getCity())
                            + StringUtil.nullToEmpty(address.getArea()) + address.getAddress());
            mDetailAddress.setText(detailAddress);

            // The identity number is shown only when overseas buying is enabled.
            if (identityEnabled)
                mTvIdentityNumber.setText(address.getId_number());

            updateOrderState();
        }
    }

    /**
     * Listens on the main thread for CountHolder events. When the count equals the current address
     * id, the address is treated as deleted and the screen returns to the empty-address state with
     * posting disabled. Events for other ids, or events arriving with no address set, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressChange(CountHolder countHolder) {

        if (address == null) {
            return;
        }

        if (address.getId() == countHolder.getCount()) {
            /**
             * 是作为地址被删除了的
             */
            address = null;
            mAddressArea.setVisibility(View.GONE);
            mAddressEmptyArea.setVisibility(View.VISIBLE);
            mGoodsInfoArea.setVisibility(View.GONE);
            mFreightTotal.setText("￥0");

            canPost = false;
            mConfirmButton.setBackgroundColor(getResources().getColor(R.color.button_unclick));
        }
    }

    /**
     * Sends the joined item ids and quantities, plus the address's province, city and area, for
     * freight calculation. The address must be non-null, which updateOrderState checks before
     * calling this. The two builders go into the map as StringBuilder objects.
     */
    private void requestStock() {
        Map<String, Object> map = new HashMap<>();

        map.put("item_id", itemIdsBuilder);
        map.put("stock", stockBuilder);
        map.put("province", address.getProvince());
        map.put("city", address.getCity());
        map.put("area", address.getArea());

        presenter.loadFreight(map);
    }

    /**
     * Builds and submits the order when canPost is true. Each goods row becomes one item with id,
     * stock taken from chooseNum and, when the row has spec values, composer_vid; Gson serializes
     * the list into the item field.
     */
    private void postOrder() {
        if (canPost) {
            List<PostOrderGoodsItemModel> goodsItemModels = new ArrayList<>();

            for (DeliverChooseGoodsBean goodsBean : goodsBeans) {
                PostOrderGoodsItemModel goodsItemModel = new PostOrderGoodsItemModel();
                goodsItemModel.setId(String.valueOf(goodsBean.getItem_id()));
                goodsItemModel.setStock(String.valueOf(goodsBean.getChooseNum()));

                // Spec value ids are joined with commas and the trailing comma is removed, so [3,
                // 8] gives 3,8.
                List<Integer> vidList = goodsBean.getSpecVidList();
                if (vidList != null && vidList.size() > 0) {
                    StringBuilder vidBuilder = new StringBuilder();
                    for (int id : vidList) {
                        vidBuilder.append(id + ",");
                    }
                    vidBuilder.deleteCharAt(vidBuilder.length() - 1);

                    goodsItemModel.setComposer_vid(vidBuilder.toString());
                }

                goodsItemModels.add(goodsItemModel);
            }

            Gson gson = new Gson();
            String json = gson.toJson(goodsItemModels);
            Map<String, Object> map = new HashMap<>();

            map.put("item", json);
            // is_send carries deliverType: 1 for courier, 0 for pickup.
            map.put("is_send", deliverType);
            map.put("remark", etRemark.getText().toString());
            map.put("uuid", uuid);

            // Courier orders add the receiver's fields and the chosen delivery; selectedFreight is
            // read here, so a freight list must have been shown before this runs.
            if (deliverType == 1) {
                map.put("name", StringUtil.nullToEmpty(address.getContacts()));//收货人姓名
                map.put("mobile", StringUtil.nullToEmpty(address.getPhone()));//收货人手机号
                map.put("area", StringUtil.nullToEmpty(address.getArea()));//收货区
                map.put("province", StringUtil.nullToEmpty(address.getProvince()));//收货省
                map.put("city", StringUtil.nullToEmpty(address.getCity()));//收货市
                map.put("address", StringUtil.nullToEmpty(address.getAddress()));//详细地址
                /*********物流方式相关*******************/
                map.put("delivery", StringUtil.nullToEmpty(selectedFreight.getDelivery()));
                /*********物流方式相关*******************/

                if ("1".equals(address.getIsmy())) {
                    // since is 1 only when the address's ismy flag is the string 1, and 0 for any
                    // other value, including null.
                    isSince = 1;
                } else {
                    isSince = 0;
                }
                map.put("since", isSince);//是否是自提。0=快递，1=自提

                if (identityEnabled)
                    map.put("id_number", StringUtil.nullToEmpty(address.getId_number()));//身份证号
            } else {
                isSince = 1;
                map.put("since", isSince);
            }

            // Reports the confirm click to analytics just before submission.
            AnalyticsEvents.reportEvent(this, AnalyticsEvents.clickConfirmFahuo);
            presenter.submitOrder(map);

        }
    }

    /**
     * Presenter callback with the default address. A null address shows the empty-address state,
     * zeroes the freight text and disables posting without requesting freight.
     */
    @Override
    public void showDefaultAddress(AddressBean address) {
        this.address = address;
        if (this.address != null) {
            refreshAddressView();
        } else {
            mAddressArea.setVisibility(View.GONE);
            mAddressEmptyArea.setVisibility(View.VISIBLE);
            mGoodsInfoArea.setVisibility(View.GONE);
            mFreightTotal.setText("￥0");

            canPost = false;
            mConfirmButton.setBackgroundColor(getResources().getColor(R.color.button_unclick));
        }
    }

    /**
     * Posts VisibilityFlag(true) on EventBus, then picks the next screen from the from extra given
     * to start. HomeActivity leads to OrderConfirmSuccessActivity with the order number, and
     * TeamSumStockActivity returns to that screen with the user's uid. Any other value, including
     * a missing one, opens DeliverGoodsActivity.
     */
    @Override
    public void onOrderSuccess(String orderNum) {
        ToastUtil.showCenterToast("下单成功");
        EventBusUtil.post(new VisibilityFlag(true));

        String from = getIntent().getStringExtra("from");
        Intent intent;
        if ("HomeActivity".equals(from)) {
            intent = new Intent(this, OrderConfirmSuccessActivity.class);
            intent.putExtra("orderNum", orderNum);
        } else if ("TeamSumStockActivity".equals(from)) {
            intent = new Intent(this, TeamSumStockActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("uid", LoginBean.getInstance().getUid());
        } else {
            intent = new Intent(this, DeliverGoodsActivity.class);
        }
        startActivity(intent);
    }

    /**
     * Presenter callback with freight options. A null or empty list is stored and nothing else
     * changes. A single entry whose delivery is 0 means no usable delivery, so the express options
     * are removed, the hint shows and posting is disabled. Otherwise one radio button is built per
     * entry and the previous selection is restored.
     */
    @Override
    public void showFreightList(List<FreightBean> freightList) {
        this.freightList = freightList;

        if (freightList == null || freightList.size() <= 0) {
            return;
        } else if (freightList.size() == 1 && "0".equals(freightList.get(0).getDelivery())) {
            mOrderGoodsFreightSumHint.setVisibility(View.VISIBLE);
            mOrderGoodsFreightSumHint.setText(getString(R.string.order_goods_freight_sum_hint));

            mExpressRadioGroup.removeAllViews();
            mExpressRadioGroup.setVisibility(View.GONE);

            mFreightTotalHint.setVisibility(View.VISIBLE);
            mFreightTotal.setVisibility(View.GONE);

            // The weight from that single entry is still shown in the no-delivery case.
            canPost = false;
            mGoodsWeightSum.setText(StringUtil.defaultIfNull(freightList.get(0).getWeight(), "0") +
                    "Kg");
            mConfirmButton.setBackgroundColor(getResources().getColor(R.color.button_unclick));

            return;
        } else {
            canPost = true;
            mOrderGoodsFreightSumHint.setVisibility(View.GONE);
            mExpressRadioGroup.setVisibility(View.VISIBLE);
            mFreightTotalHint.setVisibility(View.GONE);
            mFreightTotal.setVisibility(View.VISIBLE);
            mConfirmButton.setBackgroundColor(getResources().getColor(R.color.theme_bg_blue));

            // One unchecked icon drawable is shared by all the new buttons.
            Drawable unCheckBg = getResources().getDrawable(R.drawable.icon_order_uncheck_bg);
            unCheckBg.setBounds(0, 0, unCheckBg.getIntrinsicWidth(), unCheckBg.getIntrinsicHeight());

            mExpressRadioGroup.removeAllViews();

            // Free-shipping marks are taken from the first option only and applied to the goods
            // rows at once.
            for (int i = 0; i < freightList.size(); i++) {
                FreightBean bean = freightList.get(i);
                if (i == 0) {
                    //设置商品免运费标记
                    freightItems = bean.getItem();
                    setAllGoodsFree(true);
                }

                // Button text is the title, a space, the amount and the 元 suffix. Styling splits
                // at the first dot: up to and including the dot uses the prefix style, from after
                // it up to the last character uses the suffix style, and the final 元 uses the
                // prefix style again. For title Express and freight 8.00, Express 8. takes the
                // prefix style, 00 the suffix style, and 元 the prefix style.
                String freightStr = bean.getTitle() + " " + bean.getFreight() + "元";
                SpannableString freightString = new SpannableString(freightStr);
                freightString.setSpan(new TextAppearanceSpan(this, R.style.order_money_black_prefix), 0,
                        freightStr.indexOf(".") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                freightString.setSpan(new TextAppearanceSpan(this, R.style.order_money_black_suffix),
                        freightStr.indexOf(".") + 1,
                        freightStr.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                freightString.setSpan(new TextAppearanceSpan(this, R.style.order_money_black_prefix),
                        freightStr.length() - 1,
                        freightStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                RadioButton button = new RadioButton(this);
                // The id equals the list position, which both the express listener and the index
                // returned by findFreightIndex rely on.
                button.setId(i);
                button.setText(freightString, TextView.BufferType.SPANNABLE);
                button.setBackground(null);
                button.setButtonDrawable(null);
                button.setCompoundDrawables(unCheckBg, null, null, null);
                button.setCompoundDrawablePadding(DensityUtils.dp2px(activity, 15.0F));

                mExpressRadioGroup.addView(button);
            }

            /********高亮逻辑*********/
            RadioButton defaultRb = (RadioButton) mExpressRadioGroup.getChildAt(0);
            // The first button is drawn as checked up front; the check and highlightExpress calls
            // below then move the mark to the restored selection.
            Drawable checkBg = getResources().getDrawable(R.drawable.icon_order_check_bg);
            checkBg.setBounds(0, 0, checkBg.getIntrinsicHeight(), checkBg.getIntrinsicWidth());
            defaultRb.setTextColor(getResources().getColor(R.color.text));
            defaultRb.setCompoundDrawables(checkBg, null, null, null);

            // With no remembered delivery, the option at selectedExpress is used, which is 0 on
            // the first load.
            if (StringUtil.isNull(selectedDelivery)) {
                selectedFreight = this.freightList.get(selectedExpress);

                mGoodsWeightSum.setText(StringUtil.defaultIfNull(selectedFreight.getWeight(), "0") +
                        "Kg");

                String freightText = "￥" + selectedFreight.getFreight();
                SpannableString freightString = new SpannableString(freightText);
                freightString.setSpan(new TextAppearanceSpan(DeliverDataActivity.this, R.style
                                .order_money_prefix), 0,
                        freightText.indexOf(".") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                freightString.setSpan(new TextAppearanceSpan(DeliverDataActivity.this, R.style
                                .order_money_suffix),
                        freightText.indexOf(".") + 1, freightText.length(), Spanned
                                .SPAN_EXCLUSIVE_EXCLUSIVE);
                mFreightTotal.setText(freightString, TextView.BufferType.SPANNABLE);

                balanceEnough = selectedFreight.getIsbalance();

                mExpressRadioGroup.check(selectedExpress);

                highlightExpress(selectedExpress);
            } else {
                // A remembered delivery is looked up in the new list; the lookup returns -1 when
                // it is absent, and index 0 is used instead.
                int newSelected = findFreightIndex(selectedDelivery);

                selectedExpress = newSelected;

                selectedFreight = this.freightList.get(selectedExpress >= 0 ? selectedExpress : 0);

                mGoodsWeightSum.setText(StringUtil.defaultIfNull(selectedFreight.getWeight(), "0") +
                        "Kg");

                String freightText = "￥" + selectedFreight.getFreight();
                SpannableString freightString = new SpannableString(freightText);
                freightString.setSpan(new TextAppearanceSpan(DeliverDataActivity.this, R.style
                                .order_money_prefix), 0,
                        freightText.indexOf(".") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                freightString.setSpan(new TextAppearanceSpan(DeliverDataActivity.this, R.style
                                .order_money_suffix),
                        freightText.indexOf(".") + 1, freightText.length(), Spanned
                                .SPAN_EXCLUSIVE_EXCLUSIVE);
                mFreightTotal.setText(freightString, TextView.BufferType.SPANNABLE);

                balanceEnough = selectedFreight.getIsbalance();

                // A positive index checks that button; both 0 and -1 fall back to the first option
                // and reset selectedExpress to 0.
                if (newSelected > 0) {
                    mExpressRadioGroup.check(newSelected);

                    highlightExpress(newSelected);
                } else {
                    selectedExpress = 0;

                    mExpressRadioGroup.check(selectedExpress);

                    highlightExpress(selectedExpress);
                }
            }

        }
    }

    /**
     * With true, copies is_free from each freightItems entry to every goods row with the same item
     * id; rows with no match keep their previous mark, and nothing changes when freightItems is
     * null or empty. With false, every row is set to 0. The adapter is refreshed in both cases.
     */
    private void setAllGoodsFree(boolean goodIsFree) {
        if (goodIsFree) {
            if (freightItems != null && freightItems.size() > 0) {
                for (int i = 0; i < freightItems.size(); i++) {
                    for (int j = 0; j < goodsBeans.size(); j++) {
                        if (freightItems.get(i).getItem_id().intValue() == goodsBeans.get(j).getItem_id()) {
                            goodsBeans.get(j).setGoodIsFree(freightItems.get(i).getIs_free());
                        }
                    }
                }
            }
        } else {
            for (int i = 0; i < goodsBeans.size(); i++) {
                goodsBeans.get(i).setGoodIsFree(0);
            }
        }

        goodsAdapter.notifyDataSetChanged();
    }

    /**
     * Recomputes what can be ordered and then, for courier, either asks for freight or resets the
     * freight section. Example: rows for items 11, 12 and 13 with quantities 2, 0 and 3 give stock
     * 2,3 and item ids 11,13 and set canPost true. If every quantity is zero, both strings stay
     * empty and canPost becomes false.
     */
    private void updateOrderState() {
        if (goodsBeans == null || goodsBeans.size() <= 0) {
            canPost = false;
        } else {
            // The builders are emptied first so repeated calls do not append onto earlier results.
            stockBuilder.delete(0, stockBuilder.length());
            itemIdsBuilder.delete(0, itemIdsBuilder.length());

            buildGoodsModels();

            for (DeliverChooseGoodsModel goodsModel : goodsModels) {
                if (goodsModel.getNum() != 0) {
                    stockBuilder.append(goodsModel.getNum() + ",");

                    itemIdsBuilder.append(goodsModel.getGoodsBean().getItem_id() + ",");

                    canPost = true;
                }
            }

            // Drops the trailing comma from both strings; they are always filled together, so both
            // have one.
            if (stockBuilder.length() > 0) {
                canPost = true;
                stockBuilder.deleteCharAt(stockBuilder.length() - 1);
                itemIdsBuilder.deleteCharAt(itemIdsBuilder.length() - 1);
            } else {
                canPost = false;
            }
        }

        // Courier needs both goods and an address to price. When stockCheckEnabled is false this
        // block is skipped and the previous freight view stays as it was.
        if (deliverType == 1) {
            boolean hasRealAddress;
            if (address == null) {
                hasRealAddress = false;
            } else {
                hasRealAddress = true;
            }

            if (stockCheckEnabled) {
                if (canPost && hasRealAddress) {//有地址并且有商品时计算费用
                    requestStock();
                } else {
                    // Without goods or an address, the freight section shows zero weight, the
                    // order_goods_null hint and a zero total, and posting is disabled.
                    mGoodsWeightSum.setText("0KG");
                    mOrderGoodsFreightSumHint.setVisibility(View.VISIBLE);
                    mOrderGoodsFreightSumHint.setText(getString(R.string.order_goods_null));
                    mExpressRadioGroup.setVisibility(View.GONE);
                    mFreightTotal.setText("￥0");
                    canPost = false;

                    mConfirmButton.setBackgroundColor(getResources().getColor(R.color.button_unclick));
                }
            }
        } else {
            // Pickup needs no freight, so only the button colour follows canPost.
            if (canPost) {
                mConfirmButton.setBackgroundColor(getResources().getColor(R.color.theme_bg_blue));
            } else {
                mConfirmButton.setBackgroundColor(getResources().getColor(R.color.button_unclick));
            }
        }

    }

    /**
     * Decides how to verify before postOrder. Courier with balanceEnough 0 stops with a toast. If
     * the login payment switch is 1, a SAFE_AUTH_PRIORITY of 1 tries fingerprint when the device
     * supports it and IS_OPEN_FINGERPRINT is 1, and otherwise opens the password dialog. Priority
     * 2 opens the password dialog, and any other priority posts directly. A payment switch that is
     * empty or not 1 also posts directly.
     */
    private void checkPaymentAndPost() {
        if (balanceEnough == 0 && deliverType == 1) {//支付运费
            ToastUtil.showCenterToast("您的账户余额不足以支付运费");
        } else {
            //判断是否开启支付开关
            if (!StringUtil.isNull(LoginBean.getInstance().getPayment_switch()) && 1L == LoginBean
                    .getInstance().getPayment_switch().longValue()) {
                if (1 == SharedPrefsUtil.getInt2(this, "SAFE_AUTH_PRIORITY")) {//优先使用指纹验证

                    if (fingerprintSupported) {//手机有指纹识别功能

                        if (1 == SharedPrefsUtil.getInt2(this, "IS_OPEN_FINGERPRINT")) {
                            showFingerprintDialog();

                            // Starts identification with the library, passing 10. Success posts
                            // the order directly, and a mismatch only shows a toast.
                            fingerprintIdentify.startIdentify(10,
                                    new com.wei.android.lib.fingerprintidentify.base.BaseFingerprint.FingerprintIdentifyListener() {
                                @Override
                                public void onSucceed() {
                                    postOrder();
                                }

                                @Override
                                public void onNotMatch(int times) {
                                    ToastUtil.showCenterToast("指纹识别失败");
                                }

                                @Override
                                public void onFailed(boolean flag) {
                                    // Too many failures switch the saved priority to password, so
                                    // later confirmations go straight to the password dialog until
                                    // onAuthStart restores fingerprint priority.
                                    SharedPrefsUtil.saveInt(activity, "SAFE_AUTH_PRIORITY", 2);
                                    authFailDialog = new CommonDialog(activity,
                                            R.layout.dialog_bg_white);
                                    authFailDialog.setCancelable(false);
                                    authFailDialog.setTextViewText(R.id.tv_dialog_title, "您的指纹验证失败次数过多，请稍后再试。");
                                    authFailDialog.findViewById(R.id.tv_dialog_describe).setVisibility(View.GONE);
                                    authFailDialog.findViewById(R.id.ll_dialog_cancel).setVisibility(View.GONE);
                                    authFailDialog.findViewById(R.id.view_line_center).setVisibility(View.GONE);

                                    authFailDialog.setTextViewText(R.id.btn_dialog_confirm, getString(R.string
                                            .use_password_auth));
                                    authFailDialog.setViewClickListener(R.id.btn_dialog_confirm,
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (authFailDialog != null) {
                                                        authFailDialog.dismiss();
                                                    }
                                                    if (fingerprintDialog != null) {
                                                        fingerprintDialog.dismiss();
                                                    }
                                                    showPasswordDialog();
                                                    fingerprintIdentify.cancelIdentify();
                                                }
                                            });
                                    authFailDialog.show();

                                    if (fingerprintDialog != null) {
                                        fingerprintDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onStartFailedByDeviceLocked() {//使用密码验证
                                    // When fingerprint cannot start because the device is locked,
                                    // the flow falls back to the password dialog and stops
                                    // identification.
                                    showPasswordDialog();
                                    if(fingerprintDialog!=null){
                                        fingerprintDialog.dismiss();
                                    }
                                    fingerprintIdentify.cancelIdentify();
                                }
                            });
                        } else {
                            showPasswordDialog();
                        }
                    } else {
                        showPasswordDialog();
                    }
                } else if (2 == SharedPrefsUtil.getInt2(this, "SAFE_AUTH_PRIORITY")) {
                    showPasswordDialog();
                } else {
                    postOrder();
                }
            } else {
                postOrder();
            }
        }

    }

    /**
     * Shows a non-cancelable prompt while identification runs; its close icon dismisses the prompt
     * and cancels identification without posting.
     */
    private void showFingerprintDialog() {
        //弹出指纹验证框
        fingerprintDialog = new CommonDialog(activity, R.layout
                .dialog_safe_fingerprint);
        fingerprintDialog.setCancelable(false);
        fingerprintDialog.setViewClickListener(R.id.iv_close,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (fingerprintDialog != null) {
                            fingerprintDialog.dismiss();
                        }
                        fingerprintIdentify.cancelIdentify();
                    }
                });

        fingerprintDialog.show();
    }

    /**
     * Builds a new non-cancelable payment password dialog on each call. Once the full password is
     * entered, it is encrypted to hex with AesCrypto and sent to checkPaymentPassword; the
     * presenter answers with onAuthStart on success or onPasswordError on a wrong password.
     */
    private void showPasswordDialog() {
        safePasswordDialog = new CommonDialog(activity, R.layout
                .dialog_safe_password);
        safePasswordDialog.setCancelable(false);
        safePasswordDialog.setViewClickListener(R.id.iv_close,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On close, the keyboard is hidden and the dialog dismissed after a 100 ms
                        // delay posted on the password view.
                        passwordView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                passwordView.hideKeyboard();
                                if (safePasswordDialog != null) {
                                    safePasswordDialog.dismiss();
                                }
                            }
                        }, 100);

                    }
                });
        passwordView = (GridPasswordView) safePasswordDialog.findViewById(R.id
                .gpv_normail_twice);
        passwordView.setOnPasswordChangedListener(new GridPasswordView
                .OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                //隐藏错误信息
                safePasswordDialog.findViewById(R.id.tv_error).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onInputFinish(String psw) {
                Map<String, Object> map = new HashMap<>();
                //加密
                map.put("paymentpwd", AesCrypto.encryptToHex(psw, "REPLACE_AES_KEY_", "REPLACE_AES_IV__"));
                presenter.checkPaymentPassword(map);
            }
        });

        safePasswordDialog.show();
        // The keyboard is shown 100 ms after show, posted on the password view, so the dialog is
        // on screen first.
        passwordView.postDelayed(new Runnable() {
            @Override
            public void run() {
                passwordView.showKeyboard();
            }
        }, 100);
    }

    /**
     * Exceptions reported by the library are ignored; fingerprintSupported only records whether
     * the device reports fingerprint as usable.
     */
    private void initFingerprint() {
        fingerprintIdentify = new FingerprintIdentify(getApplicationContext(),
                new com.wei.android.lib.fingerprintidentify.base.BaseFingerprint.FingerprintIdentifyExceptionListener() {
                    @Override
                    public void onCatchException(Throwable throwable) {
                    }
                });

        if (fingerprintIdentify.isFingerprintEnable()) {
            //设备可用
            fingerprintSupported = true;
        } else {
            fingerprintSupported = false;
        }
    }

    /**
     * Polls on mHandler until the main content has non-zero width and height, because the popup is
     * anchored to mNoticeView. It then opens the popup once, stores the first-open marker and
     * stops; until then it reposts itself after noticeDelay milliseconds.
     */
    private void showNoticeWhenReady() {
        Runnable mShowNoticeRunnable = new Runnable() {
            @Override
            public void run() {
                View contentView = findViewById(R.id.confirm_order_all);
                if (contentView != null && contentView.getWidth() > 0 && contentView.getHeight() > 0) {
                    noticePopup.toggleDropDown(mNoticeView);

                    cache.put("order_page_is_first_open", 1);

                    mHandler.removeCallbacks(this);
                } else {
                    mHandler.postDelayed(this, noticeDelay);
                }
            }
        };

        mHandler.post(mShowNoticeRunnable);
    }

    /**
     * 编辑框数值变化后触发逻辑
     */
    int editPosition = 0;
    /**
     * Row index and raw typed text that onGoodsNumChanged applies; the row's views are looked up
     * through the adapter by editPosition.
     */
    String quantityInput;

    /**
     * Applies a typed quantity to row editPosition when the keyboard closes, and does nothing for
     * empty input. Above the row's stock, the text is put back to the old chooseNum with a toast.
     * Otherwise the minus and add icons are set for zero, at-stock or in-between, and chooseNum is
     * updated. Example: with stock 5, input 7 restores the old number, and input 5 sets chooseNum
     * to 5 and shows the add-limit icon. Any non-empty input then reruns updateOrderState.
     */
    private void onGoodsNumChanged() {
        TextView num = (TextView) goodsAdapter.getViewByPosition(editPosition, R.id.tv_goods_num);


        if (!StringUtil.isNull(quantityInput)) {
            if (!StringUtil.isNull(quantityInput)) {
                if (Integer.valueOf(quantityInput) > goodsBeans.get(editPosition).getStock()) {
                    //数目大于最大值
                    num.setText("" + goodsBeans.get(editPosition).getChooseNum());
                    ToastUtil.showCenterToast("数量超过最大值");
                } else {//数目小于最大值
                    if (!StringUtil.isNull(quantityInput)) {
                        int quantity = Integer.valueOf(quantityInput);
                        int maxStock = goodsBeans.get(editPosition).getStock();

                        ImageView ivMinus = (ImageView) goodsAdapter.getViewByPosition(editPosition, R.id
                                .iv_minus);

                        ImageView ivAdd = (ImageView) goodsAdapter.getViewByPosition(editPosition, R.id.iv_add);

                        if (quantity == 0) {
                            //数量为0时减号置为不可用样式
                            ivMinus.setImageResource(R.drawable.icon_order_num_remove_limit);
                            ivAdd.setImageResource(R.drawable.selector_order_num_add);

                            // The text is rewritten only when it differs, so input 00 is shown as
                            // 0.
                            if (!"0".equals(num.getText().toString())) {
                                num.setText(String.valueOf(quantity));
                            }
                        } else {
                            if (maxStock == quantity) {
                                String oldText = num.getText().toString();
                                // The same normalising applies at the limit, so input 05 with
                                // stock 5 is shown as 5.
                                if (!quantityInput.equals(oldText)) {
                                    num.setText(String.valueOf(quantity));
                                }

                                ivAdd.setImageResource(R.drawable.icon_order_num_add_limit);
                                ivMinus.setImageResource(R.drawable.selector_order_num_remove);

                            } else {
                                ivAdd.setImageResource(R.drawable.selector_order_num_add);
                                ivMinus.setImageResource(R.drawable.selector_order_num_remove);

                                String oldText = num.getText().toString();
                                if (!quantityInput.equals(oldText)) {
                                    num.setText(String.valueOf(quantity));
                                }
                            }
                        }

                        goodsBeans.get(editPosition).setChooseNum(quantity);
                    }
                }
            }

            updateOrderState();
        }

    }

    /**
     * Folds goodsBeans into goodsModels by item id. The first bean for an id adds a model with its
     * chooseNum; a later bean with the same id adds its chooseNum to that model instead of adding
     * a second entry. Example: two rows for item 7 with 2 and 3 give one model with num 5.
     */
    private void buildGoodsModels() {
        goodsModels.clear();

        if (goodsBeans != null && goodsBeans.size() > 0) {
            for (DeliverChooseGoodsBean bean : goodsBeans) {
                DeliverChooseGoodsModel oldModel = findModelByItemId(bean.getItem_id());
                DeliverChooseGoodsModel item = new DeliverChooseGoodsModel();

                if (oldModel == null) {
                    item.setGoodsBean(bean);
                    item.setNum(bean.getChooseNum());

                    goodsModels.add(item);
                } else {
                    int num = oldModel.getNum() + bean.getChooseNum();

                    item.setGoodsBean(bean);
                    item.setNum(bean.getChooseNum());

                    oldModel.setNum(num);
                }
            }
        }
    }

    /**
     * Linear search of goodsModels; returns the last model whose bean has itemId, or null when
     * none does or the list is empty.
     */
    private DeliverChooseGoodsModel findModelByItemId(int itemId) {
        DeliverChooseGoodsModel findedModel = null;

        if (goodsModels != null && goodsModels.size() > 0) {
            for (DeliverChooseGoodsModel model : goodsModels) {
                if (model.getGoodsBean().getItem_id() == itemId) {
                    findedModel = model;
                }
            }
        }

        return findedModel;
    }

    /**
     * Restyles every express button from its current text: the button at position gets black
     * amount spans and the checked icon, and the others get grey text8c spans and the unchecked
     * icon. Does nothing when the group is missing or has no buttons.
     */
    private void highlightExpress(int position) {
        if (mExpressRadioGroup == null || mExpressRadioGroup.getChildCount() <= 0) {
            return;
        }

        for (int i = 0; i < mExpressRadioGroup.getChildCount(); i++) {
            RadioButton expressButton = (RadioButton) mExpressRadioGroup.getChildAt(i);

            String freightStr = expressButton.getText().toString();
            if (i == position) {
                Drawable checkBg = getResources().getDrawable(R.drawable.icon_order_check_bg);
                checkBg.setBounds(0, 0, checkBg.getIntrinsicHeight(), checkBg.getIntrinsicWidth());

                SpannableString freightString = new SpannableString(freightStr);
                freightString.setSpan(new TextAppearanceSpan(this, R.style.order_money_black_prefix), 0,
                        freightStr.indexOf(".") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                freightString.setSpan(new TextAppearanceSpan(this, R.style.order_money_black_suffix),
                        freightStr.indexOf(".") + 1,
                        freightStr.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                freightString.setSpan(new TextAppearanceSpan(this, R.style.order_money_black_prefix),
                        freightStr.length() - 1,
                        freightStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                expressButton.setText(freightString, TextView.BufferType.SPANNABLE);
                expressButton.setCompoundDrawables(checkBg, null, null, null);
            } else {
                Drawable unCheckBg = getResources().getDrawable(R.drawable.icon_order_uncheck_bg);
                unCheckBg.setBounds(0, 0, unCheckBg.getIntrinsicHeight(), unCheckBg.getIntrinsicWidth());
                SpannableString freightString = new SpannableString(freightStr);
                freightString.setSpan(new TextAppearanceSpan(this, R.style.order_money_text8c_prefix), 0,
                        freightStr.indexOf(".") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                freightString.setSpan(new TextAppearanceSpan(this, R.style.order_money_text8c_suffix),
                        freightStr.indexOf(".") + 1,
                        freightStr.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                freightString.setSpan(new TextAppearanceSpan(this, R.style.order_money_text8c_prefix),
                        freightStr.length() - 1,
                        freightStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                expressButton.setText(freightString, TextView.BufferType.SPANNABLE);
                expressButton.setCompoundDrawables(unCheckBg, null, null, null);
            }
        }
    }

    /**
     * Returns the first index whose delivery equals the argument, or -1 when none does. delivery
     * must be non-null; the only caller passes selectedDelivery after StringUtil.isNull has
     * returned false.
     */
    private int findFreightIndex(String delivery) {
        if (freightList != null && freightList.size() > 0) {
            for (int i = 0; i < freightList.size(); i++) {
                FreightBean bean = freightList.get(i);
                if (delivery.equals(bean.getDelivery())) {
                    return i;
                }
            }
        }

        return -1;
    }
    /**
     * 安全密码验证通过：已开启指纹时恢复指纹优先验证，然后提交订单
     */
    @Override
    public void onAuthStart() {
        // Fingerprint priority is restored only when the user has fingerprint turned on; otherwise
        // the saved priority is left as it is.
        if (1 == SharedPrefsUtil.getInt2(this, "IS_OPEN_FINGERPRINT")) {
            SharedPrefsUtil.saveInt(this, "SAFE_AUTH_PRIORITY", 1);
        }
        postOrder();
    }

    /**
     * Clears the entered digits in every case. With attempts left, it shows the remaining count
     * under the grid. With none left, it closes the password dialog and offers a retry-later
     * button or the forgot-password screen, using errorMsg as the dialog title.
     */
    @Override
    public void onPasswordError(int remainedTime, String errorMsg) {
        passwordView.clearPassword();

        if(remainedTime>0){
            //显示错误信息
            safePasswordDialog.findViewById(R.id.tv_error).setVisibility(View.VISIBLE);
            safePasswordDialog.setTextViewText(R.id.tv_error, "密码错误，您还有" + remainedTime + "次输入机会");
        }else{
            //不可再次验证密码
            if(safePasswordDialog!=null){
                safePasswordDialog.dismiss();
            }
            wrongPasswordDialog = new CommonDialog(activity, R.layout
                    .dialog_bg_white);

            wrongPasswordDialog.setCancelable(false);
            wrongPasswordDialog.setTextViewText(R.id.tv_dialog_title,errorMsg);
            wrongPasswordDialog.setTextViewText(R.id.btn_dialog_cancel,"稍后再试");
            wrongPasswordDialog.setTextViewText(R.id.btn_dialog_confirm,"忘记密码");
            wrongPasswordDialog.findViewById(R.id.tv_dialog_describe).setVisibility(View.GONE);
            wrongPasswordDialog.setViewClickListener(R.id.btn_dialog_cancel,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            wrongPasswordDialog.dismiss();
                        }
                    });
            wrongPasswordDialog.setViewClickListener(R.id.btn_dialog_confirm,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(wrongPasswordDialog!=null){
                                wrongPasswordDialog.dismiss();
                            }
                            Intent intent = new Intent(DeliverDataActivity.this, ForgetSafePasswordActivity
                                    .class);
                            startActivity(intent);
                        }
                    });
            wrongPasswordDialog.show();
        }

    }
}
