/*
 * Holds a title and content text pair, each with a getter only; TeamBestBean embeds it as help.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class TeamHelperBean implements Serializable {
    private String content;
    private String title;

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }
}
