/*
 * Describes one goods line of an order, with title, image, price text and stock count, and an
 * optional list of ChildBean variants that repeat the same display fields plus a
 * composer_attr_name label. Both levels are Serializable, so they can travel inside
 * OrderDetailBean and OrderListBean.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;
import java.util.List;

public class OrderItemBean implements Serializable {
    /**
     * Getter only; null when the line has no variants, so check it before looping.
     */
    private List<ChildBean> child;
    private String img_url;
    private String item_title;
    private String price;
    /**
     * An int count defaulting to 0; stock times price, e.g. 3 and "5.00", gives 15.00 only after
     * the price string is parsed.
     */
    private int stock;

    public List<ChildBean> getChild() {
        return child;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getItem_title() {
        return item_title;
    }

    public String getPrice() {
        return price;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public static class ChildBean implements Serializable {
        /**
         * Has only a getter, so the variant label comes from deserialization or reflection and is
         * null otherwise.
         */
        private String composer_attr_name;
        private String img_url;
        private String item_title;
        private String price;
        private int stock;

        public String getComposer_attr_name() {
            return composer_attr_name;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getItem_title() {
            return item_title;
        }

        public void setItem_title(String item_title) {
            this.item_title = item_title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }
    }
}
