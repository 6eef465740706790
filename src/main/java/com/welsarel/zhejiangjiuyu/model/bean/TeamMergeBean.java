/*
 * Groups a TeamStarBean and a TeamBestBean so both can travel as one Serializable object. The
 * fields have package-private access, so classes in the same package can read them without the
 * getters.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class TeamMergeBean implements Serializable {
    TeamStarBean teamStarBean;
    TeamBestBean teamBestBean;

    public TeamStarBean getTeamStarBean() {
        return teamStarBean;
    }

    public void setTeamStarBean(TeamStarBean teamStarBean) {
        this.teamStarBean = teamStarBean;
    }

    public TeamBestBean getTeamBestBean() {
        return teamBestBean;
    }

    public void setTeamBestBean(TeamBestBean teamBestBean) {
        this.teamBestBean = teamBestBean;
    }
}
