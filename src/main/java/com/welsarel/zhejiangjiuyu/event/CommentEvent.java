/*
 * Mutable pair of a CommentItemBean and an int position, both set through setters after
 * construction; until set, they stay null and 0.
 */
package com.welsarel.zhejiangjiuyu.event;

import com.welsarel.zhejiangjiuyu.model.bean.CommentItemBean;

public class CommentEvent {

    CommentItemBean comment;
    int position;

    public CommentItemBean getComment() {
        return comment;
    }

    public void setComment(CommentItemBean comment) {
        this.comment = comment;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
