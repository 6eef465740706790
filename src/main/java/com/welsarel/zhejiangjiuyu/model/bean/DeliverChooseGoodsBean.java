/*
 * Holds one choosable goods entry: item id and title, image, spec attributes and chosen spec ids,
 * a set of string prices, stock, weight, and a chooseNum count. Being Serializable, it can be
 * passed whole, but that only works if SpecBean and GoodsBean.GroupPrice are serializable too.
 * chooseNum, goodIsFree, groupPrice, has_vid, img_url, item_id, item_title, sku, specNames,
 * specVidList, stock, weight and weight_unit can be changed after creation; attr, is_certificate,
 * is_new, is_short, my_price and the price fields have getters only.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;
import java.util.List;

public class DeliverChooseGoodsBean implements Serializable {
    /**
     * List of SpecBean specs; null until assigned, and getAttr hands out this same list, not a
     * copy.
     */
    private List<SpecBean> attr;
    private int chooseNum;
    private int goodIsFree;
    /**
     * Uses the nested GroupPrice type from GoodsBean; setGroupPrice stores the given list by
     * reference.
     */
    private List<GoodsBean.GroupPrice> groupPrice;
    private int has_vid;
    private String img_url;
    private int is_certificate;
    /**
     * is_new and is_short are strings while is_certificate is an int, so they are compared as
     * strings, not numbers.
     */
    private String is_new;
    private String is_short;
    private int item_id;
    private String item_title;
    /**
     * Prices, including price1 to price7, are kept as strings and must be parsed before any
     * arithmetic.
     */
    private String my_price;
    private String price;
    private String price1;
    private String price2;
    private String price3;
    private String price4;
    private String price5;
    private String price6;
    private String price7;
    private String sku;
    private String specNames;
    /**
     * Boxed Integer list; setSpecVidList keeps the caller's list, so later edits to it show here.
     */
    private List<Integer> specVidList;
    private int stock;
    private String weight;
    private String weight_unit;

    public List<SpecBean> getAttr() {
        return attr;
    }

    /**
     * chooseNum is 0 until setChooseNum assigns it.
     */
    public int getChooseNum() {
        return chooseNum;
    }

    public void setChooseNum(int chooseNum) {
        this.chooseNum = chooseNum;
    }

    public int getGoodIsFree() {
        return goodIsFree;
    }

    public void setGoodIsFree(int goodIsFree) {
        this.goodIsFree = goodIsFree;
    }

    public List<GoodsBean.GroupPrice> getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(List<GoodsBean.GroupPrice> groupPrice) {
        this.groupPrice = groupPrice;
    }

    public int getHas_vid() {
        return has_vid;
    }

    public void setHas_vid(int has_vid) {
        this.has_vid = has_vid;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public int getIs_certificate() {
        return is_certificate;
    }

    public String getIs_new() {
        return is_new;
    }

    public String getIs_short() {
        return is_short;
    }

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public String getItem_title() {
        return item_title;
    }

    public void setItem_title(String item_title) {
        this.item_title = item_title;
    }

    public String getMy_price() {
        return my_price;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice1() {
        return price1;
    }

    public String getPrice2() {
        return price2;
    }

    public String getPrice3() {
        return price3;
    }

    public String getPrice4() {
        return price4;
    }

    public String getPrice5() {
        return price5;
    }

    public String getPrice6() {
        return price6;
    }

    public String getPrice7() {
        return price7;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getSpecNames() {
        return specNames;
    }

    public void setSpecNames(String specNames) {
        this.specNames = specNames;
    }

    public List<Integer> getSpecVidList() {
        return specVidList;
    }

    public void setSpecVidList(List<Integer> specVidList) {
        this.specVidList = specVidList;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWeight_unit() {
        return weight_unit;
    }

    public void setWeight_unit(String weight_unit) {
        this.weight_unit = weight_unit;
    }
}
