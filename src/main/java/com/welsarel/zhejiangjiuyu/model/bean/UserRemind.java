/*
 * A serializable holder for one int, id_remind, which is read and written only through its getter
 * and setter.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class UserRemind implements Serializable {
    private int id_remind;

    public int getId_remind() {
        return id_remind;
    }

    public void setId_remind(int id_remind) {
        this.id_remind = id_remind;
    }
}
