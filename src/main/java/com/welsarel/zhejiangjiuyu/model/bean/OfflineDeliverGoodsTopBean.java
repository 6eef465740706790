/*
 * Holds one header row of an offline delivery: avatar, name, group title and creation time, all as
 * strings. Every field has both a getter and a setter, so an instance can be built and changed in
 * code as well as filled by deserialization.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class OfflineDeliverGoodsTopBean implements Serializable {
    private String avatar;
    /**
     * Stored as text; nothing here parses or checks the date format, so any formatting happens in
     * the caller.
     */
    private String create_time;
    private String group_title;
    private String name;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getGroup_title() {
        return group_title;
    }

    public void setGroup_title(String group_title) {
        this.group_title = group_title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
