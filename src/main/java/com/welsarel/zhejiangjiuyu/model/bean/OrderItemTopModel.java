/*
 * Holds an OrderListBean together with separate values for order state, send type, creation time
 * and user name. State and send type are longs that default to 0. createTime is kept as text, so
 * no date parsing or formatting happens here.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

public class OrderItemTopModel {
    private OrderListBean goodBean;
    private long orderState;//订单状态
    private long sendType;
    private String createTime;
    private String userName;


    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getSendType() {
        return sendType;
    }

    public void setSendType(long sendType) {
        this.sendType = sendType;
    }

    public long getOrderState() {
        return orderState;
    }

    public void setOrderState(long orderState) {
        this.orderState = orderState;
    }

    public OrderListBean getGoodBean() {
        return goodBean;
    }

    public void setGoodBean(OrderListBean goodBean) {
        this.goodBean = goodBean;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
