/*
 * Pairs a DeliverChooseGoodsBean with a num and a position of its own, kept apart from the bean's
 * chooseNum field. The bean is held by reference, so changes made through getGoodsBean reach every
 * holder of that bean.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

/**
 * A goods row of the choose-goods lists: the goods, the number chosen and its index in the full
 * list.
 */
public class DeliverChooseGoodsModel implements Serializable {
    private DeliverChooseGoodsBean goodsBean;
    private int num;
    private int position;

    public DeliverChooseGoodsModel() {
    }

    /**
     * Leaves position at 0, the same value as the first index, so such a row cannot be told from
     * row 0 by position alone.
     */
    public DeliverChooseGoodsModel(DeliverChooseGoodsBean goodsBean, int num) {
        this.goodsBean = goodsBean;
        this.num = num;
    }

    public DeliverChooseGoodsModel(DeliverChooseGoodsBean goodsBean, int num, int position) {
        this.goodsBean = goodsBean;
        this.num = num;
        this.position = position;
    }

    public DeliverChooseGoodsBean getGoodsBean() {
        return goodsBean;
    }

    public void setGoodsBean(DeliverChooseGoodsBean goodsBean) {
        this.goodsBean = goodsBean;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
