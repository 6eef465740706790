/*
 * Describes one team member: uid, display name, avatar, sex, status, group title and icon, layer
 * title, title, u_relation and an agent count. Every field has a getter only, so values come from
 * deserialization or reflection, and unset ones read as null or 0.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class TeamMemberBean implements Serializable {
    private int agent_count;
    private String avatar;
    private String group_icon;
    private String group_title;
    private String layer_title;
    private int sex;
    private String showName;
    private int status;
    private String title;
    private String u_relation;
    /**
     * uid is a long; agent_count, sex and status are ints defaulting to 0.
     */
    private long uid;

    public int getAgent_count() {
        return agent_count;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGroup_icon() {
        return group_icon;
    }

    public String getGroup_title() {
        return group_title;
    }

    public String getLayer_title() {
        return layer_title;
    }

    public int getSex() {
        return sex;
    }

    public String getShowName() {
        return showName;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getU_relation() {
        return u_relation;
    }

    public long getUid() {
        return uid;
    }
}
