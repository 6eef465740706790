/*
 * One read-only record of a creation time, display name, show_type, status, relation text and long
 * uid, plus an itemlog list. Each ItemlogBean in that list pairs an item title with an int number.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;
import java.util.List;

public class TeamStockDetailBean implements Serializable {
    /**
     * Kept as text; nothing in this class parses it into a date.
     */
    private String create_time;
    private List<ItemlogBean> itemlog;
    private String showName;
    private int show_type;
    private int status;
    private String u_relation;
    private long uid;

    public String getCreate_time() {
        return create_time;
    }

    public List<ItemlogBean> getItemlog() {
        return itemlog;
    }

    public String getShowName() {
        return showName;
    }

    public int getShow_type() {
        return show_type;
    }

    public int getStatus() {
        return status;
    }

    public String getU_relation() {
        return u_relation;
    }

    public long getUid() {
        return uid;
    }

    public static class ItemlogBean implements Serializable {
        private String item_title;
        private int number;

        public String getItem_title() {
            return item_title;
        }

        public int getNumber() {
            return number;
        }
    }
}
