/*
 * Holds one url, which only a getter reads and nothing here sets.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class HelperBean implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
