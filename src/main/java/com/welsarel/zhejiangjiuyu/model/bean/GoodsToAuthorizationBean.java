/*
 * Holds a msg, a type and a url as text; no constructor or setter here sets them.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class GoodsToAuthorizationBean implements Serializable {
    private String msg;
    private String type;
    private String url;

    public String getMsg() {
        return msg;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
