/*
 * One read-only row: a title, a number, the two strings text_start and text_end, and a nested
 * UserBean. That UserBean carries an avatar, a group icon and group title, a display name, a long
 * uid and an int status, all with getters only.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class TeamStarItemBean implements Serializable {
    private String title;
    private UserBean user;
    private int number;
    private String text_end;
    private String text_start;

    public String getTitle() {
        return title;
    }

    public UserBean getUser() {
        return user;
    }

    public int getNumber() {
        return number;
    }

    public String getText_end() {
        return text_end;
    }

    public String getText_start() {
        return text_start;
    }

    /**
     * A separate type from the UserBean nested in TransferRecordBean, despite the shared name.
     */
    public static class UserBean implements Serializable {
        private String avatar;
        private String group_icon;
        private String showName;
        private long uid;
        private String group_title;
        private int status;

        public String getAvatar() {
            return avatar;
        }

        public String getGroup_icon() {
            return group_icon;
        }

        public String getShowName() {
            return showName;
        }

        public long getUid() {
            return uid;
        }

        public String getGroup_title() {
            return group_title;
        }

        public int getStatus() {
            return status;
        }
    }
}
