/*
 * Pairs an ExChangeStockBean with a chosen quantity num. The only constructor requires both values
 * up front, yet the setters still let either one be replaced later. num is not range-checked, so
 * zero or negative values are kept as given.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class SelectExchangeStockModel implements Serializable {
    private ExChangeStockBean exChangeStockBean;
    private int num;

    public SelectExchangeStockModel(ExChangeStockBean exChangeStockBean, int num) {
        this.exChangeStockBean = exChangeStockBean;
        this.num = num;
    }

    public ExChangeStockBean getExChangeStockBean() {
        return exChangeStockBean;
    }

    public void setExChangeStockBean(ExChangeStockBean exChangeStockBean) {
        this.exChangeStockBean = exChangeStockBean;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
