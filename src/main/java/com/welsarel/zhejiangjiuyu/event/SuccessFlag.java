/*
 * Wraps one boolean result set at construction, read through isSuccess.
 */
package com.welsarel.zhejiangjiuyu.event;

public class SuccessFlag {
    boolean isSuccess;

    public SuccessFlag(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

}
