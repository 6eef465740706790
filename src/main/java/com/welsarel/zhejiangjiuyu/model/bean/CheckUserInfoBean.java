/*
 * Holds three integers, last_level, level and status, exposed only through getters; fields never
 * assigned read as 0.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class CheckUserInfoBean implements Serializable {
    private int last_level;
    private int level;
    private int status;

    public int getLast_level() {
        return last_level;
    }

    public int getLevel() {
        return level;
    }

    public int getStatus() {
        return status;
    }
}
