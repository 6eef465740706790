/*
 * A comment entry: text content, the ids id, mid, pid and uid, and two nicknames, nickname and
 * pnickname. Read-only; long fields are 0 and strings null when never assigned.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class CommentItemBean implements Serializable {
    private String content;
    private long id;
    private long mid;
    private String nickname;
    private long pid;
    private String pnickname;
    private long uid;

    public String getContent() {
        return content;
    }

    public long getId() {
        return id;
    }

    public long getMid() {
        return mid;
    }

    public String getNickname() {
        return nickname;
    }

    public long getPid() {
        return pid;
    }

    public String getPnickname() {
        return pnickname;
    }

    public long getUid() {
        return uid;
    }
}
