/*
 * Read-only share data: title, description, logo, share URL and a boxed Long status.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class OpenAgentShareBean implements Serializable {
    private String desc;
    private String logo;
    private String share_url;
    /**
     * Boxed Long, so getStatus returns null when unset, and comparing or unboxing it then throws
     * NullPointerException.
     */
    private Long status;
    private String title;

    public String getDesc() {
        return desc;
    }

    public String getLogo() {
        return logo;
    }

    public String getShare_url() {
        return share_url;
    }

    public Long getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }
}
