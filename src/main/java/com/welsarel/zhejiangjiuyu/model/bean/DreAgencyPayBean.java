/*
 * Holds a fee text, a notice text and a numeric defaultpwd value. The fee is a String, so any
 * arithmetic needs parsing first, and defaultpwd is a long that reads 0 if it was never set.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class DreAgencyPayBean implements Serializable {
    private String agent_fee;
    private String agent_notice;
    private long defaultpwd;

    public String getAgent_fee() {
        return agent_fee;
    }

    public void setAgent_fee(String agent_fee) {
        this.agent_fee = agent_fee;
    }

    public long getDefaultpwd() {
        return defaultpwd;
    }

    public void setDefaultpwd(long defaultpwd) {
        this.defaultpwd = defaultpwd;
    }

    public String getAgent_notice() {
        return agent_notice;
    }

    public void setAgent_notice(String agent_notice) {
        this.agent_notice = agent_notice;
    }
}
