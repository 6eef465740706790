/*
 * Carries a user profile of username, nickname, sex, province and city, each with a getter and a
 * setter, so callers can read one or build and adjust one.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class RegisterResultBean implements Serializable {
    private String city;
    private String nickname;
    private String province;
    /**
     * Stored as an int defaulting to 0; the code values for sex are not defined in this class.
     */
    private int sex;
    private String username;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
