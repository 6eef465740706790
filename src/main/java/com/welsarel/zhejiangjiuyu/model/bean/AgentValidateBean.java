/*
 * Wraps a validation result: nested login and user beans, a status, a password, a share_url and
 * several text fields. Only the user and the share bean have setters, so those two can be replaced
 * after the bean is built while every other field stays as it was set.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class AgentValidateBean implements Serializable {
    private LoginBean data;
    private String intro;
    private OpenAgentWechatShareBean openAgentWechatShareBean;
    private String password;
    private String share_url;
    /**
     * This is a primitive int, so a missing status reads 0.
     */
    private int status;
    private String thumbs;
    private String title;
    private RegisterResultBean user;

    public LoginBean getData() {
        return data;
    }

    public String getIntro() {
        return intro;
    }

    public OpenAgentWechatShareBean getOpenAgentWechatShareBean() {
        return openAgentWechatShareBean;
    }

    public void setOpenAgentWechatShareBean(OpenAgentWechatShareBean openAgentWechatShareBean) {
        this.openAgentWechatShareBean = openAgentWechatShareBean;
    }

    public String getPassword() {
        return password;
    }

    public String getShare_url() {
        return share_url;
    }

    public int getStatus() {
        return status;
    }

    public String getThumbs() {
        return thumbs;
    }

    public String getTitle() {
        return title;
    }

    public RegisterResultBean getUser() {
        return user;
    }

    public void setUser(RegisterResultBean user) {
        this.user = user;
    }
}
