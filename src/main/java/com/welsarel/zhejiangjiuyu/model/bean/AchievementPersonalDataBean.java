/*
 * Holds one person's achievement figures and exposes each private field through a getter, with no
 * setters or constructor that fill them, so only something that writes the fields directly, such
 * as a reflective parser or Java deserialisation, can set them. Counts are ints, while purchase
 * and sales_volume are strings kept as received. Fields never filled read as 0 or null, so the
 * lists and help can be null.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;
import java.util.List;

public class AchievementPersonalDataBean implements Serializable {
    private int agent;
    private int customer;
    private TeamHelperBean help;
    private String purchase;
    private String sales_volume;
    private List<SelectBean> select_data;
    private int shift;
    private int since;
    private int stock;
    private List<SubuserBean> subuser;

    public int getAgent() {
        return agent;
    }

    public int getCustomer() {
        return customer;
    }

    public TeamHelperBean getHelp() {
        return help;
    }

    public String getPurchase() {
        return purchase;
    }

    public String getSales_volume() {
        return sales_volume;
    }

    public List<SelectBean> getSelect_data() {
        return select_data;
    }

    public int getShift() {
        return shift;
    }

    public int getSince() {
        return since;
    }

    public int getStock() {
        return stock;
    }

    public List<SubuserBean> getSubuser() {
        return subuser;
    }

    /**
     * Each sub-user carries only an avatar; it must be Serializable too, because serialising the
     * outer object also writes the list's elements.
     */
    public static class SubuserBean implements Serializable {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }
    }
}
