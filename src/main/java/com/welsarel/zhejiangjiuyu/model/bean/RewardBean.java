/*
 * Holds two counts, obtain and give, as Integer objects. Each is null until it is set, so unboxing
 * an unset value into an int throws NullPointerException.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class RewardBean implements Serializable {
    private Integer obtain;
    private Integer give;

    public Integer getObtain() {
        return obtain;
    }

    public void setObtain(Integer obtain) {
        this.obtain = obtain;
    }

    public Integer getGive() {
        return give;
    }

    public void setGive(Integer give) {
        this.give = give;
    }
}
