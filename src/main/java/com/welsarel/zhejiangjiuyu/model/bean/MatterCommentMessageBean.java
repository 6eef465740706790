/*
 * Describes one comment notice with no setters: the commenter's nickname and avatar, the comment
 * text and creation time, and the commented matter's image and long mid.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class MatterCommentMessageBean implements Serializable {
    private String avatar;
    private String content;
    private String create_time;
    private String matter_image;
    /**
     * A long rather than a String, so an unset value reads 0, not null.
     */
    private long mid;
    private String nickname;

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getMatter_image() {
        return matter_image;
    }

    public long getMid() {
        return mid;
    }

    public String getNickname() {
        return nickname;
    }
}
