package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

/**
 * data of a failed payment-password check: the number of attempts left.
 */
public class SafeAuthErrBean implements Serializable {
    private int number;

    public int getNumber() {
        return number;
    }
}
