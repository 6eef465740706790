/*
 * Holds a flat set of business configuration values, each read and written through a matching
 * getter and setter that does no validation or defaulting. Every field is a String, so numbers,
 * flags and times all arrive as text, and any parsing happens outside this class. The class
 * implements Serializable, so a whole instance can be passed where Java serialization is used. A
 * field that was never set reads back as null.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

/**
 * 业务配置
 */
public class BusinessConfigBean implements Serializable {

    /**
     * The fields use snake_case and the accessors keep that spelling (getAndroid_package_name), so
     * any mapper that binds by field or property name depends on these exact names. Renaming a
     * field changes the key it binds to.
     */
    private String android_package_name;
    private String huawei_access_token;
    private String huawei_app_id;
    private String huawei_app_secret;
    /**
     * This expiry is stored as text rather than a number, so a caller must parse it before
     * comparing it with a time. An empty or malformed value is accepted as is.
     */
    private String huawei_token_expire;
    /**
     * This field and is_balance hold on/off style values as strings. Which text counts as enabled
     * is decided by whoever reads them, not here.
     */
    private String ios_push_debug;
    private String is_balance;
    private String txsms_appid;
    private String txsms_appkey;
    /**
     * This is another flag kept as text, with no check that it holds a recognised value.
     */
    private String txsms_enable;
    private String txsms_smsSign;
    private String txsms_templateId;
    private String xiaomi_app_id;
    private String xiaomi_app_key;
    private String xiaomi_secret;

    public String getAndroid_package_name() {
        return android_package_name;
    }

    public void setAndroid_package_name(String android_package_name) {
        this.android_package_name = android_package_name;
    }

    public String getHuawei_access_token() {
        return huawei_access_token;
    }

    public void setHuawei_access_token(String huawei_access_token) {
        this.huawei_access_token = huawei_access_token;
    }

    public String getHuawei_app_id() {
        return huawei_app_id;
    }

    public void setHuawei_app_id(String huawei_app_id) {
        this.huawei_app_id = huawei_app_id;
    }

    public String getHuawei_app_secret() {
        return huawei_app_secret;
    }

    public void setHuawei_app_secret(String huawei_app_secret) {
        this.huawei_app_secret = huawei_app_secret;
    }

    public String getHuawei_token_expire() {
        return huawei_token_expire;
    }

    public void setHuawei_token_expire(String huawei_token_expire) {
        this.huawei_token_expire = huawei_token_expire;
    }

    public String getIos_push_debug() {
        return ios_push_debug;
    }

    public void setIos_push_debug(String ios_push_debug) {
        this.ios_push_debug = ios_push_debug;
    }

    public String getIs_balance() {
        return is_balance;
    }

    public void setIs_balance(String is_balance) {
        this.is_balance = is_balance;
    }

    public String getTxsms_appid() {
        return txsms_appid;
    }

    public void setTxsms_appid(String txsms_appid) {
        this.txsms_appid = txsms_appid;
    }

    public String getTxsms_appkey() {
        return txsms_appkey;
    }

    public void setTxsms_appkey(String txsms_appkey) {
        this.txsms_appkey = txsms_appkey;
    }

    public String getTxsms_enable() {
        return txsms_enable;
    }

    public void setTxsms_enable(String txsms_enable) {
        this.txsms_enable = txsms_enable;
    }

    public String getTxsms_smsSign() {
        return txsms_smsSign;
    }

    public void setTxsms_smsSign(String txsms_smsSign) {
        this.txsms_smsSign = txsms_smsSign;
    }

    public String getTxsms_templateId() {
        return txsms_templateId;
    }

    public void setTxsms_templateId(String txsms_templateId) {
        this.txsms_templateId = txsms_templateId;
    }

    public String getXiaomi_app_id() {
        return xiaomi_app_id;
    }

    public void setXiaomi_app_id(String xiaomi_app_id) {
        this.xiaomi_app_id = xiaomi_app_id;
    }

    public String getXiaomi_app_key() {
        return xiaomi_app_key;
    }

    public void setXiaomi_app_key(String xiaomi_app_key) {
        this.xiaomi_app_key = xiaomi_app_key;
    }

    public String getXiaomi_secret() {
        return xiaomi_secret;
    }

    public void setXiaomi_secret(String xiaomi_secret) {
        this.xiaomi_secret = xiaomi_secret;
    }
}
