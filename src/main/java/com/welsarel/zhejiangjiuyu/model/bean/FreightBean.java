/*
 * Holds freight data: title, weight, delivery and freight as Strings, an int isbalance value, and
 * a list of Item entries that pair each item_id with an int is_free.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;
import java.util.List;

public class FreightBean implements Serializable {
    private String delivery;
    private String freight;
    private int isbalance;
    private List<Item> item;
    private String title;
    private String weight;

    public String getDelivery() {
        return delivery;
    }

    public String getFreight() {
        return freight;
    }

    public int getIsbalance() {
        return isbalance;
    }

    public List<Item> getItem() {
        return item;
    }

    public String getTitle() {
        return title;
    }

    public String getWeight() {
        return weight;
    }

    public static class Item implements Serializable {
        private int is_free;
        /**
         * item_id is a boxed Integer, so an absent id stays null and unboxing it into an int
         * throws NullPointerException, while is_free falls back to 0.
         */
        private Integer item_id;

        public int getIs_free() {
            return is_free;
        }

        public Integer getItem_id() {
            return item_id;
        }
    }
}
