/*
 * Pairs one OrderItemBean with its parent OrderListBean, plus an attribute name and stock count
 * held beside them. The composer_attr fields are independent copies, so setting them does not
 * change itemlistBean. Both beans are held by reference, so edits made through the getters reach
 * the shared objects.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

public class OrderItemMiddleModel {
    private OrderItemBean itemlistBean;//商品
    private OrderListBean goodBean;
    private String composer_attr_name;
    /**
     * This is a primitive int, so a stock that was never set reads 0.
     */
    private int composer_attr_stock;

    public String getComposer_attr_name() {
        return composer_attr_name;
    }

    public void setComposer_attr_name(String composer_attr_name) {
        this.composer_attr_name = composer_attr_name;
    }

    public int getComposer_attr_stock() {
        return composer_attr_stock;
    }

    public void setComposer_attr_stock(int composer_attr_stock) {
        this.composer_attr_stock = composer_attr_stock;
    }

    public OrderItemBean getItemlistBean() {
        return itemlistBean;
    }

    public void setItemlistBean(OrderItemBean itemlistBean) {
        this.itemlistBean = itemlistBean;
    }

    public OrderListBean getGoodBean() {
        return goodBean;
    }

    public void setGoodBean(OrderListBean goodBean) {
        this.goodBean = goodBean;
    }
}
