package com.welsarel.zhejiangjiuyu.model.bean;

/**
 * The user a comment replies to: uid as text and the nickname shown in the reply hint.
 */
public class MatterCommentUser {
    private String id;
    private String name;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
