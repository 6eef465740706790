/*
 * Holds one stored address with its contact and identity-document fields, read-only through
 * getters and Serializable as a whole.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {
    private String address;
    private String area;
    private String city;
    private String contacts;
    /**
     * This is a primitive int, so an address whose id was never set reports 0.
     */
    private int id;
    private String id_img;
    private String id_img_side;
    private String id_number;
    /**
     * is_default is an int while the similar ismy flag is a String, so the two must be tested in
     * different ways.
     */
    private int is_default;
    private String ismy;
    private String phone;
    private String province;

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getContacts() {
        return contacts;
    }

    public int getId() {
        return id;
    }

    public String getId_img() {
        return id_img;
    }

    public String getId_img_side() {
        return id_img_side;
    }

    public String getId_number() {
        return id_number;
    }

    public int getIs_default() {
        return is_default;
    }

    public String getIsmy() {
        return ismy;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }
}
