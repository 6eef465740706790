/*
 * Lists group entries, each with name, title, icon, an int background colour and status, alongside
 * one SellerBean of title, logo and level text. Every member has a getter only.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;
import java.util.List;

public class TeamLocationBean implements Serializable {
    private List<GroupBean> group;
    private SellerBean seller;

    public List<GroupBean> getGroup() {
        return group;
    }

    public SellerBean getSeller() {
        return seller;
    }

    public static class GroupBean implements Serializable {
        /**
         * bgcolor is an int, not a colour string; how it maps to a colour is not defined here.
         */
        private int bgcolor;
        private String icon;
        private String name;
        private int status;
        private String title;

        public int getBgcolor() {
            return bgcolor;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * level is held as a string, so ordering levels needs parsing.
     */
    public static class SellerBean implements Serializable {
        private String level;
        private String logo;
        private String title;

        public String getLevel() {
            return level;
        }

        public String getLogo() {
            return logo;
        }

        public String getTitle() {
            return title;
        }
    }
}
