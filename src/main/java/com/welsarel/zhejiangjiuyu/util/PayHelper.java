/*
 * Wraps an Alipay PayTask. The constructor binds the task to an Activity. pay() runs the blocking
 * payV2 call on a new thread and posts the result back to the thread that called pay(), where
 * resultStatus is mapped to one PayCallback method. Static helpers build the quoted key="value"
 * order string from BusinessBean's merchant settings, sign content with RsaSigner and supply the
 * matching sign_type fragment.
 */
package com.welsarel.zhejiangjiuyu.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;
import com.welsarel.zhejiangjiuyu.ui.money.RsaSigner;

import java.util.Map;

public class PayHelper {
    
    private PayTask payTask;
    
    private String orderInfo;
    
    private PayCallback callback;
    
    public interface PayCallback {
        
        void onSuccess();
        
        void onCancel();
        
        void onError(int errCode);
        
        void onProcessing();
    }
    
    public PayHelper(Context context, String orderInfo, PayCallback callback) {
        this.orderInfo = orderInfo;
        this.callback = callback;
        // The cast needs an Activity; passing another Context type throws ClassCastException.
        this.payTask = new PayTask((Activity) context);
    }
    
    public void pay() {
        // 在调用线程创建 Handler，用于把结果切回该线程
        final Handler handler = new Handler();
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 调用支付接口，获取支付结果
                final Map result = payTask.payV2(orderInfo, true);
                // Posting keeps the callbacks off the payment thread, so listeners may touch the
                // UI when pay() was called on the main thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            if (result == null) {
                                callback.onError(1);
                            } else {
                                String resultStatus = (String) result.get("resultStatus");
                                // 9000代表支付成功
                                if (TextUtils.equals(resultStatus, "9000")) {
                                    callback.onSuccess();
                                } else if (TextUtils.equals(resultStatus, "8000")) {
                                    // 8000代表支付结果确认中
                                    callback.onProcessing();
                                } else if (TextUtils.equals(resultStatus, "6001")) {
                                    // 用户点了取消
                                    callback.onCancel();
                                } else if (TextUtils.equals(resultStatus, "6002")) {
                                    // Error codes are local: 1 for a null result, 3 for status
                                    // 6002, 2 for status 4000. Any other status invokes no
                                    // callback at all.
                                    callback.onError(3);
                                } else if (TextUtils.equals(resultStatus, "4000")) {
                                    callback.onError(2);
                                }
                            }
                        }
                    }
                });
            }
        };
        
        // 在子线程中调用支付接口
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    
    public static String buildOrderInfo(String subject, String body, String price, String orderNo,
                                        String notifyUrl) {
        // Produces one string like partner="…"&seller_id="…"&out_trade_no="…", followed by
        // subject, body, total_fee and notify_url. It ends with the fixed service, payment_type,
        // charset and 30-minute timeout entries, and each value is inserted verbatim between its
        // quotes.
        StringBuilder orderInfo = new StringBuilder();
        // 签约合作者身份ID
        orderInfo.append("partner=" + "\"" + MaskUtil.removeCharsAt(BusinessBean.getInstance()
                                                                                .getAlipay_partner()) + "\"");
        // 签约卖家支付宝账号
        orderInfo.append("&seller_id=" + "\"" + BusinessBean.getInstance().getAlipay_email() + "\"");
        // 商户网站唯一订单号
        orderInfo.append("&out_trade_no=" + "\"" + orderNo + "\"");
        // 商品名称
        orderInfo.append("&subject=" + "\"" + subject + "\"");
        // 商品详情
        orderInfo.append("&body=" + "\"" + body + "\"");
        // 商品金额
        orderInfo.append("&total_fee=" + "\"" + price + "\"");
        // 服务器异步通知页面路径
        orderInfo.append("&notify_url=" + "\"" + notifyUrl + "\"");
        // 服务接口名称， 固定值
        orderInfo.append("&service=\"mobile.securitypay.pay\"");
        // 支付类型， 固定值
        orderInfo.append("&payment_type=\"1\"");
        // 参数编码， 固定值
        orderInfo.append("&_input_charset=\"utf-8\"");
        // 设置未付款交易的超时时间为30分钟
        orderInfo.append("&it_b_pay=\"30m\"");
        return orderInfo.toString();
    }
    
    public static String sign(String content) {
        // The key comes from BusinessBean and passes through MaskUtil.removeCharsAt before
        // RsaSigner uses it, the same treatment the partner ID gets in buildOrderInfo.
        return RsaSigner.sign(content, MaskUtil.removeCharsAt(BusinessBean.getInstance()
                                                                           .getAlipay_rsa_key()));
    }
    
    public static String getSignType() {
        // Returned in the same key="value" form as the order string built above.
        return "sign_type=\"RSA\"";
    }
    
}
