/*
 * A read-only pair of a msg_alias string and an int num; num reads 0 when unset.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class MessageReadNumBean implements Serializable {
    private String msg_alias;
    private int num;

    public String getMsg_alias() {
        return msg_alias;
    }

    public int getNum() {
        return num;
    }
}
