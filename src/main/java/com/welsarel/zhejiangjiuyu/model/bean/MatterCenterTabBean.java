/*
 * A read-only tab entry pairing an int id with a name; unset fields read 0 and null.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class MatterCenterTabBean implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
