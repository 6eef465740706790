/*
 * Serializable holder of an id, a number, a title and a result title. Only resultTitle has a
 * setter, so it is the one value a caller can change after the bean is filled.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class TeamMemberTabBean implements Serializable {
    private int id;
    private int number;
    private String resultTitle;
    private String title;

    public int getId() {
        return id;
    }

    public int getNumber() {
        return number;
    }

    public String getResultTitle() {
        return resultTitle;
    }

    public void setResultTitle(String resultTitle) {
        this.resultTitle = resultTitle;
    }

    public String getTitle() {
        return title;
    }
}
