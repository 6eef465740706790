/*
 * Carries one user's profile and account figures as read-only values: every field has a getter and
 * none has a setter, so once an instance is built its values can't be changed through its methods.
 * It is Serializable, so a whole instance can be written out and read back with Java
 * serialization.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class AchievementUserBean implements Serializable {
    private String area;
    private String avatar;
    private String city;
    /**
     * Amounts such as this one and money are held as text. Any sum or comparison needs parsing
     * first and must cope with a null or non-numeric string.
     */
    private String freezing_amount;
    private String group;
    private int is_transfer;
    private String last_login_time;
    private String mobile;
    private String money;
    private String name;
    private String nickname;
    private String province;
    /**
     * puid is a long while uid is an int. Every numeric field here is a primitive, so a value that
     * was never set reads as 0, not null.
     */
    private long puid;
    private int sex;
    private int status;
    private int stock;
    private String superiorShowName;
    private String superior_avatar;
    private int superior_status;
    private int total_num;
    private String u_relation;
    private int uid;
    private String wechat;

    public String getArea() {
        return area;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCity() {
        return city;
    }

    public String getFreezing_amount() {
        return freezing_amount;
    }

    public String getGroup() {
        return group;
    }

    public int getIs_transfer() {
        return is_transfer;
    }

    public String getLast_login_time() {
        return last_login_time;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProvince() {
        return province;
    }

    public long getPuid() {
        return puid;
    }

    public int getSex() {
        return sex;
    }

    public int getStatus() {
        return status;
    }

    public int getStock() {
        return stock;
    }

    public String getSuperiorShowName() {
        return superiorShowName;
    }

    public String getSuperior_avatar() {
        return superior_avatar;
    }

    public int getSuperior_status() {
        return superior_status;
    }

    public int getTotal_num() {
        return total_num;
    }

    public String getU_relation() {
        return u_relation;
    }

    public int getUid() {
        return uid;
    }

    public String getWechat() {
        return wechat;
    }
}
