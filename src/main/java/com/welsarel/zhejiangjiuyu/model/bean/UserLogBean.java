/*
 * One read-only log row: create time, name, title and relation as text, status and type as int
 * codes, and a long uid. No setters exist, so nothing shown alters a row once it is filled.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class UserLogBean implements Serializable {
    private String create_time;
    private String name;
    private int status;
    private String title;
    private int type;
    private String u_relation;
    private long uid;

    public String getCreate_time() {
        return create_time;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getU_relation() {
        return u_relation;
    }

    public long getUid() {
        return uid;
    }
}
