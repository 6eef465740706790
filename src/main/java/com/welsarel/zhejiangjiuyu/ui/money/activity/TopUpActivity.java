/*
 * Runs the recharge screen. The first BusinessBean from BusinessDao sets the minimum amount and
 * decides which payment methods are shown. As the user types, the amount is validated, and the
 * top-up button is enabled once the amount reaches that minimum. A click sends the amount and the
 * chosen payType to the presenter's recharge call, and showChargeResult then keeps the returned
 * ChargeBean and starts Alipay (payType 1) or WeChat (payType 2). While a ChargeBean is held,
 * onResume asks the presenter for its payment status. Any success path shows a toast, posts
 * VisibilityFlag(true) and finishes.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import android.graphics.Color;
import android.text.Editable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.welsarel.commonlibrary.util.KeyboardUtils;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.event.VisibilityFlag;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;
import com.welsarel.zhejiangjiuyu.model.bean.ChargeBean;
import com.welsarel.zhejiangjiuyu.model.dao.BusinessDao;
import com.welsarel.zhejiangjiuyu.ui.money.contract.ChargeContract;
import com.welsarel.zhejiangjiuyu.ui.money.presenter.RechargePresenter;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.MaskUtil;
import com.welsarel.zhejiangjiuyu.util.MoneyUtil;
import com.welsarel.zhejiangjiuyu.util.PayHelper;
import com.welsarel.zhejiangjiuyu.util.StatusBarUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.util.ViewUtils;
import com.welsarel.zhejiangjiuyu.util.WeChatPay;
import com.welsarel.zhejiangjiuyu.util.XmlParser;
import com.welsarel.zhejiangjiuyu.widget.ClearEditText;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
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

/**
 * 充值界面
 */

public class TopUpActivity extends BaseMvpActivity<RechargePresenter> implements ChargeContract.ChargeView {
    /**
     * Tag for the Log.e calls in the WeChat payment callbacks.
     */
    private final String TAG = "TopUpActivity";

    @BindView(R.id.etMoney)
    ClearEditText etMoney;
    @BindView(R.id.btnTopUp)
    Button btnTopUp;
    @BindView(R.id.tvLimitTopUp)
    TextView tvLimitTopUp;
    @BindView(R.id.allArea)
    ScrollView mAllArea;
    @BindView(R.id.payArea)
    LinearLayout mPayArea;
    @BindView(R.id.weChatPayArea)
    LinearLayout mWeChatPayArea;
    @BindView(R.id.aliPayArea)
    LinearLayout mAliPayArea;
    @BindView(R.id.WeChatCheckBox)
    ImageView mWeChatCheckBox;
    @BindView(R.id.AliCheckBox)
    ImageView mAliCheckBox;

    /*BusinessBean*/
    BusinessBean businessBean = null;
    /*状态*/
    int payType = -1;
    /**
     * Set in setupViews from the business switches and read by initPayListeners, so setupViews has
     * to run first.
     */
    boolean hasWeChatPay = false;
    boolean hasAliPay = false;

    /**
     * Holds the last recharge result. It supplies the trade number for both payment paths, and
     * while it is non-null, onResume polls the payment status.
     */
    private ChargeBean chargeBean;

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_top_up;
    }

    @Override
    protected void initViews() {
        // The order matters: setupViews fills hasWeChatPay and hasAliPay, and initPayListeners
        // only attaches listeners for the methods marked available.
        setupViews();
        initPayListeners();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarColorCompat(TopUpActivity.this, Color.WHITE);
    }

    @Override
    public void showChargeResult(ChargeBean chargeBean) {
        // The result is stored before any branch, so onResume will check its status even when no
        // payment method was chosen.
        this.chargeBean = chargeBean;

        if (payType > 0) {
            if (1 == payType) {
                // 支付宝支付
                payByAlipay();
            } else if (2 == payType) {
                // 微信支付
                payByWeChat();
            }
        } else {
            ToastUtil.showCenterToast("请选择支付方式");
        }
    }

    private void setupViews() {
        // A touch anywhere in the scroll area hides the keyboard; returning false leaves the touch
        // unconsumed, so scrolling still works.
        mAllArea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                KeyboardUtils.hideSoftInput(TopUpActivity.this);
                mAllArea.setFocusable(true);
                return false;
            }
        });

        // The button starts disabled and stays that way until afterTextChanged sees an amount at
        // or above the minimum.
        btnTopUp.setClickable(false);
        btnTopUp.setBackground(activity.getResources().getDrawable(R.drawable.shape_btn_unclick));

        businessBean = BusinessDao.queryFirstBean();
        if (businessBean != null) {
            tvLimitTopUp.setText(String.format(getString(R.string.activity_low_limit_format), MoneyUtil.format(businessBean.getRecharge_money_min(), MoneyUtil.FORMAT_DEFAULT)));
            // The switches are strings parsed with Integer.valueOf, and only "1" counts as
            // enabled; the payment area is shown when at least one switch is on.
            if (1 == Integer.valueOf(businessBean.getWechat_switch()) || 1 == Integer.valueOf(businessBean.getAlipay_switch())) {
                mPayArea.setVisibility(View.VISIBLE);
            } else {
                mPayArea.setVisibility(View.GONE);
            }

            if (1 == Integer.valueOf(businessBean.getWechat_switch())) {
                mWeChatPayArea.setVisibility(View.VISIBLE);
                hasWeChatPay = true;
            } else {
                mWeChatPayArea.setVisibility(View.GONE);
                hasWeChatPay = false;
            }

            if (1 == Integer.valueOf(businessBean.getAlipay_switch())) {
                mAliPayArea.setVisibility(View.VISIBLE);
                hasAliPay = true;
            } else {
                mAliPayArea.setVisibility(View.GONE);
                hasAliPay = false;
            }

            // With only one method enabled there is nothing to choose, so it is preselected, and
            // its checkbox and selection background are hidden.
            if (hasWeChatPay && !hasAliPay) {
                mWeChatPayArea.setBackground(null);
                mWeChatCheckBox.setVisibility(View.GONE);
                payType = 2;
            }

            if (!hasWeChatPay && hasAliPay) {
                mAliPayArea.setBackground(null);
                mAliCheckBox.setVisibility(View.GONE);
                payType = 1;
            }
        }

        // The clear button needs its own reset because afterTextChanged returns early on empty
        // text and never disables the button itself.
        etMoney.setOnClearTextListener(new ClearEditText.ClearTextListener() {
            @Override
            public void onClearText() {
                btnTopUp.setClickable(false);
                btnTopUp.setBackground(activity.getResources().getDrawable(R.drawable.shape_btn_unclick));
            }
        });
    }

    @OnTextChanged(value = R.id.etMoney, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(final Editable editable) {
        String temp = editable.toString();
        // Empty text exits here without touching the button state.
        if (StringUtil.isNull(temp)) {
            return;
        }
        // 小数点后只保留2位
        if (temp.contains(".") && (temp.length() - 1 - temp.indexOf(".")) > 2) {
            temp = temp.substring(0, temp.indexOf(".") + 3);
            etMoney.setText(temp);
            etMoney.setSelection(temp.length());
        }
        // 小数点不能出现在第一个位置
        if (temp.trim().substring(0).equals(".")) {
            temp = "0" + temp;
            etMoney.setText(temp);
            etMoney.setSelection(2);
        }

        // A leading zero followed by anything but "." is collapsed, so "05" becomes "0". Because
        // setText fires this watcher again, the new text is then evaluated afresh.
        if (temp.startsWith("0") && temp.trim().length() > 1 && !temp.substring(1, 2).equals(".")) {
            etMoney.setText(temp.subSequence(0, 1));
            etMoney.setSelection(1);
        } else if (Double.valueOf(temp.trim()) >= (businessBean == null ? 0.00 : Double.valueOf(businessBean.getRecharge_money_min()))) {
            btnTopUp.setClickable(true);
            btnTopUp.setBackground(activity.getResources().getDrawable(R.drawable.shape_btn_blue));
        } else {
            btnTopUp.setClickable(false);
            btnTopUp.setBackground(activity.getResources().getDrawable(R.drawable.shape_btn_unclick));
        }
    }

    /**
     * A listener is attached only to methods that are enabled. A single-method screen was already
     * preselected in setupViews.
     */
    private void initPayListeners() {
        if (hasAliPay) {
            mAliPayArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If another method is selected, the selection swaps: this one is marked and
                    // the other unmarked. If nothing is selected yet, this one is only marked.
                    // Tapping the method that is already selected changes nothing.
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

        if (hasWeChatPay) {
            mWeChatPayArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This mirrors the Alipay listener, with payType 2 standing for WeChat.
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

    @OnClick(R.id.ivBack)
    public void back() {
        finish();
    }

    @OnClick(R.id.btnTopUp)
    public void onViewClicked() {
        // The minimum is read again from BusinessDao here rather than taken from businessBean, and
        // it falls back to 0 when no row exists.
        double lowLimit = BusinessDao.queryFirstBean() == null ? 0.00 : BusinessDao.queryFirstBean().getRecharge_money_min();

        // The checks run in order: empty text, then a non-positive amount, then an amount below
        // the minimum. For example, with a minimum of 10, entering 5 shows the charge-limit toast
        // with the formatted minimum.
        if (ViewUtils.isTextEmpty(etMoney)) {
            ToastUtil.showCenterToast(getString(R.string.input_top_up_tips));
        } else if (Double.valueOf(etMoney.getText().toString()) <= 0) {
            ToastUtil.showCenterToast(getString(R.string.top_up_limit) + getString(R.string.rmb_tips));
        } else if (Double.valueOf(etMoney.getText().toString()) < lowLimit) {
            ToastUtil.showCenterToast(getString(R.string.charge_limit_money) + MoneyUtil.format(lowLimit, MoneyUtil.FORMAT_DEFAULT) + getString(R.string.rmb_tips));
        } else {
            // The amount is sent as a Double under "money" and payType under "type". payType can
            // still be -1 here, and showChargeResult then asks the user to pick a method.
            Map<String, Object> map = new HashMap<>();
            map.put("money", Double.valueOf(etMoney.getText().toString()));
            map.put("type", payType);
            presenter.recharge(map);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the return from an external payment app. It does nothing
        // until a recharge result exists and otherwise queries the status by out_trade_no.
        if (chargeBean != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("trade_no", chargeBean.getOut_trade_no());
            presenter.checkPayment(map);
        }
    }

    @Override
    public void showChargeStatus(Integer status) {
        // Only status 1 counts as paid; any other value leaves the screen open.
        if (status.intValue() == 1) {
            ToastUtil.showCenterToast("支付成功");
            EventBusUtil.post(new VisibilityFlag(true));
            finish();
        }
    }

    private void payByWeChat() {
        String strMoney = etMoney.getText().toString();
        // Converts the amount from yuan to fen through BigDecimal, which avoids double rounding;
        // for example, "12.34" × 100 = 1234. intValue drops any fraction, but the input is already
        // limited to 2 decimals.
        int intMoney = new BigDecimal(strMoney).multiply(new BigDecimal(100)).intValue();

        String order_number = "充值订单:" + StringUtil.nullToEmpty(chargeBean.getOut_trade_no());
        String order_goods = chargeBean.getOut_trade_no();
        // The amount in fen, a description holding the trade number, and the trade number itself
        // go into the XML that is posted as UTF-8 text/xml to the unified-order URL.
        final String xml = WeChatPay.buildUnifiedOrderXml(String.valueOf(intMoney), order_number, order_goods);
        RequestBody body = RequestBody.create(MediaType.parse("text/xml;charset=UTF-8"), xml);
        Request request = new Request.Builder().post(body).url(WeChatPay.unifiedOrderUrl(this)).build();
        OkHttpClient client = new OkHttpClient();
        Call call = client.newCall(request);
        // The request is asynchronous, and OkHttp runs both callbacks on a background thread, not
        // the main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.showCenterToast("支付出错，请重试");
                Log.e(TAG, e.getMessage());
                MobclickAgent.reportError(activity, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The response body can be read only once, so it is kept as a string before
                // parsing.
                String xml = response.body().string();
                try {
                    Map<String, String> map = XmlParser.parse(xml);
                    String appId = MaskUtil.removeCharsAt(BusinessBean.getInstance().getWeixin_open_appid());
                    String partnerId = MaskUtil.removeCharsAt(BusinessBean.getInstance().getWeixin_open_partner_id());
                    String nonceStr = WeChatPay.randomNonce();
                    String timestamp = String.valueOf(WeChatPay.currentTimestamp());
                    // The keys are inserted in ASCII order, and LinkedHashMap keeps that order for
                    // buildSign and for the payment request.
                    LinkedHashMap<String, String> result = new LinkedHashMap<>();
                    if (map != null) {
                        String prepayId = map.get("prepay_id");
                        result.put("appid", appId);
                        result.put("noncestr", nonceStr);
                        result.put("package", "Sign=WXPay");
                        result.put("partnerid", partnerId);
                        result.put("prepayid", prepayId);
                        result.put("timestamp", timestamp);
                        // The signature covers the six fields added above and is computed before
                        // "sign" itself goes into the map.
                        String sign2 = WeChatPay.buildSign(result, partnerId);
                        result.put("sign", sign2);

                        // init must run with the app id before getInstance is used to start the
                        // payment.
                        WeChatPay.init(getApplicationContext(), appId);
                        WeChatPay.getInstance().pay(result, new WeChatPay.PayCallback() {
                            @Override
                            public void onSuccess() {
                                ToastUtil.showCenterToast("支付成功");
                                EventBusUtil.post(new VisibilityFlag(true));
                                finish();
                            }

                            @Override
                            public void onError(int error) {
                                // Codes 1 to 3 each map to a message; any other code shows no
                                // toast.
                                switch (error) {
                                    case 1:
                                        ToastUtil.showCenterToast("未安装微信或微信版本过低");
                                        break;

                                    case 2:
                                        ToastUtil.showCenterToast("参数错误");
                                        break;

                                    case 3:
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
                        // Reached when XmlParser returns null for the response, so no prepay_id is
                        // available.
                        ToastUtil.showCenterToast("支付出错，请重试");
                        Log.e(TAG, "wechatInfoBean is null");
                        MobclickAgent.reportError(activity, "wechatInfoBean is null");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showCenterToast("支付出错，请重试");
                    MobclickAgent.reportError(activity, e);
                }
            }
        });
    }

    private void payByAlipay() {
        /*构建订单信息*/
        String orderInfo = PayHelper.buildOrderInfo("充值订单", "充值订单:" + StringUtil.nullToEmpty(chargeBean.getOut_trade_no()),
                etMoney.getText().toString(), chargeBean.getOut_trade_no(), chargeBean.getUrl());
        /*对当前的参数进行签名*/
        String sign = PayHelper.sign(orderInfo);
        // If encoding fails, the error is only printed and the unencoded signature is used.
        try {
            /* 对签名进行URL编码*/
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        /*
         * 完整的订单信息
         */
        String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + PayHelper.getSignType();
        new PayHelper(this, payInfo, new PayHelper.PayCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.showCenterToast("支付成功");
                EventBusUtil.post(new VisibilityFlag(true));
                finish();
            }

            @Override
            public void onProcessing() {
                ToastUtil.showCenterToast("支付处理中...");
            }

            @Override
            public void onError(int error) {
                // Codes 1 to 3 have their own messages, and any other code falls through to a
                // generic error toast.
                switch (error) {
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
            public void onCancel() {
                ToastUtil.showCenterToast("支付取消");
            }
        }).pay();
    }
}
