/*
 * Holds a team's achievement figures, read-only through getters. It has the same shape as the
 * personal data but adds upgrade and lacks purchase, sales_volume, shift, stock and the sub-user
 * list; fields never filled read as 0 or null.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;
import java.util.List;

public class AchievementTeamDataBean implements Serializable {
    private int agent;
    private int customer;
    private TeamHelperBean help;
    private List<SelectBean> select_data;
    private int since;
    private int upgrade;

    public int getAgent() {
        return agent;
    }

    public int getCustomer() {
        return customer;
    }

    public TeamHelperBean getHelp() {
        return help;
    }

    public List<SelectBean> getSelect_data() {
        return select_data;
    }

    public int getSince() {
        return since;
    }

    public int getUpgrade() {
        return upgrade;
    }
}
