/*
 * Holds an item's title, sku and int stock as read-only values, plus a nested GroupPrice type that
 * no field of GoodsBean refers to.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class GoodsBean implements Serializable {
    private String item_title;
    private String sku;
    private int stock;

    public String getItem_title() {
        return item_title;
    }

    public String getSku() {
        return sku;
    }

    public int getStock() {
        return stock;
    }

    /**
     * Unlike the outer class, every field has a setter, so instances can be built and edited in
     * code. select starts false, level starts at 0, and price and title start null.
     */
    public static class GroupPrice implements Serializable {
        /**
         * level is a long, so it holds values wider than an int, and it cannot be null.
         */
        private long level;
        private String price;
        private String title;
        private boolean select;

        public long getLevel() {
            return level;
        }

        public void setLevel(long level) {
            this.level = level;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
