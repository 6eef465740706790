/*
 * Describes one level by id and title. Its flag is the only field that can be changed after the
 * bean is built.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class AgencyLevelBean implements Serializable {
    private boolean flatLevelAgent;
    /**
     * This is boxed, so it is null when unset.
     */
    private Integer id;
    private String title;

    public boolean getFlatLevelAgent() {
        return flatLevelAgent;
    }

    public void setFlatLevelAgent(boolean flatLevelAgent) {
        this.flatLevelAgent = flatLevelAgent;
    }

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
