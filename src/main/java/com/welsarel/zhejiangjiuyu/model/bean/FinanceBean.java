/*
 * Describes one finance record by type, money, balance, remark and create_time, all kept as
 * Strings, so amounts and times need parsing before any sum, comparison or sort.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class FinanceBean implements Serializable {
    private String balance;
    private String create_time;
    private String money;
    private String remark;
    private String type;

    public String getBalance() {
        return balance;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getMoney() {
        return money;
    }

    public String getRemark() {
        return remark;
    }

    public String getType() {
        return type;
    }
}
