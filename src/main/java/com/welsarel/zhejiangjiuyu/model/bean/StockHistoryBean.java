/*
 * Describes one stock batch: its id, creation time and status, the UserBean it belongs to, and a
 * list of ItemlogBean lines with title, image, count and purchase and sales prices. Every member
 * has a getter only, so instances come fully formed from deserialization or reflection and callers
 * only read them. Unset lists and objects read as null.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;
import java.util.List;

public class StockHistoryBean implements Serializable {
    private String batch_id;
    private String create_time;
    /**
     * One entry per goods line in the batch; null if never filled, so check it before iterating.
     */
    private List<ItemlogBean> itemlog;
    private int status;
    private UserBean user;

    public String getBatch_id() {
        return batch_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public List<ItemlogBean> getItemlog() {
        return itemlog;
    }

    public int getStatus() {
        return status;
    }

    public UserBean getUser() {
        return user;
    }

    public static class ItemlogBean implements Serializable {
        private String img_url;
        private String item_title;
        private int number;
        /**
         * Both prices are strings. The margin on a line, e.g. sales "12.00" minus purchase "9.50"
         * times number 2, gives 5.00 only after parsing.
         */
        private String purchase_price;
        private String sales_price;

        public String getImg_url() {
            return img_url;
        }

        public String getItem_title() {
            return item_title;
        }

        public int getNumber() {
            return number;
        }

        public String getPurchase_price() {
            return purchase_price;
        }

        public String getSales_price() {
            return sales_price;
        }
    }

    /**
     * Has its own status field, separate from the batch's status above, so the two must not be
     * confused.
     */
    public static class UserBean implements Serializable {
        private String avatar;
        private String group;
        private String showName;
        private int status;

        public String getAvatar() {
            return avatar;
        }

        public String getGroup() {
            return group;
        }

        public String getShowName() {
            return showName;
        }

        public int getStatus() {
            return status;
        }
    }
}
