/*
 * Describes one offline order as a creation time, a UserBean with avatar, group title and name,
 * and a list of ItemBean rows with title, image, int quantity and two prices. There are no
 * setters, so everything is filled by reflection or deserialization. Either user or itemlist may
 * be null when unset.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;
import java.util.List;

public class OfflineOrderListBean implements Serializable {
    private String create_time;
    private List<ItemBean> itemlist;
    private UserBean user;

    public String getCreate_time() {
        return create_time;
    }

    public List<ItemBean> getItemlist() {
        return itemlist;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * Static and Serializable, so it needs no outer instance and does not break Java serialization
     * of the enclosing order.
     */
    public static class UserBean implements Serializable {
        private String avatar;
        private String group_title;
        private String name;

        public String getAvatar() {
            return avatar;
        }

        public String getGroup_title() {
            return group_title;
        }

        public String getName() {
            return name;
        }
    }

    public static class ItemBean implements Serializable {
        /**
         * Both prices are strings, so totals such as price times num need parsing first; an unset
         * num reads 0.
         */
        private String agent_price;
        private String img_url;
        private int num;
        private String price;
        private String title;

        public String getAgent_price() {
            return agent_price;
        }

        public String getImg_url() {
            return img_url;
        }

        public int getNum() {
            return num;
        }

        public String getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }
    }
}
