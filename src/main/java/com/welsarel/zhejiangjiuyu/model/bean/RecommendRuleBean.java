/*
 * Holds a single URL string, readable through its only getter.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class RecommendRuleBean implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
