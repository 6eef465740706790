/*
 * Describes one level by group id, numeric level and title. Its flag is the only field that can be
 * changed after the bean is built.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class AgentAuditDetailAgentLevelBean implements Serializable {
    private boolean flatLevelAgent;
    /**
     * This is boxed, so it is null when unset.
     */
    private Integer group_id;
    private int level;
    private String title;

    public boolean getFlatLevelAgent() {
        return flatLevelAgent;
    }

    public void setFlatLevelAgent(boolean flatLevelAgent) {
        this.flatLevelAgent = flatLevelAgent;
    }

    public Integer getGroup_id() {
        return group_id;
    }

    public int getLevel() {
        return level;
    }

    public String getTitle() {
        return title;
    }
}
