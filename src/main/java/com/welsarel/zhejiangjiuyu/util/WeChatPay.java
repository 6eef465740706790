/*
 * WeChat Pay on the client, built on the WeChat open SDK. init must run once before getInstance
 * returns anything other than null. buildUnifiedOrderXml signs and builds the unified-order
 * request, and unifiedOrderUrl gives the address to send it to. pay takes the parameter map
 * returned for the order and forwards it to WeChat as a PayReq. It stores the callback so that
 * handleResult can report the asynchronous outcome once and then clear it.
 */
package com.welsarel.zhejiangjiuyu.util;

import android.content.Context;
import android.text.TextUtils;

import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 微信支付
 */
public class WeChatPay {

    /**
     * Holds the single shared instance; it is set once by init and never replaced.
     */
    private static WeChatPay instance;

    private IWXAPI api;

    /**
     * Keeps the last request's parameters and callback; a new pay call overwrites both, so only
     * the latest callback sees a result.
     */
    private HashMap payParams;
    private PayCallback callback;

    public WeChatPay(Context context, String appId) {
        api = WXAPIFactory.createWXAPI(context, null);
        // Registers the app ID with WeChat so later requests from this api are accepted under that
        // ID.
        api.registerApp(appId);
    }

    public IWXAPI getApi() {
        return api;
    }

    public static void init(Context context, String appId) {
        // Only the first call creates the instance; later calls with a different appId are
        // ignored.
        if (instance == null) {
            instance = new WeChatPay(context, appId);
        }
    }

    public static WeChatPay getInstance() {
        return instance;
    }

    /** The setting (default shared preferences) that names the WeChat Pay server, e.g. a stand-in on this machine. */
    public static final String PAY_HOST_KEY = "wxpay_host";

    /** The unified order address: on the server of the PAY_HOST_KEY setting, else on WeChat Pay's own. */
    public static String unifiedOrderUrl(Context context) {
        String host = SharedPrefsUtil.getString2(context, PAY_HOST_KEY);
        // TextUtils.isEmpty treats null and "" alike, so a missing setting uses the default host;
        // a set host is trimmed and gets "/pay/unifiedorder" appended.
        return (TextUtils.isEmpty(host) ? "https://api.mch.weixin.qq.com" : host.trim()) + "/pay/unifiedorder";
    }

    /**
     * 支付
     * @param payParams 支付参数
     * @param callback 支付回调
     */
    public void pay(HashMap payParams, PayCallback callback) {
        this.payParams = payParams;
        this.callback = callback;

        // 如果没有安装微信，或者版本过低，则此次支付失败
        if (!isWxPayAvailable()) {
            // 没有安装微信或版本不支持
            if (this.callback != null) {
                // Error code 1 means WeChat is missing or too old, code 2 means bad parameters,
                // and code 3 comes from handleResult on a failed payment.
                this.callback.onError(1);
            }
            return;
        }

        JSONObject json = null;
        try {
            // Builds the JSON view of the map so that missing keys can be read as "" through
            // optString.
            json = new JSONObject(this.payParams);
        } catch (Exception e) {
            e.printStackTrace();
            if (this.callback != null) {
                this.callback.onError(2);
            }
            return;
        }

        // All seven fields are required; if any one is empty, the request is never sent.
        if (TextUtils.isEmpty(json.optString("appid")) || TextUtils.isEmpty(json.optString("partnerid"))
                || TextUtils.isEmpty(json.optString("prepayid")) || TextUtils.isEmpty(json.optString("package"))
                || TextUtils.isEmpty(json.optString("noncestr")) || TextUtils.isEmpty(json.optString("timestamp"))
                || TextUtils.isEmpty(json.optString("sign"))) {
            if (this.callback != null) {
                this.callback.onError(2);
            }
            return;
        }

        PayReq req = new PayReq();
        req.appId = json.optString("appid");
        req.partnerId = json.optString("partnerid");
        req.prepayId = json.optString("prepayid");
        req.packageValue = json.optString("package");
        req.nonceStr = json.optString("noncestr");
        req.timeStamp = json.optString("timestamp");
        req.sign = json.optString("sign");
        // Sending returns nothing about the payment; the result reaches the stored callback only
        // through handleResult.
        api.sendReq(req);
    }

    /**
     * @param respCode
     *            0 成功
     *            -1 错误
     *            -2 取消
     */
    public void handleResult(int respCode) {
        if (callback != null) {
            // Codes other than success, failure and cancel call no callback method, but the
            // callback is still cleared.
            if (respCode == BaseResp.ErrCode.ERR_OK) {
                // 支付成功
                callback.onSuccess();
            } else if (respCode == BaseResp.ErrCode.ERR_COMM) {
                // 支付失败
                callback.onError(3);
            } else if (respCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                // 支付取消
                callback.onCancel();
            }
            // Clearing the callback makes a repeated result for the same payment do nothing.
            callback = null;
        }
    }

    /**
     * 当前环境是否支持微信支付
     */
    private boolean isWxPayAvailable() {
        // 支付所需的最低微信 SDK 版本
        return api.isWXAppInstalled() && api.getWXAppSupportAPI() >=
                570425345;
    }

    /**
     * 微信支付签名计算
     * @param signParams
     * @param key
     * @return
     */
    public static String buildSign(LinkedHashMap<String, String> signParams, String key) {
        // 签名步骤一：按插入顺序拼接参数
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the pairs in map insertion order, so the caller must insert keys in the order the
        // signature requires; {a=1, b=2} with key k gives "a=1&b=2&key=k".
        for (Map.Entry<String, String> param : signParams.entrySet()) {
            stringBuilder.append(param.getKey());
            stringBuilder.append('=');
            stringBuilder.append(param.getValue());
            stringBuilder.append('&');
        }
        stringBuilder.append("key=");
        stringBuilder.append(key);
        // The trimmed string is hashed as UTF-8; if hashing fails, md5 returns "" and the
        // signature is empty.
        String sign = stringBuilder.toString().trim();
        // 签名步骤三：MD5加密
        sign = WeChatPay.md5(sign);
        // 签名步骤四：所有字符转为大写
        sign = sign.toUpperCase();
        return sign;
    }

    /**
     * 计算MD5值
     */
    public static String md5(String input) {
        String re_md5 = "";
        try {
            // MD5 always gives 16 bytes, so the result is 32 uppercase hex characters.
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(input.getBytes("UTF-8"));
            re_md5 = bytesToHex(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return re_md5;
    }

    /**
     * 字节数组转16进制的字符串
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuffer md5str = new StringBuffer();
        // 把字节数组转换成字符串
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            // Adding 256 maps negative bytes to 0..255, for example -1 becomes 255, written as
            // "FF".
            digital = bytes[i];
            if (digital < 0) {
                digital += 256;
            }
            // Adds a leading zero for values below 16, so 10 becomes "0A" rather than "A".
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }
        return md5str.toString().toUpperCase();
    }

    /**
     * 产生随机数
     */
    public static String randomNonce() {
        byte[] bytes = new byte[16];
        // 16 random bytes give a 32-character uppercase hex nonce.
        new SecureRandom().nextBytes(bytes);
        return bytesToHex(bytes);
    }

    /**
     * 当前系统时间戳
     */
    public static long currentTimestamp() {
        // Returns Unix time in whole seconds, not milliseconds.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 获取预支付订单请求内容（xml格式）
     * @param totalFee 费用
     * @param body 商品描述
     * @param outTradeNo 商户订单号
     * @return
     */
    public static String buildUnifiedOrderXml(String totalFee, String body, String outTradeNo) {

        // The IDs come from the shared BusinessBean and are passed through MaskUtil.removeCharsAt
        // before use.
        String appid = MaskUtil.removeCharsAt(BusinessBean.getInstance().getWeixin_open_appid());
        String mchId = MaskUtil.removeCharsAt(BusinessBean.getInstance().getWinxin_open_mch_id());
        String partnerId = MaskUtil.removeCharsAt(BusinessBean.getInstance().getWeixin_open_partner_id());
        String nonceStr = randomNonce();
        String deviceInfo = "APP-001";
        String notifyUrl = BusinessBean.getInstance().getWeixin_notify();
        String spbillCreateIp = "192.168.1.1";
        String tradeType = "APP";

        // The keys are inserted in alphabetical order, so buildSign signs them in that order; a
        // new field must go in its sorted place.
        LinkedHashMap<String, String> signParams = new LinkedHashMap<>();
        signParams.put("appid", appid);
        signParams.put("body", body);
        signParams.put("device_info", deviceInfo);
        signParams.put("mch_id", mchId);
        signParams.put("nonce_str", nonceStr);
        signParams.put("notify_url", notifyUrl);
        signParams.put("out_trade_no", outTradeNo);
        signParams.put("spbill_create_ip", spbillCreateIp);
        signParams.put("total_fee", totalFee);
        signParams.put("trade_type", tradeType);

        // Values are joined into the XML as they are, with no escaping.
        String appidXml = "<appid>" + appid + "</appid>";
        String bodyXml = "<body>" + body + "</body>";
        String deviceInfoXml = "<device_info>" + deviceInfo + "</device_info>";
        String mchIdXml = "<mch_id>" + mchId + "</mch_id>";
        String nonceStrXml = "<nonce_str>" + nonceStr + "</nonce_str>";
        String notifyUrlXml = "<notify_url>" + notifyUrl + "</notify_url>";
        String outTradeNoXml = "<out_trade_no>" + outTradeNo + "</out_trade_no>";
        String spbillCreateIpXml = "<spbill_create_ip>" + spbillCreateIp + "</spbill_create_ip>";
        String totalFeeXml = "<total_fee>" + totalFee + "</total_fee>";
        String tradeTypeXml = "<trade_type>" + tradeType + "</trade_type>";
        // The partner ID is the signing key; the signature covers exactly the ten fields inserted
        // above.
        String signXml = "<sign>" + WeChatPay.buildSign(signParams, partnerId) + "</sign>";

        // The element order matches the signed order, with the sign element last.
        String xml = "<xml>"
                + appidXml + bodyXml + deviceInfoXml + mchIdXml + nonceStrXml + notifyUrlXml
                + outTradeNoXml + spbillCreateIpXml + totalFeeXml + tradeTypeXml + signXml
                + "</xml>";

        return xml;
    }


    /**
     * 支付回调接口
     */
    public interface PayCallback {
        /**
         * 支付成功
         */
        void onSuccess();

        /**
         * 取消支付
         */
        void onCancel();

        /**
         * 支付失败
         */
        void onError(int code);
    }
}
