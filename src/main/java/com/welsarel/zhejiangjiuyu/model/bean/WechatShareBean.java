/*
 * Mutable holder of share data: intro, share_url, thumbs and title each have a getter and a
 * setter, so a caller can fill it field by field; any field left unset stays null.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class WechatShareBean implements Serializable {
    private String intro;
    private String share_url;
    private String thumbs;
    private String title;

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getThumbs() {
        return thumbs;
    }

    public void setThumbs(String thumbs) {
        this.thumbs = thumbs;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
