/*
 * Holds an order bean alongside an order state and a total goods count that are set separately.
 * Nothing here keeps orderState or sumStock in step with goodBean, and both primitives read 0
 * until set.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

public class OrderItemBottomModel {
    private OrderListBean goodBean;
    private long orderState;//订单状态
    private int sumStock;//总商品数量

    public int getSumStock() {
        return sumStock;
    }

    public void setSumStock(int sumStock) {
        this.sumStock = sumStock;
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
}
