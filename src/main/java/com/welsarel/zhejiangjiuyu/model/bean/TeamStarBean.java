/*
 * Read-only answer that pairs a content string and a long type with a list of TeamStarItemBean
 * rows and one TeamHelperBean.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;
import java.util.List;

public class TeamStarBean implements Serializable {
    private String content;
    /**
     * Stays null, not empty, when never filled.
     */
    private List<TeamStarItemBean> data;
    private TeamHelperBean help;
    private long type;

    public String getContent() {
        return content;
    }

    public List<TeamStarItemBean> getData() {
        return data;
    }

    public TeamHelperBean getHelp() {
        return help;
    }

    public long getType() {
        return type;
    }
}
