/*
 * Carries display data for one delivery: the item list, a total goods count, the delivery
 * identifiers and a status text. goodsSum is a separate field and is not computed from items, so
 * whoever fills the bean must keep the two in step. The list is stored and returned as the same
 * reference, so a change made through getItems is seen by every holder.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;
import java.util.List;

public class DeliverPartGoodsShowBean implements Serializable {
    private int goodsSum;
    /**
     * Reuses the nested Item type of DeliverPartGoodsBean instead of declaring its own.
     */
    private List<DeliverPartGoodsBean.Item> items;
    private String delivery_comid;
    private String delivery_code;
    private String showStatus;

    public String getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(String showStatus) {
        this.showStatus = showStatus;
    }

    public List<DeliverPartGoodsBean.Item> getItems() {
        return items;
    }

    public void setItems(List<DeliverPartGoodsBean.Item> items) {
        this.items = items;
    }

    public int getGoodsSum() {
        return goodsSum;
    }

    public void setGoodsSum(int goodsSum) {
        this.goodsSum = goodsSum;
    }

    public String getDelivery_comid() {
        return delivery_comid;
    }

    public void setDelivery_comid(String delivery_comid) {
        this.delivery_comid = delivery_comid;
    }

    public String getDelivery_code() {
        return delivery_code;
    }

    public void setDelivery_code(String delivery_code) {
        this.delivery_code = delivery_code;
    }
}
