/*
 * Describes one message, with its text, title, cover and share images, URLs, creation time, a read
 * flag and an int type. It may also carry item rows and an order. Content, title, url, share_img
 * and is_read have setters, so a caller can rewrite what is shown and mark a message read in
 * place. Every other field is fixed once filled.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;
import java.util.List;

public class MessageBean implements Serializable {
    private String content;
    private String cover_img;
    private String create_time;
    /**
     * A primitive long, so an unset ext_id reads 0, unlike id below.
     */
    private long ext_id;
    private String ext_url;
    /**
     * Boxed Long, so getId returns null when unset. Unboxing it to long, for example by assigning
     * to a long variable, then throws NullPointerException.
     */
    private Long id;
    private int is_read;
    private List<ItemBean> item;
    private OrderBean order;
    private String reward_kind;
    private String share_img;
    private String title;
    private int type;
    private String url;

    public String getContent() {
        return content;
    }

    /**
     * The five setters in this class change only the bean itself. Any list or view built from it
     * must be refreshed separately to show the new value.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public String getCover_img() {
        return cover_img;
    }

    public String getCreate_time() {
        return create_time;
    }

    public long getExt_id() {
        return ext_id;
    }

    public String getExt_url() {
        return ext_url;
    }

    public Long getId() {
        return id;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public OrderBean getOrder() {
        return order;
    }

    public String getReward_kind() {
        return reward_kind;
    }

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Order details kept as strings, including freight, so any arithmetic on freight needs parsing
     * first; null when the message has no order.
     */
    public static class OrderBean implements Serializable {
        private String create_time;
        private String freight;
        private String name;
        private String uuid;

        public String getCreate_time() {
            return create_time;
        }

        public String getFreight() {
            return freight;
        }

        public String getName() {
            return name;
        }

        public String getUuid() {
            return uuid;
        }
    }

    /**
     * One item row; price is a String and stock an int, so an unset price reads null while an
     * unset stock reads 0.
     */
    public static class ItemBean implements Serializable {
        private String composer_attr_name;
        private String item_title;
        private String price;
        private int stock;
        private String url;

        public String getComposer_attr_name() {
            return composer_attr_name;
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

        public String getUrl() {
            return url;
        }
    }
}
