/*
 * One award record with id, money, month, layer text, creation time, type and status; every field
 * has only a getter.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class RecommendAwardBean implements Serializable {
    /**
     * Boxed Integer and Long are null when unset, and unboxing them into int or long throws
     * NullPointerException; status below is a primitive int and defaults to 0 instead.
     */
    private Integer balance_type;
    private String create_time;
    private Long id;
    private String layer_str;
    private String money;
    private String month_str;
    private int status;

    public Integer getBalance_type() {
        return balance_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public Long getId() {
        return id;
    }

    public String getLayer_str() {
        return layer_str;
    }

    public String getMoney() {
        return money;
    }

    public String getMonth_str() {
        return month_str;
    }

    public int getStatus() {
        return status;
    }
}
