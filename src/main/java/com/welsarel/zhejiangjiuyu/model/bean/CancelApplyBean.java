/*
 * Holds a user's status from a response; the nested UserBean carries only an integer status, read
 * through getUser().getStatus().
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class CancelApplyBean implements Serializable {
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public static class UserBean implements Serializable {
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
