/*
 * Keeps a flat set of settings, each with a plain getter and setter, plus one static slot shared
 * by all callers. setBusinessBean stores the given reference as it is, and getInstance returns
 * that same object. A change made through a setter on that object is therefore seen by every later
 * getInstance caller. No setter checks its input.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

/**
 * The seller's business settings (/index/getMoneySet/). Stored by BusinessBeanDao under a local id;
 * getInstance holds the copy in use and is null until one is set.
 */
public class BusinessBean implements Serializable {
    /**
     * Because this field is static, it is not part of the serialized form. Serializing a bean
     * never carries this slot, and deserializing one leaves it untouched.
     */
    private static BusinessBean instance;

    /**
     * This is boxed, so it is null until set, and it must be checked for null before unboxing.
     */
    private Long id;
    /**
     * agent_auditing, is_review_id and txsms_enable are also boxed and may be null, while
     * bonus_enable is a primitive and reads 0 when unset.
     */
    private Integer agent_auditing;
    private String alipay_email;
    private String alipay_partner;
    private String alipay_rsa_key;
    private String alipay_switch;
    /**
     * Both minimums are primitive doubles, so an unset one reads 0.0 rather than null.
     */
    private double apply_money_min;
    private String bond_info;
    private int bonus_enable;
    private String company_name;
    private String copyright;
    /**
     * This is held as a String, so a size must be parsed before it is used as a number.
     */
    private String group_icon_size;
    private String home_logo;
    private Integer is_review_id;
    private String matter_bg;
    private String order_notice;
    private double recharge_money_min;
    private String seller_info;
    private String title;
    private Long txsms_enable;
    private String wechat_switch;
    private String weixin_notify;
    private String weixin_open_appid;
    private String weixin_open_partner_id;
    private String winxin_open_mch_id;

    /**
     * Leaves every reference field null, bonus_enable at 0 and both doubles at 0.0.
     */
    public BusinessBean() {
    }

    /**
     * Assigns each parameter to the field of the same name, in field order, with no checks, so
     * nulls and any numbers pass through unchanged.
     */
    public BusinessBean(Long id, Integer agent_auditing, String alipay_email, String alipay_partner, String alipay_rsa_key, String alipay_switch, double apply_money_min, String bond_info, int bonus_enable, String company_name, String copyright, String group_icon_size, String home_logo, Integer is_review_id, String matter_bg, String order_notice, double recharge_money_min, String seller_info, String title, Long txsms_enable, String wechat_switch, String weixin_notify, String weixin_open_appid, String weixin_open_partner_id, String winxin_open_mch_id) {
        this.id = id;
        this.agent_auditing = agent_auditing;
        this.alipay_email = alipay_email;
        this.alipay_partner = alipay_partner;
        this.alipay_rsa_key = alipay_rsa_key;
        this.alipay_switch = alipay_switch;
        this.apply_money_min = apply_money_min;
        this.bond_info = bond_info;
        this.bonus_enable = bonus_enable;
        this.company_name = company_name;
        this.copyright = copyright;
        this.group_icon_size = group_icon_size;
        this.home_logo = home_logo;
        this.is_review_id = is_review_id;
        this.matter_bg = matter_bg;
        this.order_notice = order_notice;
        this.recharge_money_min = recharge_money_min;
        this.seller_info = seller_info;
        this.title = title;
        this.txsms_enable = txsms_enable;
        this.wechat_switch = wechat_switch;
        this.weixin_notify = weixin_notify;
        this.weixin_open_appid = weixin_open_appid;
        this.weixin_open_partner_id = weixin_open_partner_id;
        this.winxin_open_mch_id = winxin_open_mch_id;
    }

    /**
     * Returns the object last passed to setBusinessBean, or null if none was passed, so callers
     * must check before use.
     */
    public static BusinessBean getInstance() {
        return instance;
    }

    /**
     * Replaces any earlier bean, and passing null clears the slot so getInstance returns null
     * again. The object is kept by reference, not copied.
     */
    public static void setBusinessBean(BusinessBean bean) {
        instance = bean;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        // After this call, the bean carries the new id as its key.
        this.id = id;
    }

    public Integer getAgent_auditing() {
        return agent_auditing;
    }

    public void setAgent_auditing(Integer agent_auditing) {
        // Accepts null, after which getAgent_auditing returns null. Compare with equals or check
        // for null rather than unboxing.
        this.agent_auditing = agent_auditing;
    }

    public String getAlipay_email() {
        return alipay_email;
    }

    public void setAlipay_email(String alipay_email) {
        this.alipay_email = alipay_email;
    }

    public String getAlipay_partner() {
        return alipay_partner;
    }

    public void setAlipay_partner(String alipay_partner) {
        this.alipay_partner = alipay_partner;
    }

    public String getAlipay_rsa_key() {
        return alipay_rsa_key;
    }

    public void setAlipay_rsa_key(String alipay_rsa_key) {
        this.alipay_rsa_key = alipay_rsa_key;
    }

    public String getAlipay_switch() {
        return alipay_switch;
    }

    public void setAlipay_switch(String alipay_switch) {
        this.alipay_switch = alipay_switch;
    }

    public double getApply_money_min() {
        return apply_money_min;
    }

    /**
     * There is no range check, so a negative value, NaN or infinity is stored as given.
     */
    public void setApply_money_min(double apply_money_min) {
        this.apply_money_min = apply_money_min;
    }

    public String getBond_info() {
        return bond_info;
    }

    public void setBond_info(String bond_info) {
        this.bond_info = bond_info;
    }

    public int getBonus_enable() {
        return bonus_enable;
    }

    public void setBonus_enable(int bonus_enable) {
        // Any int is stored; nothing here limits it to particular values.
        this.bonus_enable = bonus_enable;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public String getGroup_icon_size() {
        return group_icon_size;
    }

    public void setGroup_icon_size(String group_icon_size) {
        // The text is stored as given, with no format check.
        this.group_icon_size = group_icon_size;
    }

    public String getHome_logo() {
        return home_logo;
    }

    public void setHome_logo(String home_logo) {
        this.home_logo = home_logo;
    }

    public Integer getIs_review_id() {
        return is_review_id;
    }

    public void setIs_review_id(Integer is_review_id) {
        // Accepts null as well, in which case unboxing the result of getIs_review_id throws
        // NullPointerException.
        this.is_review_id = is_review_id;
    }

    public String getMatter_bg() {
        return matter_bg;
    }

    public void setMatter_bg(String matter_bg) {
        this.matter_bg = matter_bg;
    }

    public String getOrder_notice() {
        return order_notice;
    }

    public void setOrder_notice(String order_notice) {
        this.order_notice = order_notice;
    }

    public double getRecharge_money_min() {
        return recharge_money_min;
    }

    /**
     * Like setApply_money_min, this stores any double without checking it.
     */
    public void setRecharge_money_min(double recharge_money_min) {
        this.recharge_money_min = recharge_money_min;
    }

    public String getSeller_info() {
        return seller_info;
    }

    public void setSeller_info(String seller_info) {
        this.seller_info = seller_info;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getTxsms_enable() {
        return txsms_enable;
    }

    public void setTxsms_enable(Long txsms_enable) {
        // Accepts null, after which getTxsms_enable returns null.
        this.txsms_enable = txsms_enable;
    }

    public String getWechat_switch() {
        return wechat_switch;
    }

    public void setWechat_switch(String wechat_switch) {
        this.wechat_switch = wechat_switch;
    }

    public String getWeixin_notify() {
        return weixin_notify;
    }

    public void setWeixin_notify(String weixin_notify) {
        this.weixin_notify = weixin_notify;
    }

    public String getWeixin_open_appid() {
        return weixin_open_appid;
    }

    public void setWeixin_open_appid(String weixin_open_appid) {
        this.weixin_open_appid = weixin_open_appid;
    }

    public String getWeixin_open_partner_id() {
        return weixin_open_partner_id;
    }

    public void setWeixin_open_partner_id(String weixin_open_partner_id) {
        this.weixin_open_partner_id = weixin_open_partner_id;
    }

    public String getWinxin_open_mch_id() {
        return winxin_open_mch_id;
    }

    public void setWinxin_open_mch_id(String winxin_open_mch_id) {
        this.winxin_open_mch_id = winxin_open_mch_id;
    }
}
