/*
 * Detail of one award: names and group titles, the amount, month, layer, kind, reason, explanation
 * and reward name, and a numeric status. Every field has a getter only, so values come from
 * deserialization or reflection and read as null or 0 otherwise.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class RecommendAwardInfoBean implements Serializable {
    private String create_time;
    private String explain;
    private String group_title;
    private String kind;
    private String layer;
    private String mobile;
    /**
     * The amount is a string; parse it before comparing or summing.
     */
    private String money;
    private String month_str;
    private String outuser_group_title;
    private String outuser_name;
    private String reason;
    private String reward_name;
    /**
     * An int status defaults to 0 when unset, so 0 cannot be told apart from a missing value.
     */
    private int status;
    private String user_name;

    public String getCreate_time() {
        return create_time;
    }

    public String getExplain() {
        return explain;
    }

    public String getGroup_title() {
        return group_title;
    }

    public String getKind() {
        return kind;
    }

    public String getLayer() {
        return layer;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMoney() {
        return money;
    }

    public String getMonth_str() {
        return month_str;
    }

    public String getOutuser_group_title() {
        return outuser_group_title;
    }

    public String getOutuser_name() {
        return outuser_name;
    }

    public String getReason() {
        return reason;
    }

    public String getReward_name() {
        return reward_name;
    }

    public int getStatus() {
        return status;
    }

    public String getUser_name() {
        return user_name;
    }
}
