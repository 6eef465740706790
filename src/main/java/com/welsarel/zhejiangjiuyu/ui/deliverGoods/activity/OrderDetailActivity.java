/*
 * Shows one delivery order and the actions allowed on it. parseIntent reads the order number and
 * the origin page from the launching Intent, marks any linked push message as read, and asks the
 * presenter for the order; showOrderDetail stores the result in orderDetail and passes it to
 * fillOrderDetail to render. The order's status code picks the header text, the background image
 * and which of the cancel, revoke, see-logistics and share buttons are shown, and each button
 * leads to a presenter request or another screen. onCancelError and onDeliverError reload the
 * order and post an OrderStatusChangedEvent, and a ResultPayload event can point the screen at a
 * different order. Sharing fetches share data, downloads its thumbnail on a new thread and hands
 * the content to WeChatShare.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.base.app.StoragePaths;
import com.welsarel.zhejiangjiuyu.event.OrderListRefreshEvent;
import com.welsarel.zhejiangjiuyu.event.OrderStatusChangedEvent;
import com.welsarel.zhejiangjiuyu.event.ResultPayload;
import com.welsarel.zhejiangjiuyu.event.UserIdHolder;
import com.welsarel.zhejiangjiuyu.model.bean.ExpressShareBean;
import com.welsarel.zhejiangjiuyu.model.bean.OrderDetailBean;
import com.welsarel.zhejiangjiuyu.model.bean.OrderItemBean;
import com.welsarel.zhejiangjiuyu.model.bean.OrderItemBean.ChildBean;
import com.welsarel.zhejiangjiuyu.model.http.download.DownloadImageService;
import com.welsarel.zhejiangjiuyu.model.http.download.ImageDownLoadCallBack;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.adpater.OrderListAdapter;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract.OrderDetailContract;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter.OrderDetailPresenter;
import com.welsarel.zhejiangjiuyu.ui.main.activity.HomeActivity;
import com.welsarel.zhejiangjiuyu.util.ACache;
import com.welsarel.zhejiangjiuyu.util.DensityUtils;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.StatusBarUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.util.WeChatShare;
import com.welsarel.zhejiangjiuyu.widget.dialog.CommonDialog;
import com.welsarel.zhejiangjiuyu.widget.dialog.OrderCancelDialog;
import com.welsarel.zhejiangjiuyu.widget.dialog.ShareDialog;
import com.welsarel.zhejiangjiuyu.wxapi.WXEntryActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter's results come back through the OrderDetailContract.OrderDetailView methods:
 * showOrderDetail, showExpressShare, onCancelError, onDeliverError and onOrderChanged.
 */
public class OrderDetailActivity extends BaseMvpActivity<OrderDetailPresenter> implements OrderDetailContract.OrderDetailView {


    /**
     * Shows the flattened goods rows that fillOrderDetail builds. fillOrderDetail replaces its
     * adapter on every render and turns off its nested scrolling.
     */
    @BindView(R.id.rl_goods)
    RecyclerView rlGoods;

    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.tv_order_goods_sum_num)
    TextView mTvOrderGoodsSumNum;
    @BindView(R.id.tv_order_goods_weight_sum)
    TextView mOrderGoodsWeightSum;
    @BindView(R.id.mNextRightImageView)
    ImageView mNextRightImageView;
    @BindView(R.id.mOrderNumber)
    TextView mOrderNumber;
    @BindView(R.id.mOrderTime)
    TextView mOrderTime;
    @BindView(R.id.mReceiveName)
    TextView mReceiveName;
    @BindView(R.id.mPhoneNum)
    TextView mPhoneNum;
    @BindView(R.id.mDetailAddress)
    TextView mDetailAddress;
    @BindView(R.id.mDeliveryCompany)
    TextView mDeliveryCompany;
    @BindView(R.id.mCancelOrder)
    TextView mCancelOrder;
    @BindView(R.id.mAddressArea)
    LinearLayout mAddressArea;
    @BindView(R.id.mCancelRevoke)
    TextView mCancelRevoke;
    @BindView(R.id.mDeliveryArea)
    LinearLayout mDeliveryArea;
    @BindView(R.id.mFreightPrice)
    TextView mFreightPrice;
    @BindView(R.id.mDeliveryRemark)
    TextView mDeliveryRemark;
    @BindView(R.id.mGoodsRemark)
    TextView mGoodsRemark;
    @BindView(R.id.mSeeLogistics)
    TextView mSeeLogistics;
    @BindView(R.id.mOrderStateBgImageView)
    ImageView mOrderStateBgImageView;
    @BindView(R.id.mShareLogistics)
    TextView mShareLogistics;
    @BindView(R.id.mMessageHintArea)
    RelativeLayout mMessageHintArea;
    @BindView(R.id.mOrderStatus)
    TextView mOrderStatus;
    @BindView(R.id.mMessageHint)
    TextView mMessageHint;
    /**
     * Filled at runtime with one TextView per express waybill number. It is cleared before each
     * fill, so a reload does not duplicate the rows.
     */
    @BindView(R.id.mDeliveryOddNumArea)
    LinearLayout mDeliveryOddNumArea;
    /**
     * Assigned in showExpressShare only after the WeChat checks pass. The image-download success
     * callback reads it later on another thread.
     */
    WeChatShare shareHelper;
    @BindView(R.id.mRemarkArea)
    RelativeLayout mRemarkArea;
    @BindView(R.id.mFreightPriceArea)
    RelativeLayout mFreightPriceArea;
    @BindView(R.id.mDeliveryRemarkArea)
    LinearLayout mDeliveryRemarkArea;
    @BindView(R.id.mBackHome)
    TextView mBackHome;

    /**
     * Split-shipment summary. It is shown for status 3, and for status 2 when is_explode is 1, and
     * hidden in every other case.
     */
    @BindView(R.id.llPortionDeliveryArea)
    LinearLayout llPortionDeliveryArea;
    @BindView(R.id.llDeliveryRemarkArea2)
    LinearLayout llDeliveryRemarkArea2;
    @BindView(R.id.mBottomOperateArea)
    LinearLayout mBottomOperateArea;

    @BindView(R.id.tvPortionDeliveryAreaNum)
    TextView tvPortionDeliveryAreaNum;
    @BindView(R.id.tvPortiondeliveryareatime)
    TextView tvPortiondeliveryareatime;
    @BindView(R.id.tvDeliveryRemark2)
    TextView tvDeliveryRemark2;


    /**
     * The last order delivered to showOrderDetail, and null until then. copyLogisticsHandle, the
     * waybill rows and the weight text read this field rather than the bean passed to
     * fillOrderDetail, so they expect a load to have arrived.
     */
    OrderDetailBean orderDetail = null;
    /**
     * A new dialog is created on each tap of the share button. showExpressShare and messageHandler
     * dismiss or hide whichever one was created last.
     */
    ShareDialog shareDialog = null;
    /**
     * Opened in initViews. showCancelOptions reads the cached comma-separated cancel reasons from
     * it.
     */
    ACache cache = null;
    /**
     * Order uuid sent with the detail and share requests. It is set from the launching Intent or
     * from a ResultPayload event, and read at request time.
     */
    private String orderNum;
    /**
     * A value of 1 means the screen was opened from another screen: parseIntent then swaps the
     * back arrow for a home button, and onBackPressed also opens HomeActivity. Any other value,
     * including the default 0, keeps the normal back behaviour.
     */
    private int fromPage;

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initViews() {
        // Opened before parseIntent starts any loading, so it is ready by the time a cancel dialog
        // can be requested.
        cache = ACache.get(activity);
        mNextRightImageView.setVisibility(View.GONE);
        parseIntent();
    }

    @OnClick
    public void back() {
        finish();
    }

    @OnClick
    public void copyLogisticsHandle() {
        // Builds the clipboard text from the stored order: the delivery company, then each waybill
        // number, each on its own line, then the delivery remark with no trailing newline. For
        // example, company X, waybills A1 and B2 and remark R give "X\nA1\nB2\nR".
        StringBuilder billNum = new StringBuilder();
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(
                CLIPBOARD_SERVICE);//得到系统剪切板服务

        if (orderDetail.getInfo() != null && orderDetail.getInfo().getDelivery_comid() != null) {
            billNum.append(orderDetail.getInfo().getDelivery_comid() + "\n");
        }
        if (orderDetail.getExpress() != null && orderDetail.getExpress().size() > 0) {
            for (String odd : orderDetail.getExpress()) {
                billNum.append(odd + "\n");
            }
        }
        if (!StringUtil.isNull(orderDetail.getInfo().getDelivery_remark())) {
            billNum.append(orderDetail.getInfo().getDelivery_remark());
        }
        clipboardManager.setText(billNum.toString());//将文本复制到剪切板
        ToastUtil.showCenterToast("复制成功");
    }

    private void parseIntent() {
        // The steps run in order: mark the message read, read orderNum and fromPage into the
        // fields, set up the back controls, and finally request the order, so the detail request
        // always uses the values just stored.
        Intent intent = getIntent();
        //从消息跳转的，需要将消息改为已读状态
        loadFromMessage();


        String orderId = intent.getStringExtra("orderNum");
        // When the extra is missing, getIntExtra returns 0, which leaves the normal back arrow in
        // place.
        int fromPage = intent.getIntExtra("fromPage", 0);
        this.orderNum = orderId;
        this.fromPage = fromPage;
        if (1 == fromPage) {
            //1.从其他界面来 的只显示返回首页按钮
            mBackHome.setVisibility(View.VISIBLE);
            mBack.setVisibility(View.GONE);
            // Opens HomeActivity and finishes this screen, so this screen is not left underneath
            // on the back stack.
            mBackHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OrderDetailActivity.this, HomeActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
        }

        requestOrderDetail();
    }

    /**
     * 根据推送消息，跳转到此界面。
     */
    private void loadFromMessage() {
        // message_id takes priority over message_ext_id. If both are empty, no read request is
        // sent.
        String messageId = getIntent().getStringExtra("message_id");
        if (!StringUtil.isNull(messageId)) {
            // true makes requestByMessageId send the value under the "id" key; the ext branch
            // below passes false, which sends it under "ext_id".
            requestByMessageId(messageId, true);
        } else {
            String ext_messageId = getIntent().getStringExtra("message_ext_id");
            if (!StringUtil.isNull(ext_messageId)) {
                //id为null时，传ext_id
                requestByMessageId(ext_messageId, false);
            }
        }
    }

    private void requestOrderDetail() {
        // Reads the orderNum field at call time, which lets notifyEvent switch to another order by
        // setting the field before calling this.
        Map<String, Object> params = new HashMap<>();
        params.put("uuid", orderNum);
        presenter.loadOrderDetail(params);
    }

    /**
     * 请求界面
     */
    public static void start(Context context, String orderNum, int fromPage) {
        // orderNum becomes the uuid of the detail request. Passing fromPage 1 gives the
        // home-button back behaviour described on the field.
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderNum", orderNum);
        intent.putExtra("fromPage", fromPage);
        context.startActivity(intent);
    }

    private void requestCancelByReason(String orderId, String reason) {
        // Reached from showCancelOptions for status 1 orders. requestRevokeOrder uses the same
        // presenter call, but sends a cancel flag in place of a reason.
        Map<String, Object> params = new HashMap<>();
        params.put("uuid", orderId);
        params.put("reason", reason);
        presenter.cancelOrderHold(params);
    }

    /**
     * 取消部分待处理的订单
     */
    private void requestCancelPartByReason(String orderId, String reason) {
        // Reached from showCancelOptions for status 9 orders. It differs from
        // requestCancelByReason only in which presenter method it calls.
        Map<String, Object> params = new HashMap<>();
        params.put("uuid", orderId);
        params.put("reason", reason);
        presenter.cancelWaitHandleOrderHold(params);
    }

    /**
     * Renders the bean section by section: status text, reject hint, goods rows and total count,
     * order number and time, the status-specific buttons, the address and delivery areas, the
     * remark, freight, weight and delivery remark. Most areas have their visibility set both ways,
     * so a render after a reload overwrites the previous one.
     */
    private void fillOrderDetail(OrderDetailBean orderDetailBean) {
        /*信息栏*/
        if (-1 == orderDetailBean.getInfo().getStatus()) {
            // Status codes follow the string resources: -1 cancel being applied, 0 closed, 1
            // waiting for delivery, 2 delivered, 9 waiting to be handled, 3 partly shipped. Any
            // other code leaves the header text unchanged.
            mOrderStatus.setText(getString(R.string.cancel_apply_ing));
        } else if (0 == orderDetailBean.getInfo().getStatus()) {
            mOrderStatus.setText(getString(R.string.deliver_close));
        } else if (1 == orderDetailBean.getInfo().getStatus()) {
            mOrderStatus.setText(getString(R.string.order_wait_deliver));
        } else if (2 == orderDetailBean.getInfo().getStatus()) {
            mOrderStatus.setText(getString(R.string.order_complete_deliver));
        } else if (9 == orderDetailBean.getInfo().getStatus()) {
            mOrderStatus.setText(getString(R.string.order_waite_handle));
        } else if (3 == orderDetailBean.getInfo().getStatus()) {
            mOrderStatus.setText(getString(R.string.order_portion_shipments));
        }

        /*拒绝原因*/
        if (!StringUtil.isNull(orderDetailBean.getInfo().getReject())) {
            // The reject reason is shown for every status except 2. For status 2 with a reason
            // present, the hint area keeps whatever visibility it already had.
            if (2 != orderDetailBean.getInfo().getStatus()) {
                //已完成订单不显示提示
                mMessageHintArea.setVisibility(View.VISIBLE);
                String hint = String.format(getString(R.string.order_reject_prefix), orderDetailBean.getInfo().getReject());
                mMessageHint.setText(hint);
            }
        } else {
            mMessageHintArea.setVisibility(View.GONE);
        }

        /*总’商品/重量‘数*/
        int num = 0;
        // Flattens the items into rows. An item with children adds each child, with the parent's
        // image copied onto it. An item without children becomes one new row carrying its own
        // title, image, price and stock. num adds up item stock only; children are not counted.
        // For example, item A (stock 3, two children) and item B (stock 2, no children) give three
        // rows and num 5. goods stays null when there are no items.
        List<ChildBean> goods = null;
        List<OrderItemBean> itemBeans = orderDetailBean.getItem();
        if (itemBeans != null && itemBeans.size() > 0) {
            goods = new ArrayList<>();
            for (OrderItemBean itemBean : itemBeans) {
                if (itemBean != null) {
                    num += itemBean.getStock();
                    if (itemBean.getChild() != null && itemBean.getChild().size() > 0) {
                        List<ChildBean> childBeans = itemBean.getChild();
                        for (ChildBean childBean : childBeans) {
                            // Writes the parent item's image onto each child, so every child row
                            // shows the item's picture.
                            childBean.setImg_url(itemBean.getImg_url());
                        }
                        goods.addAll(itemBean.getChild());
                    } else {
                        ChildBean child = new ChildBean();
                        child.setItem_title(itemBean.getItem_title());
                        child.setImg_url(itemBean.getImg_url());
                        child.setPrice(itemBean.getPrice());
                        child.setStock(itemBean.getStock());
                        goods.add(child);
                    }
                }
            }
        }
        // A new adapter is built on every render, replacing the previous list. It receives null
        // when the order has no items.
        final OrderListAdapter orderListAdapter = new OrderListAdapter(goods);
        rlGoods.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        orderListAdapter.openLoadAnimation();
        rlGoods.setAdapter(orderListAdapter);
        rlGoods.setNestedScrollingEnabled(false);
        /*订单号*/
        mOrderNumber.setText(StringUtil.nullToEmpty(orderDetailBean.getInfo().getUuid()));
        /*成交时间*/
        mOrderTime.setText(StringUtil.nullToEmpty(orderDetailBean.getInfo().getCreate_time()));

        // Shows the summed item stock, which can differ from the number of rows in the list.
        mTvOrderGoodsSumNum.setText(num + "");
        // Made visible before the status branch. Status 0, and any order whose is_send is not 1,
        // hide it again further down.
        mBottomOperateArea.setVisibility(View.VISIBLE);

        /*按钮区域*/
        if (-1 == orderDetailBean.getInfo().getStatus()) {
            // Status -1 shows only the revoke button. Confirming its dialog calls
            // requestRevokeOrder with this order's uuid.
            mOrderStateBgImageView.setBackground(activity.getResources().getDrawable(R.drawable.icon_order_state_revoke_bg));
            mCancelOrder.setVisibility(View.GONE);
            mSeeLogistics.setVisibility(View.GONE);
            mShareLogistics.setVisibility(View.GONE);
            mCancelRevoke.setVisibility(View.VISIBLE);
            mCancelRevoke.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final CommonDialog dialog = new CommonDialog(activity, R.layout.dialog_bg_white);
                    // The dialog cannot be dismissed by back or an outside touch, so it closes
                    // only through its two buttons.
                    dialog.setCancelable(false);
                    dialog.setTextViewText(R.id.tv_dialog_title, getString(R.string.hint));
                    dialog.setTextViewText(R.id.tv_dialog_describe, getString(R.string.order_cancel_revoke_str));
                    dialog.setViewClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    });
                    dialog.setViewClickListener(R.id.btn_dialog_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestRevokeOrder(orderDetailBean.getInfo().getUuid());
                            dialog.dismiss();
                        }
                    });
                    dialog.show();

                }
            });
        } else if (0 == orderDetailBean.getInfo().getStatus()) {
            //关闭
            mOrderStateBgImageView.setBackground(activity.getResources().getDrawable(R.drawable.icon_order_state_close_bg));
            mBottomOperateArea.setVisibility(View.GONE);
        } else if (1 == orderDetailBean.getInfo().getStatus()) {
            //待发货
            mOrderStateBgImageView.setBackground(activity.getResources().getDrawable(R.drawable.icon_order_state_wait_bg));
            mCancelOrder.setVisibility(View.VISIBLE);
            mSeeLogistics.setVisibility(View.GONE);
            mShareLogistics.setVisibility(View.GONE);
            mCancelRevoke.setVisibility(View.GONE);
            mCancelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passing 1 routes the confirmed reason to requestCancelByReason.
                    showCancelOptions(orderDetailBean.getInfo().getUuid(), 1);
                }
            });
        } else if (2 == orderDetailBean.getInfo().getStatus()) {
            //完成
            mOrderStateBgImageView.setBackground(activity.getResources().getDrawable(R.drawable.icon_order_state_success_bg));
            mCancelOrder.setVisibility(View.GONE);
            mSeeLogistics.setVisibility(View.VISIBLE);
            mCancelRevoke.setVisibility(View.GONE);
            mSeeLogistics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An is_explode of 1 marks a split shipment; its packages are listed in
                    // DeliverPartGoodsActivity by uuid. Any other value opens ExpressListActivity
                    // with the whole bean.
                    if (1 != orderDetailBean.getInfo().getIs_explode()) {
                        //非分批发货
                        ExpressListActivity.start(activity, orderDetailBean);
                    } else {
                        //分批发货
                        Intent intent = new Intent(OrderDetailActivity.this, DeliverPartGoodsActivity.class);
                        intent.putExtra("uuid", orderDetailBean.getInfo().getUuid());
                        startActivity(intent);
                    }
                }
            });

            // The share button is offered only for orders that were not split. Split orders hide
            // it.
            if (1 != orderDetailBean.getInfo().getIs_explode()) {
                //非分批发货
                mShareLogistics.setVisibility(View.VISIBLE);
                mShareLogistics.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareDialog = new ShareDialog(activity);
                        shareDialog.setShareListener(new ShareDialog.OnShareClickListener() {
                            @Override
                            public void onShareSelected(int shareType) {
                                // Only share type 1 starts the share-data request. Other choices
                                // do nothing here.
                                if (1 == shareType) {
                                    requestShareLogistics();
                                }
                            }
                        });
                        shareDialog.show();
                    }
                });
            } else {
                mShareLogistics.setVisibility(View.GONE);
            }
        } else if (9 == orderDetailBean.getInfo().getStatus()) {
            //取消部分待处理的订单
            mOrderStateBgImageView.setBackground(activity.getResources().getDrawable(R.drawable.icon_order_state_wait_handle_bg));
            mCancelOrder.setVisibility(View.VISIBLE);
            mSeeLogistics.setVisibility(View.GONE);
            mShareLogistics.setVisibility(View.GONE);
            mCancelRevoke.setVisibility(View.GONE);
            mCancelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passing 9 routes the confirmed reason to requestCancelPartByReason.
                    showCancelOptions(orderDetailBean.getInfo().getUuid(), 9);
                }
            });
        } else if (3 == orderDetailBean.getInfo().getStatus()) {
            //部分发货
            mOrderStateBgImageView.setBackground(activity.getResources().getDrawable(R.drawable.icon_order_state_part));
            mCancelOrder.setVisibility(View.GONE);
            mSeeLogistics.setVisibility(View.VISIBLE);
            // Partly shipped orders show only see-logistics, which always opens the split-package
            // list.
            mShareLogistics.setVisibility(View.GONE);
            mCancelRevoke.setVisibility(View.GONE);
            mSeeLogistics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OrderDetailActivity.this, DeliverPartGoodsActivity.class);
                    intent.putExtra("uuid", orderDetailBean.getInfo().getUuid());
                    startActivity(intent);
                }
            });
        }

        // Both delivery areas start hidden. Only the status 2 or 3 branches below, reached when
        // is_send is 1, reopen one of them.
        mDeliveryArea.setVisibility(View.GONE);
        llPortionDeliveryArea.setVisibility(View.GONE);
        // When is_send is 1, the receiver block is filled. Any other value hides the logistics
        // buttons and the whole operate area, whatever the status.
        if (orderDetailBean.getInfo().getIs_send() == 1) {
            //收货信息
            mAddressArea.setVisibility(View.VISIBLE);
            mReceiveName.setText(StringUtil.nullToEmpty(orderDetailBean.getInfo().getName()));
            mPhoneNum.setText(StringUtil.nullToEmpty(orderDetailBean.getInfo().getMobile()));
            // Province, city and area are joined with no separator and put into the prefix format,
            // then the street address is appended. Null parts become empty strings.
            String address = StringUtil.nullToEmpty(orderDetailBean.getInfo().getProvince())
                    + StringUtil.nullToEmpty(orderDetailBean.getInfo().getCity())
                    + StringUtil.nullToEmpty(orderDetailBean.getInfo().getArea());
            String addressPrefix = String.format(getString(R.string.receive_address_prefix_str), address);

            String detailAddress = addressPrefix + StringUtil.nullToEmpty(orderDetailBean.getInfo().getAddress());
            mDetailAddress.setText(detailAddress);
            mDetailAddress.setTextColor(activity.getResources().getColor(R.color.text));
            if (2 == orderDetailBean.getInfo().getStatus()) {
                if (1 != orderDetailBean.getInfo().getIs_explode()) {
                    //发货信息
                    mDeliveryArea.setVisibility(View.VISIBLE);
                    mDeliveryCompany.setText(StringUtil.nullToEmpty(orderDetailBean.getInfo().getDelivery_comid()));

                    //快递单号
                    mDeliveryOddNumArea.removeAllViews();
                    // Each waybill becomes a single-line pill 24dp high with 10dp of side padding.
                    // Every row after the first gets a 10dp top margin, so three waybills stack
                    // with two 10dp gaps.
                    if (orderDetail != null && orderDetail.getExpress() != null) {
                        for (int i = 0; i < orderDetail.getExpress().size(); i++) {
                            String oddNum = orderDetail.getExpress().get(i);
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(activity, 24.0F));
                            TextView tvOddNum = new TextView(activity);
                            tvOddNum.setGravity(Gravity.CENTER);
                            tvOddNum.setBackground(activity.getResources().getDrawable(R.drawable.shape_delivery_odd_num));
                            tvOddNum.setText(oddNum);
                            tvOddNum.setTextColor(activity.getResources().getColor(R.color.theme_bg_blue));
                            tvOddNum.setPadding(DensityUtils.dp2px(activity, 10.0F), 0, DensityUtils.dp2px(activity, 10.0F), 0);
                            tvOddNum.setMaxLines(1);
                            tvOddNum.setEllipsize(TextUtils.TruncateAt.END);

                            if (i > 0) {
                                lp.setMargins(0, DensityUtils.dp2px(activity, 10.0F), 0, 0);
                            }
                            tvOddNum.setLayoutParams(lp);
                            mDeliveryOddNumArea.addView(tvOddNum);
                        }
                        // A tap anywhere on the waybill block opens the full express list for the
                        // stored order.
                        mDeliveryOddNumArea.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ExpressListActivity.start(OrderDetailActivity.this, orderDetail);
                            }
                        });
                    }
                } else {
                    //分裂发货,完成的
                    llPortionDeliveryArea.setVisibility(View.VISIBLE);
                    // For a completed split order, the package count and delivery time come from
                    // getSend rather than getInfo.
                    tvPortionDeliveryAreaNum.setText("该订单已完成," + "发出" + orderDetailBean.getSend().getDelivery_num() + "个包裹");
                    tvPortiondeliveryareatime.setText(orderDetailBean.getSend().getDelivery_time());
                    llPortionDeliveryArea.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(OrderDetailActivity.this, DeliverPartGoodsActivity.class);
                            intent.putExtra("uuid", orderDetailBean.getInfo().getUuid());
                            startActivity(intent);
                        }
                    });
                    // The delivery remark is repeated in the second remark area under the split
                    // summary, and is hidden there when empty.
                    if (!StringUtil.isNull(orderDetailBean.getInfo().getDelivery_remark())) {
                        llDeliveryRemarkArea2.setVisibility(View.VISIBLE);
                        tvDeliveryRemark2.setText(orderDetailBean.getInfo().getDelivery_remark());
                    } else {
                        llDeliveryRemarkArea2.setVisibility(View.GONE);
                    }
                }
            } else if (3 == orderDetailBean.getInfo().getStatus()) {
                //部分发货的订单
                llPortionDeliveryArea.setVisibility(View.VISIBLE);
                // Same layout as the completed split case above, with wording for a partly shipped
                // order.
                tvPortionDeliveryAreaNum.setText("该订单为部分发货,已发出" + orderDetailBean.getSend().getDelivery_num() + "个包裹");
                tvPortiondeliveryareatime.setText(orderDetailBean.getSend().getDelivery_time());
                llPortionDeliveryArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(OrderDetailActivity.this, DeliverPartGoodsActivity.class);
                        intent.putExtra("uuid", orderDetailBean.getInfo().getUuid());
                        startActivity(intent);
                    }
                });
                if (!StringUtil.isNull(orderDetailBean.getInfo().getDelivery_remark())) {
                    llDeliveryRemarkArea2.setVisibility(View.VISIBLE);
                    tvDeliveryRemark2.setText(orderDetailBean.getInfo().getDelivery_remark());
                } else {
                    llDeliveryRemarkArea2.setVisibility(View.GONE);
                }
            }
        } else {
            // Orders with is_send other than 1 lose the logistics buttons and the operate area,
            // overriding the status branch above.
            mSeeLogistics.setVisibility(View.GONE);
            mShareLogistics.setVisibility(View.GONE);
            mBottomOperateArea.setVisibility(View.GONE);
        }

        /*拆分商品备注单独展示*/
        if (!StringUtil.isNull(orderDetailBean.getInfo().getRemark())) {
            mRemarkArea.setVisibility(View.VISIBLE);
            mGoodsRemark.setText(orderDetailBean.getInfo().getRemark());
        } else {
            mRemarkArea.setVisibility(View.GONE);
        }

        /*商品总计*/
        StringBuilder builder = new StringBuilder();
        /*快递费用*/
        if (orderDetailBean.getInfo().getFreight() != null && !orderDetailBean.getInfo().getFreight().equals("")) {
            // Freight is parsed as a double and shown with two decimals, so "12.5" becomes
            // "￥12.50". The prefix style covers everything from the start through the dot ("￥12.")
            // and the suffix style covers the cents ("50"). builder is new here, so indexOf finds
            // the only dot.
            DecimalFormat df = new DecimalFormat("0.00");
            String expressPrice = df.format(Double.valueOf(orderDetailBean.getInfo().getFreight()));
            mFreightPriceArea.setVisibility(View.VISIBLE);
            builder.append(("￥" + expressPrice));
            SpannableString spannableString = new SpannableString(builder.toString());
            spannableString.setSpan(new TextAppearanceSpan(this, R.style.order_money_prefix), 0, builder.indexOf(".") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(this, R.style.order_money_suffix), builder.indexOf(".") + 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mFreightPrice.setText(spannableString, TextView.BufferType.SPANNABLE);
        } else {
            mFreightPriceArea.setVisibility(View.GONE);
        }
        // Reads the weight from the orderDetail field. When this is called from showOrderDetail,
        // that field holds the same object as the parameter.
        mOrderGoodsWeightSum.setText(orderDetail.getInfo().getWeight_unit());
        // The delivery remark also appears in this area, independently of the split-shipment copy
        // above.
        if (!StringUtil.isNull(orderDetailBean.getInfo().getDelivery_remark())) {
            mDeliveryRemarkArea.setVisibility(View.VISIBLE);
            mDeliveryRemark.setText(orderDetailBean.getInfo().getDelivery_remark());
        } else {
            mDeliveryRemarkArea.setVisibility(View.GONE);
        }
    }

    private void requestRevokeOrder(String orderNum) {
        // Revokes a pending cancel request. It uses the same presenter call as a cancel, but sends
        // cancel=1 and no reason.
        Map<String, Object> params = new HashMap<>();
        params.put("uuid", orderNum);
        params.put("cancel", "1");
        presenter.cancelOrderHold(params);
    }


    private void requestShareLogistics() {
        // Uses the orderNum field, not the uuid of the displayed bean. The result arrives in
        // showExpressShare.
        Map<String, Object> params = new HashMap<>();
        params.put("uuid", orderNum);
        presenter.loadExpressShareData(params);
    }


    private void showCancelOptions(String orderId, int status) {
        // Cancel reasons come from the cache as one comma-separated string; "a,b,c" gives three
        // choices. If nothing is cached, no dialog appears.
        String reasons = cache.getAsString("order_cancel_options");
        if (reasons != null) {
            String[] reasonsArray = reasons.split(",");
            final OrderCancelDialog orderCancelDialog = new OrderCancelDialog(activity, R.layout.dialog_confirm_cancel, reasonsArray);
            orderCancelDialog.setCancelable(true);
            orderCancelDialog.setListener(new OrderCancelDialog.OrderCancelListener() {
                @Override
                public void onCancel() {
                    if (orderCancelDialog != null) {
                        orderCancelDialog.dismiss();
                    }
                }

                @Override
                public void onConfirm(String reason) {
                    // status picks the request: 1 gives a full cancel, 9 cancels the part waiting
                    // to be handled, and any other value only dismisses the dialog.
                    if (1 == status) {
                        requestCancelByReason(orderId, reason);
                    } else if (9 == status) {
                        requestCancelPartByReason(orderId, reason);
                    }

                    orderCancelDialog.dismiss();
                }
            });
            orderCancelDialog.show();
        }
    }

    /**
     * Created with the looper of the thread that builds the activity, so it can turn worker-thread
     * results into toasts on that thread. what 0 reports the saved image path, 1 a save failure,
     * and 2 a share failure. 0 and 2 also hide the current share dialog. Only 2 is sent within
     * this class.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    ToastUtil.showCenterToast(getString(R.string.save_pic_tips) + StoragePaths.IMAGE_CACHE_DIR);
                    shareDialog.hide();
                    break;
                case 1:
                    ToastUtil.showCenterToast(getString(R.string.pic_save_failed));
                    break;
                case 2:
                    ToastUtil.showCenterToast(getString(R.string.share_failed));
                    shareDialog.hide();
                    break;
                default:
                    break;
            }

            super.handleMessage(msg);
        }
    };


    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarColorCompat(this, Color.WHITE);
    }

    @Override
    public void onBackPressed() {
        // When the screen was opened from another screen with an order number, back also starts
        // HomeActivity before the normal back handling finishes this screen.
        if (1 == fromPage && !StringUtil.isNull(orderNum)) {
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
        }
        super.onBackPressed();
    }

    @Override
    public void showOrderDetail(OrderDetailBean orderDetailBean) {
        // A null result is ignored, so the previously shown order stays on screen.
        if (orderDetailBean != null) {
            this.orderDetail = orderDetailBean;
            fillOrderDetail(orderDetailBean);
        }
    }

    @Override
    public void onCancelError(String msg) {
        // Reloads the order so the status and buttons match the server, and posts an event telling
        // other listeners that the status changed.
        requestOrderDetail();

        EventBusUtil.post(new OrderStatusChangedEvent());
    }

    @Override
    public void onDeliverError(String msg) {
        requestOrderDetail();

        EventBusUtil.post(new OrderStatusChangedEvent());
    }

    @Override
    public void showExpressShare(final ExpressShareBean expressShareBean) {
        // Dismisses the share dialog and registers the WeChat API. Sharing goes ahead only if the
        // API object exists and the WeChat client is installed; otherwise a toast explains why.
        if (expressShareBean != null) {
            shareDialog.dismiss();
            WXEntryActivity.initWxApi();
            if (WXEntryActivity.wxApi == null) {
                ToastUtil.showCenterToast("微信组件注册失败！");
            } else {
                if (!WXEntryActivity.wxApi.isWXAppInstalled()) {
                    ToastUtil.showCenterToast("您还未安装微信客户端！");
                } else {
                    //开始分享
                    shareHelper = WeChatShare.getInstance(this);
                    // Only the thumbnail is downloaded. The download runs on a new thread, and its
                    // success callback builds the share content from the first saved path.
                    ArrayList<String> images = new ArrayList<>();
                    //商品详情的图片
                    images.add(expressShareBean.getThumbs());
                    DownloadImageService service = new DownloadImageService(this, images, new ImageDownLoadCallBack() {
                        @Override
                        public void onDownLoadSuccess(ArrayList<String> paths) {
                            // Title, intro and URL come from the share bean. The bitmap is decoded
                            // from the first downloaded file.
                            WeChatShare.ShareBuilder builder = (WeChatShare.ShareBuilder) shareHelper.createContent(expressShareBean.getTitle(),
                                    expressShareBean.getIntro(), expressShareBean.getShare_url(), -1, BitmapFactory.decodeFile(paths.get(0)));
                            shareHelper.share(builder, 0);
                        }

                        @Override
                        public void onDownLoadFailed() {
                            // The failure goes through messageHandler, so the toast and the dialog
                            // hide run on the handler's thread.
                            messageHandler.sendEmptyMessage(2);
                        }
                    }, true);

                    new Thread(service).start();
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyEvent(final ResultPayload resultPayload) {

        try {
            // Switches the screen to another order: it takes fromPage and orderNum from the
            // payload's map, reloads, then marks the message read using getId, or getType as
            // ext_id when the id is empty. Any exception, such as a missing fromPage failing the
            // int unboxing, is swallowed and the remaining steps are skipped. The back controls
            // set up in parseIntent are not reconfigured here.
            fromPage = (int) resultPayload.getMap().get("fromPage");
            orderNum = (String) resultPayload.getMap().get("orderNum");
            requestOrderDetail();
            //id不为空时，传id
            String messageId = resultPayload.getId();
            if (!StringUtil.isNull(messageId)) {
                requestByMessageId(messageId, true);
            } else {
                //id为null时，传ext_id
                String orderId = resultPayload.getType();
                if (!StringUtil.isNull(orderId)) {
                    requestByMessageId(orderId, false);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 刷新使推送有的消息变为已读
     */
    private void requestByMessageId(String messageId, boolean hasMessageId) {
        // hasMessageId picks the key: true sends the value as "id", false as "ext_id". Both cases
        // call refreshRead.
        Map<String, Object> params = new HashMap<>();
        if (hasMessageId) {
            //id不为null时，传id
            params.put("id", messageId);
        } else {
            //id为null时，传ext_id
            params.put("ext_id", messageId);
        }
        presenter.refreshRead(params);
    }

    /**
     * 通知外界更新用户信息用
     */
    @Override
    public void onOrderChanged(String userId) {
        // Posts the user id holder first, then the order-list refresh event.
        UserIdHolder userIdHolder = new UserIdHolder(userId);
        EventBusUtil.post(userIdHolder);
        //通知订单列表刷新
        EventBusUtil.post(new OrderListRefreshEvent());
    }

}
