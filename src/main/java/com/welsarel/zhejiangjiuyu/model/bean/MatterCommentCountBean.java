/*
 * A read-only pair of an avatar string and an int count; both are filled only by reflection or
 * deserialization.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class MatterCommentCountBean implements Serializable {
    private String avatar;
    private int count;

    public String getAvatar() {
        return avatar;
    }

    public int getCount() {
        return count;
    }
}
