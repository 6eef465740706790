/*
 * Holds a single status int, which reads 0 when unset.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class BindStateBean implements Serializable {
    private int status;

    public int getStatus() {
        return status;
    }
}
