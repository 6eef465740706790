/*
 * Wraps a single int flag, is_change_pwd, which reads 0 until it is set. What each value means is
 * decided by the caller.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class IsChangePwdBean implements Serializable {
    private int is_change_pwd;

    public int getIs_change_pwd() {
        return is_change_pwd;
    }

    public void setIs_change_pwd(int is_change_pwd) {
        this.is_change_pwd = is_change_pwd;
    }
}
