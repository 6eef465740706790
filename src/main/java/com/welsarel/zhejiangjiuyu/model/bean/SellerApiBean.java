package com.welsarel.zhejiangjiuyu.model.bean;

/**
 * One server the domain chooser offers: its label and the bare host that is saved.
 */
public class SellerApiBean {
    private String title;
    private String api_url;

    public SellerApiBean(String title, String api_url) {
        this.title = title;
        this.api_url = api_url;
    }

    public String getTitle() {
        return title;
    }

    public String getApi_url() {
        return api_url;
    }
}
