/*
 * Holds one registration form's values as a mutable bean that ApplyDataBeanDao stores and reads
 * back, with a getter and setter for every field.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

/**
 * Registration form data kept between the apply steps, one row per username (the key).
 */
public class ApplyDataBean {
    private String username;
    private String password;
    private String realName;
    /**
     * This is a primitive, so it always has a value, and the table stores it in a NOT NULL column.
     */
    private int sex;
    private String province;
    private String city;
    private String superiorMobile;

    /**
     * The parameters follow the column order ApplyDataBeanDao uses, from username first to
     * superiorMobile last, and readEntity calls this constructor in exactly that order. Reordering
     * them would put column values into the wrong fields without any error.
     */
    public ApplyDataBean(String username, String password, String realName, int sex, String province,
                         String city, String superiorMobile) {
        this.username = username;
        this.password = password;
        this.realName = realName;
        this.sex = sex;
        this.province = province;
        this.city = city;
        this.superiorMobile = superiorMobile;
    }

    /**
     * Leaves every field null and sex 0. The DAO's readEntity overload that fills an existing bean
     * sets the fields through the setters instead.
     */
    public ApplyDataBean() {
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSuperiorMobile() {
        return superiorMobile;
    }

    public void setSuperiorMobile(String superiorMobile) {
        this.superiorMobile = superiorMobile;
    }
}
