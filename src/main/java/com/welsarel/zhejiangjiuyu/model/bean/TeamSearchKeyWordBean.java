/*
 * Holds one search keyword as the row entity stored by TeamSearchKeyWordBeanDao, and is
 * serializable under a fixed version id.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class TeamSearchKeyWordBean implements Serializable {
    static final long serialVersionUID = 43L;
    String keyWord;

    public TeamSearchKeyWordBean(String keyWord) {
        this.keyWord = keyWord;
    }

    public TeamSearchKeyWordBean() {
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
