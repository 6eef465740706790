/*
 * Holds a team result list: ItemBean rows with member and goods fields, a list of SelectBean
 * filter options and a total number. Every member has a getter only, so the bean is filled from
 * outside and callers only read it.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;
import java.util.List;

public class TeamAchievementBean implements Serializable {
    private List<ItemBean> item;
    /**
     * Uses the same SelectBean type as other filter lists; each option carries a type, title and
     * selected flag.
     */
    private List<SelectBean> select_data;
    /**
     * An int total kept separately from the rows; it is not computed from item here, so it can
     * differ from the sum of each row's number.
     */
    private int sumnumber;

    public List<ItemBean> getItem() {
        return item;
    }

    public List<SelectBean> getSelect_data() {
        return select_data;
    }

    public int getSumnumber() {
        return sumnumber;
    }

    public static class ItemBean implements Serializable {
        private String avatar;
        private String group;
        private String img_url;
        /**
         * is_new is text, not a boolean, so compare it by value.
         */
        private String is_new;
        private int number;
        private String reg_time;
        private int sex;
        private String showName;
        private String sku;
        private int status;
        private String title;
        /**
         * uid is a long while number, sex and status are ints; unset numbers read 0.
         */
        private long uid;

        public String getAvatar() {
            return avatar;
        }

        public String getGroup() {
            return group;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getIs_new() {
            return is_new;
        }

        public int getNumber() {
            return number;
        }

        public String getReg_time() {
            return reg_time;
        }

        public int getSex() {
            return sex;
        }

        public String getShowName() {
            return showName;
        }

        public String getSku() {
            return sku;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public long getUid() {
            return uid;
        }
    }
}
