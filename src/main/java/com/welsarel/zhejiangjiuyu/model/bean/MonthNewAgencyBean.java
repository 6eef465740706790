/*
 * A read-only pair of an int number and a str string; number reads 0 when unset.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class MonthNewAgencyBean implements Serializable {
    private int number;
    private String str;

    public int getNumber() {
        return number;
    }

    public String getStr() {
        return str;
    }
}
