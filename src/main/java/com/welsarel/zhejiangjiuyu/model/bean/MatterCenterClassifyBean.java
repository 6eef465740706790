/*
 * Describes one entry of a classified material list: int id, count and download numbers, a name, a
 * type string, and img, img_id and thumb_img strings. Only download has a setter.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class MatterCenterClassifyBean implements Serializable {
    private int count;
    private int download;
    private int id;
    private String img;
    private String img_id;
    private String name;
    private String thumb_img;
    private String type;

    public int getCount() {
        return count;
    }

    public int getDownload() {
        return download;
    }

    /**
     * The one writable field, so a caller can raise the download number on a bean already shown in
     * a list without replacing the bean.
     */
    public void setDownload(int download) {
        this.download = download;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getImg_id() {
        return img_id;
    }

    public String getName() {
        return name;
    }

    public String getThumb_img() {
        return thumb_img;
    }

    public String getType() {
        return type;
    }
}
