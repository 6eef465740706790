/*
 * Carries one audit record: fields for the applicant, a matching set of parent_ fields, and option
 * and registration times. All of them are read-only through getters, and the record is
 * Serializable as a whole.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class AgentAuditBean implements Serializable {
    private String agent_money;
    private String agent_title;
    private String city;
    /**
     * group_id, last_option_uid, puid and reuid are boxed, so each is null when absent. Unboxing
     * one into an int or long without a null check throws NullPointerException.
     */
    private Integer group_id;
    /**
     * This is a primitive long, so a missing id reads 0, which callers can't tell apart from a
     * real 0.
     */
    private long id;
    /**
     * This is held as a String rather than a number or boolean, so callers must compare its text.
     */
    private String is_repeat;
    private Integer last_option_uid;
    private String mobile;
    private String name;
    private String nickname;
    private String option_time;
    private String parent_mobile;
    private String parent_name;
    private String parent_nickname;
    private String parent_telcode;
    private String province;
    private Long puid;
    private String recommender;
    private String reg_time;
    private Integer reuid;
    private int sex;
    private int status;
    private String telcode;
    private String username;

    /**
     * Money is text here too and must be parsed before any arithmetic.
     */
    public String getAgent_money() {
        return agent_money;
    }

    public String getAgent_title() {
        return agent_title;
    }

    public String getCity() {
        return city;
    }

    public Integer getGroup_id() {
        return group_id;
    }

    public long getId() {
        return id;
    }

    public String getIs_repeat() {
        return is_repeat;
    }

    public Integer getLast_option_uid() {
        return last_option_uid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOption_time() {
        return option_time;
    }

    public String getParent_mobile() {
        return parent_mobile;
    }

    public String getParent_name() {
        return parent_name;
    }

    public String getParent_nickname() {
        return parent_nickname;
    }

    public String getParent_telcode() {
        return parent_telcode;
    }

    public String getProvince() {
        return province;
    }

    public Long getPuid() {
        return puid;
    }

    public String getRecommender() {
        return recommender;
    }

    public String getReg_time() {
        return reg_time;
    }

    public Integer getReuid() {
        return reuid;
    }

    public int getSex() {
        return sex;
    }

    public int getStatus() {
        return status;
    }

    public String getTelcode() {
        return telcode;
    }

    public String getUsername() {
        return username;
    }
}
