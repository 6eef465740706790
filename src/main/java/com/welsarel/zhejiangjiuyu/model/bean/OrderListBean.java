/*
 * Represents one row of an order list: the same header fields as OrderDetailBean.InfoBean, plus a
 * NormlistBean that carries the goods lines and express strings. Every field here, and in
 * NormlistBean, has a getter and no setter. Instances are therefore filled from outside, by
 * deserialization or reflection, and this API can only read them afterwards. Unset strings and
 * objects read as null, and unset numbers as 0.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;
import java.util.List;

public class OrderListBean implements Serializable {
    private String address;
    private String area;
    private String city;
    private String create_time;
    private String delivery_code;
    private String delivery_comid;
    private String delivery_time;
    private String freight;
    private long id;
    private int is_explode;
    private long is_send;
    private String mobile;
    private String name;
    /**
     * Groups the goods and express lists that OrderDetailBean keeps at top level; null when
     * absent, so call getItem on it only after a check.
     */
    private NormlistBean normlist;
    /**
     * Money is text here as in the detail bean; parse it before adding freight.
     */
    private String price;
    private String province;
    private String reason;
    private String reject;
    private String remark;
    private int scan_num;
    private long seller_id;
    /**
     * A long status whose values are not defined in this class.
     */
    private long status;
    private long template_id;
    private long uid;
    private String uuid;

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDelivery_code() {
        return delivery_code;
    }

    public String getDelivery_comid() {
        return delivery_comid;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public String getFreight() {
        return freight;
    }

    public long getId() {
        return id;
    }

    public int getIs_explode() {
        return is_explode;
    }

    public long getIs_send() {
        return is_send;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public NormlistBean getNormlist() {
        return normlist;
    }

    public String getPrice() {
        return price;
    }

    public String getProvince() {
        return province;
    }

    public String getReason() {
        return reason;
    }

    public String getReject() {
        return reject;
    }

    public String getRemark() {
        return remark;
    }

    public int getScan_num() {
        return scan_num;
    }

    public long getSeller_id() {
        return seller_id;
    }

    public long getStatus() {
        return status;
    }

    public long getTemplate_id() {
        return template_id;
    }

    public long getUid() {
        return uid;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Goods container; it reuses OrderItemBean, so list rows and detail views read items the same
     * way.
     */
    public static class NormlistBean implements Serializable {
        private List<String> express;
        private List<OrderItemBean> item;

        public List<String> getExpress() {
            return express;
        }

        public List<OrderItemBean> getItem() {
            return item;
        }
    }
}
