/*
 * Holds one URL string given at construction, returned by getUrl.
 */
package com.welsarel.zhejiangjiuyu.event;

public class UrlHolder {
    private String url;

    public UrlHolder(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
