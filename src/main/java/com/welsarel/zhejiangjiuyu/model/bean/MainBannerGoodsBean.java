/*
 * Holds one goods banner block: the imgurl and url strings, an int showimg value, an int total,
 * and a list of DataBean rows, each with a title and an int stock. There are no setters, so the
 * fields are filled only by reflection or deserialization.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;
import java.util.List;

public class MainBannerGoodsBean implements Serializable {
    /**
     * getData hands back this list itself rather than a copy, so a caller's changes show in the
     * bean; it is null if never filled.
     */
    private List<DataBean> data;
    private String imgurl;
    private int showimg;
    private int total;
    private String url;

    public List<DataBean> getData() {
        return data;
    }

    public String getImgurl() {
        return imgurl;
    }

    public int getShowimg() {
        return showimg;
    }

    public int getTotal() {
        return total;
    }

    public String getUrl() {
        return url;
    }

    public static class DataBean implements Serializable {
        private int stock;
        private String title;

        public int getStock() {
            return stock;
        }

        public String getTitle() {
            return title;
        }
    }
}
