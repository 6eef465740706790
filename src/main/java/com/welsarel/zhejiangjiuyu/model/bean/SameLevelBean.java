/*
 * Carries a list of member entries together with a list of selection options. Both lists are set
 * and returned by reference with no copying, and each stays null until its setter runs.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;
import java.util.List;

public class SameLevelBean implements Serializable {
    private List<SelectBean> selectType;
    private List<TeamMemberBean> data;

    public List<TeamMemberBean> getData() {
        return data;
    }

    public void setData(List<TeamMemberBean> data) {
        this.data = data;
    }

    public List<SelectBean> getSelectType() {
        return selectType;
    }

    public void setSelectType(List<SelectBean> selectType) {
        this.selectType = selectType;
    }
}
