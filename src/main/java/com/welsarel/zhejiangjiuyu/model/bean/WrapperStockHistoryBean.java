/*
 * Pairs one StockHistoryBean.ItemlogBean entry with an int status so both travel as one
 * serializable object. The constructor needs both values, and the setters can replace either one
 * later.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class WrapperStockHistoryBean implements Serializable {
    private StockHistoryBean.ItemlogBean itemlogBean;
    private int status;

    public WrapperStockHistoryBean(StockHistoryBean.ItemlogBean itemlogBean, int status) {
        this.itemlogBean = itemlogBean;
        this.status = status;
    }

    public StockHistoryBean.ItemlogBean getItemlogBean() {
        return itemlogBean;
    }

    public void setItemlogBean(StockHistoryBean.ItemlogBean itemlogBean) {
        this.itemlogBean = itemlogBean;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
