/*
 * Holds one goods entry with an int id that reads 0 when unset, and String title, img_url and
 * is_certificate values; the last of these is text, not a boolean.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class GoodsAuthorizationBean implements Serializable {
    private int id;
    private String img_url;
    private String is_certificate;
    private String title;

    public int getId() {
        return id;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getIs_certificate() {
        return is_certificate;
    }

    public String getTitle() {
        return title;
    }
}
