/*
 * Holds an openid and a code. code has a setter but no getter here, so within this class it can be
 * written but not read back.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class WxBean implements Serializable {
    private String openid;
    private String code;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
