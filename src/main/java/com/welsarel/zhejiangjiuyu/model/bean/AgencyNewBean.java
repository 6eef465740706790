/*
 * Holds one agent entry with display name, picture fields and a member count, all read-only
 * through getters.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class AgencyNewBean implements Serializable {
    private String avatar;
    private int status;
    private String group;
    private String group_img;
    private int sex;
    private String showName;
    /**
     * uid is a long here, so values beyond the int range are kept whole. Because it is a
     * primitive, it reads 0 when unset.
     */
    private long uid;
    private int user_count;

    public String getAvatar() {
        return avatar;
    }

    public int getStatus() {
        return status;
    }

    public String getGroup() {
        return group;
    }

    public String getGroup_img() {
        return group_img;
    }

    public int getSex() {
        return sex;
    }

    public String getShowName() {
        return showName;
    }

    public long getUid() {
        return uid;
    }

    public int getUser_count() {
        return user_count;
    }
}
