/*
 * Read-only record with a create time, a money amount held as a String, an int type, and two
 * UserBean references, user and puser.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class TransferRecordBean implements Serializable {
    private String create_time;
    private String money;
    private UserBean puser;
    private int type;
    private UserBean user;

    public String getCreate_time() {
        return create_time;
    }

    public String getMoney() {
        return money;
    }

    public UserBean getPuser() {
        return puser;
    }

    public int getType() {
        return type;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * Holds only a nickname; distinct from TeamStarItemBean.UserBean.
     */
    public static class UserBean implements Serializable {
        private String nickname;

        public String getNickname() {
            return nickname;
        }
    }
}
