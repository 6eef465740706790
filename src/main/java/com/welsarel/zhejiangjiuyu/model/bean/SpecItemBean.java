/*
 * Holds one spec value name, readable through a getter only.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class SpecItemBean implements Serializable {
    private String vname;

    public String getVname() {
        return vname;
    }
}
