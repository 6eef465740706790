package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

/**
 * A change to the cart: the goods, the new number, the goods' position in the list and the state
 * (how the change was made) that decides whether the fly-to-cart animation plays.
 */
public class DeliverGoodsCarModel implements Serializable {
    private DeliverChooseGoodsBean goodsBean;
    private int num;
    private int position;
    private int state;

    public DeliverChooseGoodsBean getGoodsBean() {
        return goodsBean;
    }

    public void setGoodsBean(DeliverChooseGoodsBean goodsBean) {
        this.goodsBean = goodsBean;
    }

    public int getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setState(int state) {
        this.state = state;
    }
}
