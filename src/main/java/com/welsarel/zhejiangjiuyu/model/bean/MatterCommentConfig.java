package com.welsarel.zhejiangjiuyu.model.bean;

/**
 * State of the comment input panel: which matter and comment it belongs to, and whether it
 * writes a new comment or replies to replyUser.
 */
public class MatterCommentConfig {

    public enum Type {
        PUBLIC, REPLY
    }

    /**
     * Shows the panel unless the caller clears it (a tap on one's own comment opens its options instead).
     */
    public boolean isShow = true;
    public int matterPosition;
    public int commentPosition;
    public String commentId;
    /**
     * Stays PUBLIC unless the caller sets REPLY.
     */
    public Type commentType = Type.PUBLIC;
    public MatterCommentUser replyUser;
}
