/*
 * Wraps one String id; the field is public and reassignable.
 */
package com.welsarel.zhejiangjiuyu.event;

public class ItemIdHolder {
    public String getId() {
        return id;
    }

    public ItemIdHolder(String id) {
        this.id = id;
    }

    public String id;
}
