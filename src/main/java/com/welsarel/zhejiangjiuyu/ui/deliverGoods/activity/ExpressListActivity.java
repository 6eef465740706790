/*
 * Shows the logistics timeline of one shipped order and lets the user switch between its tracking
 * numbers or share the tracking page to WeChat. The order arrives as a serialized extra. initViews
 * reads it, fills the header, builds the list and then asks the presenter for the events of the
 * default tracking number, which come back through showExpressList. Picking another number in the
 * parcel chooser updates deliveryCode and repeats that request. Sharing goes from shareHandle
 * through the presenter to showExpressShare, which downloads the thumbnail on a worker thread
 * before handing it to WeChatShare.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.base.app.StoragePaths;
import com.welsarel.zhejiangjiuyu.component2.CommonRefreshAdapter;
import com.welsarel.zhejiangjiuyu.model.bean.BottomChoiceDialogBean;
import com.welsarel.zhejiangjiuyu.model.bean.ExpressBean;
import com.welsarel.zhejiangjiuyu.model.bean.ExpressShareBean;
import com.welsarel.zhejiangjiuyu.model.bean.OrderDetailBean;
import com.welsarel.zhejiangjiuyu.model.bean.OrderItemBean;
import com.welsarel.zhejiangjiuyu.model.http.download.DownloadImageService;
import com.welsarel.zhejiangjiuyu.model.http.download.ImageDownLoadCallBack;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract.ExpressContract;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter.ExpressPresenter;
import com.welsarel.zhejiangjiuyu.util.ColorUtil;
import com.welsarel.zhejiangjiuyu.util.DensityUtils;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.welsarel.zhejiangjiuyu.util.StatusBarUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.util.WeChatShare;
import com.welsarel.zhejiangjiuyu.widget.dialog.BottomChoiceDialog;
import com.welsarel.zhejiangjiuyu.widget.dialog.ShareDialog;
import com.welsarel.zhejiangjiuyu.wxapi.WXEntryActivity;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpressListActivity extends BaseMvpActivity<ExpressPresenter> implements ExpressContract.ExpressView {

    @BindView(R.id.rl_common)
    RecyclerView rlCommon;
    @BindView(R.id.tv_shipping_company)
    TextView mTvShippingCompany;
    @BindView(R.id.tv_shipping_order)
    TextView mTvShippingOrder;
    @BindView(R.id.iv_goods)
    ImageView mGoodsImageView;
    @BindView(R.id.tv_goods_count)
    TextView mGoodsCountView;
    @BindView(R.id.tv_parcel)
    TextView mTvParcel;

    /**
     * Built once in setupViews around an empty list. Each presenter result replaces its whole data
     * set, and its empty view shows while it holds no rows.
     */
    CommonRefreshAdapter<ExpressBean.DataBean> adapter;
    OrderDetailBean orderDetailBean = null;

    /**
     * Both values are sent with every track request. deliveryCompany is read from the order info
     * once, while deliveryCode starts as the first tracking number and changes whenever one is
     * picked in the chooser.
     */
    private String deliveryCompany;
    private String deliveryCode;
    //1.微信分享。
    WeChatShare wxShare;

    /**
     * Created anew on each shareHandle call and kept here so the share result and the handler can
     * close it. It is null until the share button has been pressed.
     */
    ShareDialog shareDialog = null;

    /**
     * Built with the activity on the UI thread, so messages sent from the download thread are
     * handled there and may show toasts and touch the dialog.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    ToastUtil.showCenterToast(getString(R.string.save_pic_tips) + StoragePaths.IMAGE_CACHE_DIR);
                    shareDialog.hide();
                    break;
                case 1:
                    ToastUtil.showCenterToast(getString(R.string.pic_save_failed));
                    break;
                // Sent by the thumbnail download failure callback. shareDialog is already set by
                // then because sharing only starts from shareHandle.
                case 2:
                    ToastUtil.showCenterToast(getString(R.string.share_failed));
                    shareDialog.hide();
                    break;
            }
            super.handleMessage(message);
        }
    };

    @Override
    public void showExpressList(ExpressBean data) {
        // Replaces every row with the events for the current tracking number, so switching numbers
        // never mixes two timelines.
        adapter.setNewData(data.getData());
    }

    @Override
    public void showExpressShare(final ExpressShareBean shareBean) {
        // A null result does nothing and leaves the share dialog open. Otherwise the dialog closes
        // before any WeChat check, so it is gone even if registration fails or WeChat is missing.
        if (shareBean != null) {
            shareDialog.dismiss();
            //注册微信分享
            WXEntryActivity.initWxApi();
            if (WXEntryActivity.wxApi == null) {
                ToastUtil.showCenterToast("微信组件注册失败！");
            } else {
                // The share only proceeds once the API object exists and reports WeChat as
                // installed. Each other case ends with a toast.
                if (WXEntryActivity.wxApi.isWXAppInstalled()) {
                    wxShare = WeChatShare.getInstance(this);

                    // The download service takes a list, so the single thumbnail URL is wrapped in
                    // one, and the success callback reads the matching file at index 0.
                    ArrayList<String> mImageArray = new ArrayList<>();
                    mImageArray.add(shareBean.getThumbs());

                    DownloadImageService downloadImageService = new DownloadImageService(this, mImageArray, new ImageDownLoadCallBack() {
                        @Override
                        public void onDownLoadSuccess(ArrayList<String> paths) {
                            // Builds the content from the result's title, intro and link plus the
                            // bitmap decoded from the downloaded file, then hands it to share with
                            // 0.
                            WeChatShare.ShareBuilder shareBuilder = (WeChatShare.ShareBuilder) wxShare.createContent(shareBean.getTitle(),
                                    shareBean.getIntro(), shareBean.getShare_url(),
                                    -1, BitmapFactory.decodeFile(paths.get(0)));
                            wxShare.share(shareBuilder, 0);
                        }

                        @Override
                        public void onDownLoadFailed() {
                            handler.sendEmptyMessage(2);
                        }
                    }, true);
                    // The download runs on its own thread, so the network fetch stays off the UI
                    // thread.
                    new Thread(downloadImageService).start();
                } else {
                    ToastUtil.showCenterToast("您还未安装微信客户端！");
                }
            }
        }
    }

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initViews() {
        initIntentData();
        setupViews();
        requestExpressList();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarColorCompat(this, Color.WHITE);
    }

    /**
     * Needs the extra that start stores under the same key. The company read here stays fixed for
     * the life of the screen.
     */
    private void initIntentData() {
        orderDetailBean = (OrderDetailBean) getIntent().getExtras().getSerializable("mOrderDetailBean");
        deliveryCompany = orderDetailBean.getInfo().getDelivery_comid();
    }

    private void setupViews() {
        if (orderDetailBean != null) {
            mTvShippingCompany.setText(orderDetailBean.getInfo().getDelivery_comid());
            mTvShippingOrder.setText(orderDetailBean.getInfo().getDelivery_code());
            int count = 0;
            String countStr = getString(R.string.express_goods_count_str);
            // Sums the stock of every item in the order. Items with 2 and 3 in stock show "5" in
            // the count text.
            for (OrderItemBean orderItemBean : orderDetailBean.getItem()) {
                count += orderItemBean.getStock();
            }
            countStr = String.format(countStr, String.valueOf(count));
            mGoodsCountView.setText(countStr);
            // The first item's picture stands for the whole order, so the order must hold at least
            // one item.
            ImageLoaderUtil.loadCircleImage(activity, orderDetailBean.getItem().get(0).getImg_url(), mGoodsImageView, DensityUtils.dpToPx(activity, 2));

            String parcelTips = getString(R.string.parcel_str);
            // With tracking numbers present, the parcel label shows their count (three numbers
            // give "3") and the first one becomes the default code. With none, the label keeps its
            // layout text and deliveryCode stays null for the first request.
            if (orderDetailBean.getExpress() != null && orderDetailBean.getExpress().size() > 0) {
                parcelTips = String.format(parcelTips, orderDetailBean.getExpress().size() + "");
                mTvParcel.setText(parcelTips);

                // The number shown in the header comes from the order info, while the code queried
                // here comes from the express list.
                deliveryCode = orderDetailBean.getExpress().get(0);
            }
        }
        rlCommon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Each row draws one step of a vertical timeline. convert only forwards to
        // bindExpressItem.
        adapter = new CommonRefreshAdapter<ExpressBean.DataBean>(R.layout.item_express, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, ExpressBean.DataBean item) {
                bindExpressItem(helper, item);
            }

            protected void bindExpressItem(BaseViewHolder helper, ExpressBean.DataBean item) {
                // The connecting lines depend on position. With three rows, row 0 hides its top
                // line, row 1 shows both lines, and row 2 keeps its bottom line's space but hides
                // it. A single row passes the last-row test first, so it keeps its top line.
                int position = helper.getAdapterPosition();
                View view = helper.getView(R.id.view_vertical_bottom_line);
                if (position == getItemCount() - 1) {
                    view.setVisibility(View.INVISIBLE);
                    helper.setVisible(R.id.view_vertical_top_line, true);
                } else if (position == 0) {
                    helper.setVisible(R.id.view_vertical_top_line, false);
                    helper.setVisible(R.id.view_vertical_bottom_line, true);
                } else {
                    helper.setVisible(R.id.view_vertical_bottom_line, true);
                    helper.setVisible(R.id.view_vertical_top_line, true);
                }
                TextView textView = helper.getView(R.id.tv_content);
                TextView tv_time = helper.getView(R.id.tv_time);
                ImageView imageView = helper.getView(R.id.iv_circle);
                // Row 0 gets theme blue text, extra top padding and a ringed dot. The else branch
                // resets each of these because view holders are reused for other positions.
                if (helper.getAdapterPosition() == 0) {
                    helper.itemView.setPadding(0, DensityUtils.dpToPx(ExpressListActivity.this, 12), 0, 0);
                    textView.setTextColor(getResources().getColor(R.color.theme_bg_blue));
                    tv_time.setTextColor(getResources().getColor(R.color.theme_bg_blue));
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.shape_theme_circle));
                    // The drawable just set is treated as a GradientDrawable so it can get a 4dp
                    // ring in theme blue at medium alpha.
                    GradientDrawable drawable = (GradientDrawable) imageView.getDrawable();
                    drawable.setStroke(DensityUtils.dpToPx(mContext, 4),
                            ColorUtil.withMediumAlpha(mContext.getResources().getColor(R.color.theme_bg_blue)));
                } else {
                    helper.itemView.setPadding(0, DensityUtils.dpToPx(ExpressListActivity.this, 0), 0, 0);
                    textView.setTextColor(getResources().getColor(R.color.text));
                    tv_time.setTextColor(getResources().getColor(R.color.text));
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.shape_grey_circle));
                }
                textView.setText(item.getContext());
                tv_time.setText(item.getTime());
            }
        };
        // Inflated without a parent and given the logistics icon and the no-tracking tip.
        LinearLayout linearLayout = (LinearLayout) View.inflate(this, R.layout.item_empty_view, null);
        ((ImageView) linearLayout.findViewById(R.id.iv_empty_pic)).setImageResource(R.drawable.icon_logistics_empty);
        ((TextView) linearLayout.findViewById(R.id.tv_tips)).setText(R.string.no_express_tips);
        adapter.setEmptyView(linearLayout);
        rlCommon.setAdapter(adapter);

        mTvParcel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showExpressChooser();
            }
        });
    }

    private void requestExpressList() {
        Map<String, Object> params = new HashMap<>();
        params.put("delivery", deliveryCompany);
        params.put("code", deliveryCode);
        // The result arrives later in showExpressList. Each call queries whatever deliveryCode
        // holds at that moment.
        presenter.loadExpressList(params);
    }

    /**
     * The key here must match the one read in initIntentData. The order travels as a Serializable.
     */
    public static void start(Context context, OrderDetailBean orderDetailBean) {
        Intent starter = new Intent(context, ExpressListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("mOrderDetailBean", orderDetailBean);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    private void showExpressChooser() {
        List<BottomChoiceDialogBean> choiceDialogBeans = new ArrayList<>();
        if (orderDetailBean != null) {
            List<String> expressList = orderDetailBean.getExpress();
            // A null express list gives an empty chooser rather than an exception.
            for (String express : expressList != null ? expressList : new ArrayList<String>()) {
                BottomChoiceDialogBean choiceDialogBean = new BottomChoiceDialogBean(express);
                choiceDialogBeans.add(choiceDialogBean);
            }
        }
        final BottomChoiceDialog dialog = new BottomChoiceDialog(activity, choiceDialogBeans) {
            @Override
            public void onItemClick(int position, View view) {
                // The position indexes the same list the choices were built from, so the picked
                // row maps to its tracking number, which both the label and the next request then
                // use.
                List<String> expressList = orderDetailBean.getExpress();
                deliveryCode = expressList.get(position);
                mTvShippingOrder.setText(deliveryCode);
                requestExpressList();
                this.dismiss();
            }
        };
        dialog.setListTextColor(getResources().getColor(R.color.black_222))
                .setListGravity(Gravity.BOTTOM).setShowIcon(false).show();
    }

    @OnClick
    public void back() {
        finish();
    }

    @OnClick
    public void shareHandle() {
        // A fresh dialog replaces any earlier one in the field. showExpressShare and the handler
        // later close it.
        shareDialog = new ShareDialog(activity);
        shareDialog.setShareListener(new ShareDialog.OnShareClickListener() {
            @Override
            public void onShareSelected(int share_key) {
                // Only share key 1 asks the presenter for share data. Other keys do nothing here.
                if (1 == share_key) {
                    requestShareData();
                }
            }
        });
        shareDialog.show();
    }

    private void requestShareData() {
        Map<String, Object> params = new HashMap<>();
        // The order uuid identifies what to share. The presenter answers through showExpressShare.
        params.put("uuid", orderDetailBean.getInfo().getUuid());
        presenter.loadExpressShareData(params);
    }
}
