/*
 * Read-only wrapper around a single time value kept as a String.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class VerifyTimeBean implements Serializable {
    private String time;

    public String getTime() {
        return time;
    }
}
