/*
 * Models one order's detail in three parts: an InfoBean with the buyer, address, money and state
 * fields, a list of OrderItemBean goods lines, and a SendBean with shipping counts, plus a list of
 * strings under express. Callers read info for the header and walk item for the goods. The outer
 * object and both nested types implement Serializable, which Java serialization needs for every
 * object reachable from the root, so the bean can be written out whole. Most members have a getter
 * and setter; send and three InfoBean fields have getters only.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDetailBean implements Serializable {
    /**
     * Plain strings with no structure; the list stays null until set or filled, so check it before
     * iterating.
     */
    private List<String> express;
    /**
     * Null until set; every header value below is reached through this object, so a missing info
     * leaves no address, price or status to show.
     */
    private InfoBean info;
    /**
     * Each entry is one goods line that may carry child variants; OrderListBean.NormlistBean uses
     * the same OrderItemBean type, so a change to it affects both.
     */
    private List<OrderItemBean> item;
    private SendBean send;

    public List<String> getExpress() {
        return express;
    }

    public void setExpress(List<String> express) {
        this.express = express;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public List<OrderItemBean> getItem() {
        return item;
    }

    public void setItem(List<OrderItemBean> item) {
        this.item = item;
    }

    /**
     * Has no setter, so a value can only arrive through deserialization or reflection; otherwise
     * this returns null.
     */
    public SendBean getSend() {
        return send;
    }

    /**
     * Order header fields. Ids, flags and status are numeric while money, times and delivery
     * fields are strings, so any amount or date arithmetic must parse them first, and the caller
     * has to handle a null or unparseable string.
     */
    public static class InfoBean implements Serializable {
        private String address;
        private String area;
        private String city;
        /**
         * Kept as text exactly as received; no parsing or time zone is applied here.
         */
        private String create_time;
        private String delivery_time;
        /**
         * Freight and price are text rather than numbers, so adding them needs parsing: "10.00"
         * and "2.50" give 12.50 only after conversion, while string concatenation would give
         * "10.002.50".
         */
        private String freight;
        /**
         * A long id defaults to 0 when never set, which a caller cannot tell apart from a real 0.
         */
        private long id;
        /**
         * A numeric flag, not a boolean, so test it by value; its codes are not spelled out in
         * this class.
         */
        private long is_send;
        private String mobile;
        private String name;
        private String price;
        private String province;
        private String reason;
        private String reject;
        private String remark;
        private int scan_num;
        private long seller_id;
        /**
         * A long status code read as a number; the meaning of each value is not given here.
         */
        private long status;
        private long template_id;
        private long uid;
        private String uuid;
        private String delivery_code;
        private String delivery_comid;
        private String delivery_remark;
        private int is_explode;
        private String weight_unit;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getDelivery_time() {
            return delivery_time;
        }

        public void setDelivery_time(String delivery_time) {
            this.delivery_time = delivery_time;
        }

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getIs_send() {
            return is_send;
        }

        public void setIs_send(long is_send) {
            this.is_send = is_send;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getReject() {
            return reject;
        }

        public void setReject(String reject) {
            this.reject = reject;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getScan_num() {
            return scan_num;
        }

        public void setScan_num(int scan_num) {
            this.scan_num = scan_num;
        }

        public long getSeller_id() {
            return seller_id;
        }

        public void setSeller_id(long seller_id) {
            this.seller_id = seller_id;
        }

        public long getStatus() {
            return status;
        }

        public void setStatus(long status) {
            this.status = status;
        }

        public long getTemplate_id() {
            return template_id;
        }

        public void setTemplate_id(long template_id) {
            this.template_id = template_id;
        }

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getDelivery_code() {
            return delivery_code;
        }

        public void setDelivery_code(String delivery_code) {
            this.delivery_code = delivery_code;
        }

        public String getDelivery_comid() {
            return delivery_comid;
        }

        public void setDelivery_comid(String delivery_comid) {
            this.delivery_comid = delivery_comid;
        }

        /**
         * These three getters have no setters, so their fields keep their defaults (null or 0)
         * unless filled from outside through deserialization or reflection.
         */
        public String getDelivery_remark() {
            return delivery_remark;
        }

        public int getIs_explode() {
            return is_explode;
        }

        public String getWeight_unit() {
            return weight_unit;
        }
    }

    /**
     * Shipping summary with a count and a time; both have getters only, so delivery_num is 0 and
     * delivery_time null unless the object is filled from outside.
     */
    public static class SendBean implements Serializable {
        private int delivery_num;
        private String delivery_time;

        public int getDelivery_num() {
            return delivery_num;
        }

        public String getDelivery_time() {
            return delivery_time;
        }
    }
}
