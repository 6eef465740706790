/*
 * Holds a single reject string, readable only through its getter.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class DeliverGoodBean implements Serializable {
    private String reject;

    public String getReject() {
        return reject;
    }
}
