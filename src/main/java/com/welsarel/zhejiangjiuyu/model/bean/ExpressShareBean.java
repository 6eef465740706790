/*
 * Holds four read-only Strings for a share (title, intro, thumbs and share_url), each null until
 * the object is filled.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class ExpressShareBean implements Serializable {
    private String intro;
    private String share_url;
    private String thumbs;
    private String title;

    public String getIntro() {
        return intro;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getThumbs() {
        return thumbs;
    }

    public String getTitle() {
        return title;
    }
}
