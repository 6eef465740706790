/*
 * Holds a partial-delivery response: an info block reused from OrderDetailBean, a flat item list,
 * and explode_send groups, each pairing delivery_code and delivery_comid with its own item list.
 * Item keeps only an image URL and a stock count; the same Item type serves both the top-level
 * list and every group.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;
import java.util.List;

public class DeliverPartGoodsBean implements Serializable {
    private List<ExplodeSend> explode_send;
    private OrderDetailBean.InfoBean info;
    private List<Item> item;

    public List<ExplodeSend> getExplode_send() {
        return explode_send;
    }

    public OrderDetailBean.InfoBean getInfo() {
        return info;
    }

    public List<Item> getItem() {
        return item;
    }

    public static class ExplodeSend implements Serializable {
        private String delivery_code;
        private String delivery_comid;
        private List<Item> item;

        public String getDelivery_code() {
            return delivery_code;
        }

        public String getDelivery_comid() {
            return delivery_comid;
        }

        public List<Item> getItem() {
            return item;
        }
    }

    public static class Item implements Serializable {
        private String img_url;
        private int stock;

        public String getImg_url() {
            return img_url;
        }

        public int getStock() {
            return stock;
        }
    }
}
