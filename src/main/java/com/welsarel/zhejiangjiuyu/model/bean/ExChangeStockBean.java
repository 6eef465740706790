/*
 * Carries one item's id, title, image URL and spec list, with two price and stock pairs: the plain
 * price and stock, and the my_ prefixed ones. There are no setters, so every field keeps its Java
 * default (null or 0) until the object is filled by reflection or deserialization.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;
import java.util.List;

public class ExChangeStockBean implements Serializable {
    private List<SpecBean> attr;
    private String img_url;
    private int item_id;
    private String item_title;
    /**
     * Prices are Strings and stocks are ints, so any arithmetic on a price needs parsing first.
     */
    private String my_price;
    private int my_stock;
    private String price;
    private int stock;

    public List<SpecBean> getAttr() {
        return attr;
    }

    public String getImg_url() {
        return img_url;
    }

    public int getItem_id() {
        return item_id;
    }

    public String getItem_title() {
        return item_title;
    }

    public String getMy_price() {
        return my_price;
    }

    public int getMy_stock() {
        return my_stock;
    }

    public String getPrice() {
        return price;
    }

    public int getStock() {
        return stock;
    }
}
