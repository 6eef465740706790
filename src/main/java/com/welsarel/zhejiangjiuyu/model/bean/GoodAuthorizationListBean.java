/*
 * Holds one authorization list row as four read-only Strings: title, img, is_invalid and
 * get_author_url. is_invalid is text rather than a boolean, so any test on it has to compare
 * strings.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class GoodAuthorizationListBean implements Serializable {
    private String get_author_url;
    private String img;
    private String is_invalid;
    private String title;

    public String getGet_author_url() {
        return get_author_url;
    }

    public String getImg() {
        return img;
    }

    public String getIs_invalid() {
        return is_invalid;
    }

    public String getTitle() {
        return title;
    }
}
