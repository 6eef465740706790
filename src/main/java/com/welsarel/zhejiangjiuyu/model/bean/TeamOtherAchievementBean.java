/*
 * Nests ItemBean, a Serializable row of thirteen values: text fields such as avatar, the titles,
 * sku and reg_time, the ints number, sex and status, and a long uid. The outer class declares no
 * fields, so an instance of it carries nothing. ItemBean has getters only, so no shown code
 * changes a row once it is filled.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

/**
 * Only its ItemBean is used, as the rows of the team data lists.
 */
public class TeamOtherAchievementBean implements Serializable {

    public static class ItemBean implements Serializable {
        private String avatar;
        private String group_title;
        private String img_url;
        /**
         * Kept as a String, not a boolean, so callers compare its text rather than test a flag.
         */
        private String is_new;
        private int number;
        private String previous_group_title;
        private String reg_time;
        private int sex;
        private String showName;
        private String sku;
        private int status;
        private String title;
        private long uid;

        public String getAvatar() {
            return avatar;
        }

        public String getGroup_title() {
            return group_title;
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

        public String getPrevious_group_title() {
            return previous_group_title;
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
