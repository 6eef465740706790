/*
 * Lets the user pay the deposit through Alipay or WeChat Pay and then shows a confirmation.
 * initViews shows only the channels enabled in the stored BusinessBean, along with the amount
 * owed. Tapping pay sets payPending and asks the presenter for fresh login data. onLoginInfo
 * either treats the deposit as paid and calls onPaySuccess, or, only while payPending is set,
 * requests an order that comes back through onChargeCreated and starts the SDK payment. Each
 * onResume re-checks that order by trade number, and a status of 1 triggers another login refresh
 * that ends in onPaySuccess.
 */
package com.welsarel.zhejiangjiuyu.ui.deposit.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.event.SelectionFlag;
import com.welsarel.zhejiangjiuyu.event.VisibilityFlag;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;
import com.welsarel.zhejiangjiuyu.model.bean.ChargeBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.dao.BusinessDao;
import com.welsarel.zhejiangjiuyu.ui.deposit.contract.DepositContract;
import com.welsarel.zhejiangjiuyu.ui.deposit.presenter.DepositPresenter;
import com.welsarel.zhejiangjiuyu.util.DensityUtils;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.MaskUtil;
import com.welsarel.zhejiangjiuyu.util.PayHelper;
import com.welsarel.zhejiangjiuyu.util.SharedPrefsUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.util.WeChatPay;
import com.welsarel.zhejiangjiuyu.util.XmlParser;
import com.welsarel.zhejiangjiuyu.widget.MaxHeightScrollerView;
import com.welsarel.zhejiangjiuyu.widget.dialog.CommonDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

//缴纳保证金页面
public class DepositActivity extends BaseMvpActivity<DepositPresenter> implements DepositContract.DepositViewContract {

    private final String TAG = "DepositActivity";

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_seeMore)
    TextView tvSeeMore;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_money_limit)
    TextView tvMoneyLimit;
    @BindView(R.id.iv_order_check_bg)
    ImageView mAliCheckBox;
    @BindView(R.id.iv_wechat_check_bg)
    ImageView mWeChatCheckBox;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.ll_pay_area)
    LinearLayout mPayArea;
    @BindView(R.id.llWeChatPayArea)
    LinearLayout mWeChatPayArea;
    @BindView(R.id.llAliPayArea)
    LinearLayout mAliPayArea;

    /**
     * The order returned by the presenter; once it is set, onResume checks its trade number
     * instead of refreshing login data, and both payment methods read that trade number.
     */
    private ChargeBean chargeBean;

    BusinessBean businessBean = null;
    /**
     * -1 means no channel is chosen; the pay button will not proceed until a tap, or setup with a
     * single enabled channel, sets it to 1 or 2.
     */
    int payType = -1;//1 支付宝、2 微信
    /**
     * Set only by the pay button and cleared as soon as an order is requested, so login refreshes
     * from onResume or from a status check never create a second order.
     */
    boolean payPending = false;//是否有待处理支付请求
    /**
     * True only when entered from user_data; the first onPaySuccess then shows the already-paid
     * dialog instead of the success dialog and clears this flag.
     */
    boolean showPaidDialogPending = false;//是否需要显示已缴纳提示框

    /**
     * The amount as a string, filled by showBondInfo; WeChat converts it to hundredths, while
     * Alipay sends it unchanged.
     */
    String money = "0";

    // 微信支付开关
    boolean mWeChatSwitch = false;
    /**
     * Both flags mirror the business switches after initPayChannels and decide which row click
     * listeners get installed.
     */
    boolean mAlipaySwitch = false;

    //缴纳保证金成功后显示的弹框
    CommonDialog successDialog;
    //已缴纳保证金的提示框
    CommonDialog paidDialog;

    //保证金说明框
    CommonDialog mExplainDialog;

    /**
     * The entry tag only changes behaviour when it is user_data, which enables the already-paid
     * dialog and the one-time SelectionFlag post.
     */
    public static void start(Context context, String from) {
        Intent intent = new Intent(context, DepositActivity.class);
        intent.putExtra("from", from);//用来区分进入保证金页面的入口
        context.startActivity(intent);
    }

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deposit;
    }

    @Override
    protected void initViews() {
        initToolbar(toolBar, getString(R.string.cash_deposit_title), true);

        if ("user_data".equals(getIntent().getStringExtra("from"))) {
            showPaidDialogPending = true;
            // The per-user preference is stored as 2 on the first such entry, so
            // SelectionFlag(true) is posted only once per uid.
            if (SharedPrefsUtil.getInt2(this, "IS_CLICK_DEPOSIT_" + LoginBean.getInstance().getUid()) != 2) {
                SharedPrefsUtil.saveInt(this, "IS_CLICK_DEPOSIT_" + LoginBean.getInstance().getUid(), 2);
                EventBusUtil.post(new SelectionFlag(true));
            }
        }

        // Order matters: initPayChannels sets the switch flags that setPayClickListeners reads,
        // and showBondInfo sets money before any payment can start.
        initPayChannels();
        showBondInfo();
        setPayClickListeners();
    }

    //初始化支付渠道
    private void initPayChannels() {
        // Only a switch value equal to 1 enables a channel; with a null bean, nothing is
        // configured and payType stays -1.
        businessBean = BusinessDao.queryFirstBean();

        if (businessBean != null) {
            //两种支付方式都关闭时隐藏支付区域
            if (1 == Integer.valueOf(businessBean.getWechat_switch())
                    || 1 == Integer.valueOf(businessBean.getAlipay_switch())) {
                mPayArea.setVisibility(View.VISIBLE);
            } else {
                mPayArea.setVisibility(View.GONE);
            }
            //微信开关
            if (1 == Integer.valueOf(businessBean.getWechat_switch())) {
                mWeChatPayArea.setVisibility(View.VISIBLE);
                mWeChatSwitch = true;
            } else {
                mWeChatPayArea.setVisibility(View.GONE);
                mWeChatSwitch = false;
            }
            //支付宝开关
            if (1 == Integer.valueOf(businessBean.getAlipay_switch())) {
                mAliPayArea.setVisibility(View.VISIBLE);
                mAlipaySwitch = true;
            } else {
                mAliPayArea.setVisibility(View.GONE);
                mAlipaySwitch = false;
            }

            // With a single enabled channel, that channel is preselected: its checkbox is hidden
            // and its row background removed, so the user can press pay without choosing.
            if (mWeChatSwitch && !mAlipaySwitch) {//只支持微信
                mWeChatPayArea.setBackground(null);
                mWeChatCheckBox.setVisibility(View.GONE);
                payType = 2;
            }
            if (!mWeChatSwitch && mAlipaySwitch) {//只支持支付宝
                mAliPayArea.setBackground(null);
                mAliCheckBox.setVisibility(View.GONE);
                payType = 1;
            }
        }
    }

    private void showBondInfo() {
        if (BusinessBean.getInstance() != null) {
            tvCompanyName.setText(BusinessBean.getInstance().getCompany_name());
            tvTips.setText(StringUtil.nullToEmpty(BusinessBean.getInstance().getBond_info()));
            // Posted so that it runs after layout, when getLayout is available; it checks whether
            // the last displayed line was cut with an ellipsis, and only then offers the see-more
            // link.
            tvTips.post(new Runnable() {
                @Override
                public void run() {
                    int ellipsisCount = tvTips.getLayout().getEllipsisCount(tvTips.getLineCount() - 1);
                    if (ellipsisCount > 0) {
                        tvSeeMore.setVisibility(View.VISIBLE);

                        tvSeeMore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A new dialog is built on every tap; its scroll view is capped at
                                // 265dp converted to pixels, so long text scrolls inside the
                                // dialog.
                                mExplainDialog = new CommonDialog(activity, R.layout.dialog_deposit_explain);

                                MaxHeightScrollerView slMax = (MaxHeightScrollerView) mExplainDialog.getView(R.id.sl_max);
                                slMax.setMaxHeight(DensityUtils.dp2px(DepositActivity.this, 265.0F));

                                TextView tvExplain = (TextView) mExplainDialog.findViewById(R.id.tv_dialog_deposit_explain);
                                tvExplain.setText(StringUtil.nullToEmpty(BusinessBean.getInstance().getBond_info()));

                                mExplainDialog.setCancelable(false);
                                mExplainDialog.setViewClickListener(R.id.iv_close_deposit_dialog, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mExplainDialog.dismiss();
                                    }
                                });

                                mExplainDialog.show();
                            }
                        });
                    } else {
                        // INVISIBLE rather than GONE keeps the link's space in the layout.
                        tvSeeMore.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }
        if (LoginBean.getInstance() != null) {
            DecimalFormat df = new DecimalFormat(",##0.00");
            // The amount owed is cash_deposit when it is positive, otherwise need_cash_deposit;
            // money keeps the number's plain string form, while the label shows it grouped, with
            // two decimals and the yuan suffix.
            if (LoginBean.getInstance().getCash_deposit() != null && LoginBean.getInstance().getCash_deposit() > 0) {
                money = LoginBean.getInstance().getCash_deposit() + "";
                tvMoneyLimit.setText(df.format(LoginBean.getInstance().getCash_deposit()) + "元");
            } else {
                money = LoginBean.getInstance().getNeed_cash_deposit() + "";
                tvMoneyLimit.setText(df.format((LoginBean.getInstance().getNeed_cash_deposit())) + "元");
            }
        }
    }

    private void setPayClickListeners() {
        //支付宝支付
        if (mAlipaySwitch) {
            mAliPayArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If the other channel is selected, both rows swap their check image and
                    // background; if nothing is selected yet, only this row is marked; tapping the
                    // row that is already selected changes nothing.
                    if (payType > 0) {
                        if (payType != 1) {
                            mAliCheckBox.setImageResource(R.drawable.icon_order_check_bg);
                            mAliPayArea.setBackground(getResources().getDrawable(R.drawable.shape_recharge_check));
                            mWeChatCheckBox.setImageResource(R.drawable.icon_order_uncheck_bg);
                            mWeChatPayArea.setBackground(getResources().getDrawable(R.drawable.shape_recharge_uncheck));
                            payType = 1;
                        }
                    } else {
                        mAliCheckBox.setImageResource(R.drawable.icon_order_check_bg);
                        mAliPayArea.setBackground(getResources().getDrawable(R.drawable.shape_recharge_check));
                        payType = 1;
                    }
                }
            });
        }

        //微信支付
        if (mWeChatSwitch) {
            // Mirrors the Alipay listener with the roles of the two rows exchanged.
            mWeChatPayArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (payType > 0) {
                        if (payType != 2) {
                            mWeChatCheckBox.setImageResource(R.drawable.icon_order_check_bg);
                            mWeChatPayArea.setBackground(getResources().getDrawable(R.drawable.shape_recharge_check));
                            mAliCheckBox.setImageResource(R.drawable.icon_order_uncheck_bg);
                            mAliPayArea.setBackground(getResources().getDrawable(R.drawable.shape_recharge_uncheck));
                            payType = 2;
                        }
                    } else {
                        mWeChatCheckBox.setImageResource(R.drawable.icon_order_check_bg);
                        mWeChatPayArea.setBackground(getResources().getDrawable(R.drawable.shape_recharge_check));
                        payType = 2;
                    }
                }
            });
        }
    }

    @OnClick({R.id.tv_pay})
    public void onViewClicked() {
        // No order is created here; the login refresh first confirms that the deposit is still
        // unpaid, and onLoginInfo then requests the order.
        if (payType > 0) {
            //检查保证金信息
            payPending = true;
            presenter.refreshLoginData();
        } else {
            ToastUtil.showCenterToast("请选择支付方式");
        }
    }

    @Override
    public void onLoginInfo(LoginBean bean) {//检查保证金信息
        if (bean != null) {
            // Either condition counts as paid: is_cash_deposit equal to 1, or a cash_deposit of
            // exactly 0; a null bean is ignored.
            if (bean.getIs_cash_deposit() != null && bean.getIs_cash_deposit() == 1) {
                onPaySuccess();
            } else if (bean.getCash_deposit() != null && bean.getCash_deposit() == 0) {
                onPaySuccess();
            } else {//未支付
                // Without payPending, this is a routine refresh from onResume or from a status
                // check, so no order is created.
                if (payPending) {
                    payPending = false;
                    //创建支付订单
                    Map<String, Object> map = new HashMap<>();
                    map.put("money", money);
                    map.put("type", payType);
                    presenter.rechargeBond(map);
                }
            }
        }
    }

    @Override
    public void onPayStatus(Integer integer) {
        // Only status 1 leads anywhere; the refreshed login data then drives onLoginInfo into
        // onPaySuccess once the server reports the deposit as paid.
        if (integer == 1) {//支付成功后再次刷新用户数据
            presenter.refreshLoginData();
        }
    }

    @Override
    public void onChargeCreated(ChargeBean chargeBean) {
        // Stored before the payment starts, so later onResume calls check this order's status.
        this.chargeBean = chargeBean;
        if (1 == payType) {//1 支付宝
            payByAlipay();
        } else if (2 == payType) {//2 微信
            payByWeChat();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Without an order, the refresh lets an already-paid user entering from user_data see the
        // already-paid dialog as soon as the screen resumes.
        if (chargeBean != null) {
            //每次onResume判断支付状态
            Map<String, Object> map = new HashMap<>();
            map.put("trade_no", chargeBean.getOut_trade_no());
            presenter.checkPayment(map);
        } else {
            presenter.refreshLoginData();
        }

    }

    //支付成功
    public void onPaySuccess() {
        // This can be reached several times: from the login refresh after onResume, after a status
        // check, and from the SDK success callbacks.
        if ("user_data".equals(getIntent().getStringExtra("from"))) {
            // The first call for a user_data entry shows the already-paid dialog, whose button
            // opens CheckDepositActivity and closes this screen; the dialog is not shown while the
            // success dialog is visible.
            if (showPaidDialogPending) {
                showPaidDialogPending = false;

                //弹框提示
                paidDialog = new CommonDialog(activity, R.layout.dialog_bg_white);
                paidDialog.setCancelable(false);
                paidDialog.setTextViewText(R.id.tv_dialog_title, getString(R.string.common_reminder));
                paidDialog.setTextViewText(R.id.tv_dialog_describe, "您的保证金已缴纳");
                paidDialog.setTextViewText(R.id.btn_dialog_confirm, "我知道了");
                paidDialog.findViewById(R.id.ll_dialog_cancel).setVisibility(View.GONE);
                paidDialog.setViewClickListener(R.id.btn_dialog_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (paidDialog != null) {
                            paidDialog.dismiss();
                        }
                        Intent intent = new Intent(DepositActivity.this, CheckDepositActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });

                if (successDialog == null || !successDialog.isShowing()) {
                    if (!paidDialog.isShowing()) {
                        paidDialog.show();
                    }
                }
            } else {
                // Later calls reuse one success dialog that is created once, and show it only when
                // no dialog is already visible; its button closes this screen.
                if (successDialog == null) {
                    successDialog = new CommonDialog(activity, R.layout.dialog_img_success);
                    successDialog.setCancelable(false);

                    ImageView imageView = (ImageView) successDialog.findViewById(R.id.iv_my_know);
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_popbox_money));

                    successDialog.setViewClickListener(R.id.iv_my_know, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            successDialog.dismiss();
                            finish();
                        }
                    });

                }
                if (!successDialog.isShowing() && !paidDialog.isShowing()) {
                    successDialog.show();
                }
            }
        } else {
            // Entries other than user_data skip the dialogs: the user gets a toast, a
            // VisibilityFlag(true) event is posted, and the screen closes.
            ToastUtil.showCenterToast("缴纳成功");
            EventBusUtil.post(new VisibilityFlag(true));

            finish();
        }
    }

    //微信支付
    private void payByWeChat() {
        //订单金额整数
        int totalFee = new BigDecimal(money).multiply(new BigDecimal(100)).intValue();
        //商品名称
        String name = "缴纳保证金订单:" + StringUtil.nullToEmpty(chargeBean.getOut_trade_no());
        // totalFee is money in hundredths, truncated by intValue, e.g. 1500.5 gives 150050; the
        // order's trade number serves both as the out trade number and as part of the name.
        String outTradeNo = chargeBean.getOut_trade_no();
        //统一下单的接口的xml数据
        String body = WeChatPay.buildUnifiedOrderXml(String.valueOf(totalFee), name, outTradeNo);
        // The unified-order XML is posted as UTF-8 text/xml, and the response is handled
        // asynchronously.
        RequestBody data = RequestBody.create(MediaType.parse("text/xml;charset=UTF-8"), body);
        final OkHttpClient okHttpClient = new OkHttpClient();
        //统一下单的Api
        Request request = new Request.Builder()
                .post(data)
                .url(WeChatPay.unifiedOrderUrl(DepositActivity.this))
                .build();
        // OkHttp runs these callbacks on a background thread, not the main thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.showCenterToast("支付出错，请重试");
                Log.e(TAG, e.getMessage());
                //上报错误
                MobclickAgent.reportError(activity, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                Map wechatInfoBean = null;
                try {
                    // A parse failure only prints the trace, which leaves the map null and sends
                    // the flow to the error branch below.
                    wechatInfoBean = XmlParser.parse(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The app id and partner id come from the business settings after
                // MaskUtil.removeCharsAt is applied; the nonce and timestamp are fresh for each
                // request.
                String appId = MaskUtil.removeCharsAt(BusinessBean.getInstance().getWeixin_open_appid());
                String partnerId = MaskUtil.removeCharsAt(BusinessBean.getInstance().getWeixin_open_partner_id());
                String noncestr = WeChatPay.randomNonce();
                String timestamp = String.valueOf(WeChatPay.currentTimestamp());
                //支付请求数据
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                if (wechatInfoBean != null) {
                    String prepayid = (String) wechatInfoBean.get("prepay_id");
                    map.put("appid", appId);
                    map.put("noncestr", noncestr);
                    map.put("package", "Sign=WXPay");
                    map.put("partnerid", partnerId);
                    map.put("prepayid", prepayid);
                    map.put("timestamp", timestamp);
                    //生成签名
                    String sign = WeChatPay.buildSign(map, partnerId);
                    map.put("sign", sign);

                    // The helper is initialised with the same app id that the request carries
                    // before pay is called; success leads to onPaySuccess, while errors and
                    // cancellation only show a toast.
                    WeChatPay.init(getApplicationContext(), appId);
                    WeChatPay.getInstance().pay(map, new WeChatPay.PayCallback() {
                        @Override
                        public void onSuccess() {
                            onPaySuccess();
                        }

                        @Override
                        public void onError(int error_code) {
                            // Error codes other than 1, 2 and 3 show nothing.
                            switch (error_code) {
                                case 1: //未安装微信或微信版本过低
                                    ToastUtil.showCenterToast("未安装微信或微信版本过低");
                                    break;
                                case 2://参数错误
                                    ToastUtil.showCenterToast("参数错误");
                                    break;
                                case 3://支付失败
                                    ToastUtil.showCenterToast("支付失败");
                                    break;
                            }
                        }

                        @Override
                        public void onCancel() {
                            ToastUtil.showCenterToast("支付取消");
                        }
                    });

                } else {
                    ToastUtil.showCenterToast("支付出错，请重试");
                    Log.e(TAG, "wechatInfoBean is null");
                    MobclickAgent.reportError(activity, "wechatInfoBean is null");
                }

            }
        });
    }

    //支付宝支付
    private void payByAlipay() {
        String subject = "缴纳保证金订单";
        String body = "缴纳保证金订单:" + StringUtil.nullToEmpty(chargeBean.getOut_trade_no());
        String price = money + "";//单位元
        String orderNum = chargeBean.getOut_trade_no();
        String notifyUrl = chargeBean.getUrl();

        // The order string combines the subject, body, amount in yuan, trade number and the
        // order's notify URL, and is then signed.
        String orderInfo = PayHelper.buildOrderInfo(subject, body, price, orderNum, notifyUrl);
        String sign = PayHelper.sign(orderInfo);
        // Only the signature is URL-encoded; if encoding fails, the unencoded signature is kept.
        try {
            // 仅需对sign 做URL编码
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The final pay string joins the order info, the quoted signature and the sign-type
        // parameter with ampersands.
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
                + PayHelper.getSignType();
        // Success leads to onPaySuccess; processing, errors and cancellation only show toasts, so
        // a payment still processing is picked up later by the status check in onResume.
        new PayHelper(DepositActivity.this, payInfo, new PayHelper.PayCallback() {
            @Override
            public void onSuccess() {//支付成功
                onPaySuccess();
            }

            @Override
            public void onProcessing() {//支付处理中
                ToastUtil.showCenterToast("支付处理中...");
            }

            @Override
            public void onError(int error_code) {//支付失败
                // Any code other than 1 to 3 falls back to a generic error toast.
                switch (error_code) {
                    case 1:
                        ToastUtil.showCenterToast("支付失败:支付结果解析错误");
                        break;
                    case 2:
                        ToastUtil.showCenterToast("支付错误:支付码支付失败");
                        break;
                    case 3:
                        ToastUtil.showCenterToast("支付失败:网络连接错误");
                        break;
                    default:
                        ToastUtil.showCenterToast("支付错误");
                        break;
                }
            }

            @Override
            public void onCancel() {//支付取消
                ToastUtil.showCenterToast("支付取消");
            }
        }).pay();
    }
}
