/*
 * Holds the user's account, profile and money fields in one mutable object that also serves as the
 * entity stored by LoginBeanDao. When reading a row, LoginBeanDao fills it through either the
 * all-arguments constructor or the setters; when writing, it binds the getters' values. The static
 * getInstance and setLoginBean pair shares one reference across the process. Boxed fields may be
 * null and map to nullable columns, while primitive fields map to NOT NULL columns. oauth is the
 * one field that passes through OauthConverter on its way to and from the database.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import com.google.gson.Gson;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.io.Serializable;

/**
 * The logged-in user, as /index/refreshUser/ and the login calls return it. Stored by LoginBeanDao
 * (one row, keyed by uid); getInstance holds the copy in use and is null until one is set.
 */
public class LoginBean implements Serializable {
    /**
     * A plain static field with no synchronization. setLoginBean stores the given reference
     * without copying it, and passing null clears it.
     */
    private static LoginBean instance;

    /**
     * The field order matches the ordinals in LoginBeanDao.Properties, the CREATE TABLE columns
     * and the all-arguments constructor's parameters. A new field must be added in the same
     * position in each of them and in both bindValues methods.
     */
    private String alipay;
    private String author_img;
    private String avatar;
    /**
     * Double, so an absent deposit stays null and is stored as SQL NULL. Unboxing it straight into
     * a double throws NullPointerException.
     */
    private Double cash_deposit;
    private String city;
    private String freezing_amount;
    private String group;
    private String group_icon;
    private Integer group_id;
    private String id_number;
    private String id_reject_reason;
    private Long id_review;
    private Integer id_type;
    private Long is_agent;
    private Integer is_cash_deposit;
    /**
     * is_exchange, is_recharge and is_transfer are primitives: never null, 0 by default, and
     * stored in NOT NULL columns.
     */
    private int is_exchange;
    private int is_recharge;
    private int is_transfer;
    /**
     * is_usebalance is a String, unlike the numeric is_ fields around it.
     */
    private String is_usebalance;
    private String mobile;
    /**
     * money and freezing_amount are Strings while usable_money and cash_deposit are Doubles, so
     * comparing them needs parsing.
     */
    private String money;
    private String name;
    private Double need_cash_deposit;
    private String nickname;
    /**
     * Declared as Object. After a save and reload through LoginBeanDao it comes back as the JSON
     * text String, not as the object first set.
     */
    private Object oauth;
    private Long payment_switch;
    private String pnickname;
    private String province;
    /**
     * puid is a primitive long, so it reads 0 when unset and is never null, unlike uid.
     */
    private long puid;
    private int review_status;
    private int sex;
    private String telcode;
    /**
     * uid is the table's primary key. While it is null, LoginBeanDao.hasKey reports no key, and an
     * insert writes the row id SQLite picks back into this field.
     */
    private Long uid;
    private Double usable_money;
    private String username;
    private String wechat;

    /**
     * Leaves every field at its Java default: String and boxed fields null, primitives 0.
     */
    public LoginBean() {
    }

    /**
     * Parameters follow column order 0 to 35, which LoginBeanDao.readEntity passes positionally.
     * Reordering parameters of the same type, such as two Strings, would still compile but would
     * quietly put column values into the wrong fields.
     */
    public LoginBean(String alipay, String author_img, String avatar, Double cash_deposit, String city, String freezing_amount, String group, String group_icon, Integer group_id, String id_number, String id_reject_reason, Long id_review, Integer id_type, Long is_agent, Integer is_cash_deposit, int is_exchange, int is_recharge, int is_transfer, String is_usebalance, String mobile, String money, String name, Double need_cash_deposit, String nickname, Object oauth, Long payment_switch, String pnickname, String province, long puid, int review_status, int sex, String telcode, Long uid, Double usable_money, String username, String wechat) {
        this.alipay = alipay;
        this.author_img = author_img;
        this.avatar = avatar;
        this.cash_deposit = cash_deposit;
        this.city = city;
        this.freezing_amount = freezing_amount;
        this.group = group;
        this.group_icon = group_icon;
        this.group_id = group_id;
        this.id_number = id_number;
        this.id_reject_reason = id_reject_reason;
        this.id_review = id_review;
        this.id_type = id_type;
        this.is_agent = is_agent;
        this.is_cash_deposit = is_cash_deposit;
        this.is_exchange = is_exchange;
        this.is_recharge = is_recharge;
        this.is_transfer = is_transfer;
        this.is_usebalance = is_usebalance;
        this.mobile = mobile;
        this.money = money;
        this.name = name;
        this.need_cash_deposit = need_cash_deposit;
        this.nickname = nickname;
        this.oauth = oauth;
        this.payment_switch = payment_switch;
        this.pnickname = pnickname;
        this.province = province;
        this.puid = puid;
        this.review_status = review_status;
        this.sex = sex;
        this.telcode = telcode;
        this.uid = uid;
        this.usable_money = usable_money;
        this.username = username;
        this.wechat = wechat;
    }

    /**
     * Returns the shared reference itself, not a copy, so setter calls on the result change what
     * every later caller sees.
     */
    public static LoginBean getInstance() {
        return instance;
    }

    /**
     * Only replaces the shared reference. It does not write the bean through LoginBeanDao, so the
     * stored row and this copy can differ until the caller saves it.
     */
    public static void setLoginBean(LoginBean bean) {
        instance = bean;
    }

    public String getAlipay() {
        return alipay;
    }

    /**
     * Besides callers in the app, the setters are how LoginBeanDao.readEntity(Cursor, LoginBean,
     * int) refreshes an existing bean from a row.
     */
    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public String getAuthor_img() {
        return author_img;
    }

    public void setAuthor_img(String author_img) {
        this.author_img = author_img;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Double getCash_deposit() {
        return cash_deposit;
    }

    public void setCash_deposit(Double cash_deposit) {
        this.cash_deposit = cash_deposit;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getFreezing_amount() {
        return freezing_amount;
    }

    public void setFreezing_amount(String freezing_amount) {
        this.freezing_amount = freezing_amount;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getGroup_icon() {
        return group_icon;
    }

    public void setGroup_icon(String group_icon) {
        this.group_icon = group_icon;
    }

    public Integer getGroup_id() {
        return group_id;
    }

    public void setGroup_id(Integer group_id) {
        this.group_id = group_id;
    }

    public String getId_number() {
        return id_number;
    }

    public void setId_number(String id_number) {
        this.id_number = id_number;
    }

    public String getId_reject_reason() {
        return id_reject_reason;
    }

    public void setId_reject_reason(String id_reject_reason) {
        this.id_reject_reason = id_reject_reason;
    }

    public Long getId_review() {
        return id_review;
    }

    public void setId_review(Long id_review) {
        this.id_review = id_review;
    }

    public Integer getId_type() {
        return id_type;
    }

    public void setId_type(Integer id_type) {
        this.id_type = id_type;
    }

    public Long getIs_agent() {
        return is_agent;
    }

    public void setIs_agent(Long is_agent) {
        this.is_agent = is_agent;
    }

    public Integer getIs_cash_deposit() {
        return is_cash_deposit;
    }

    public void setIs_cash_deposit(Integer is_cash_deposit) {
        this.is_cash_deposit = is_cash_deposit;
    }

    public int getIs_exchange() {
        return is_exchange;
    }

    public void setIs_exchange(int is_exchange) {
        this.is_exchange = is_exchange;
    }

    public int getIs_recharge() {
        return is_recharge;
    }

    public void setIs_recharge(int is_recharge) {
        this.is_recharge = is_recharge;
    }

    public int getIs_transfer() {
        return is_transfer;
    }

    public void setIs_transfer(int is_transfer) {
        this.is_transfer = is_transfer;
    }

    public String getIs_usebalance() {
        return is_usebalance;
    }

    public void setIs_usebalance(String is_usebalance) {
        this.is_usebalance = is_usebalance;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getNeed_cash_deposit() {
        return need_cash_deposit;
    }

    public void setNeed_cash_deposit(Double need_cash_deposit) {
        this.need_cash_deposit = need_cash_deposit;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Once the bean has been read back from the database, this returns the stored JSON String,
     * whatever type was passed to setOauth before saving.
     */
    public Object getOauth() {
        return oauth;
    }

    public void setOauth(Object oauth) {
        this.oauth = oauth;
    }

    public Long getPayment_switch() {
        return payment_switch;
    }

    public void setPayment_switch(Long payment_switch) {
        this.payment_switch = payment_switch;
    }

    public String getPnickname() {
        return pnickname;
    }

    public void setPnickname(String pnickname) {
        this.pnickname = pnickname;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public long getPuid() {
        return puid;
    }

    public void setPuid(long puid) {
        this.puid = puid;
    }

    public int getReview_status() {
        return review_status;
    }

    public void setReview_status(int review_status) {
        this.review_status = review_status;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getTelcode() {
        return telcode;
    }

    public void setTelcode(String telcode) {
        this.telcode = telcode;
    }

    public Long getUid() {
        return uid;
    }

    /**
     * LoginBeanDao.updateKeyAfterInsert calls this with the new row id after an insert.
     */
    public void setUid(Long uid) {
        this.uid = uid;
    }

    public Double getUsable_money() {
        return usable_money;
    }

    public void setUsable_money(Double usable_money) {
        this.usable_money = usable_money;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    /**
     * Keeps oauth in its database column as JSON text. Read back it is the JSON text, which callers
     * only test against null.
     */
    public static class OauthConverter implements PropertyConverter<Object, String> {
        /**
         * Returns the stored text as it is, without parsing. For example, a Map of a to 1 is
         * stored as {"a":1} and read back as that seven-character String.
         */
        @Override
        public Object convertToEntityProperty(String databaseValue) {
            return databaseValue;
        }

        @Override
        public String convertToDatabaseValue(Object entityProperty) {
            // Strings pass through unchanged, so oauth text that was read back is not encoded
            // again on the next save. Through Gson it would turn into a quoted, escaped string
            // that grows with each round trip. A new Gson is built on each call. A null argument
            // would give Gson's "null" text, but LoginBeanDao only calls this for non-null values.
            return entityProperty instanceof String ? (String) entityProperty : new Gson().toJson(entityProperty);
        }
    }
}
