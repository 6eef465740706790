/*
 * Declares the achievement screen's contract: five view callbacks, each receiving one bean to
 * display, and a presenter type.
 */
package com.welsarel.zhejiangjiuyu.ui.main.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.AchievementTeamDataBean;
import com.welsarel.zhejiangjiuyu.model.bean.AgencyBean;
import com.welsarel.zhejiangjiuyu.model.bean.SameLevelBean;
import com.welsarel.zhejiangjiuyu.model.bean.SwitchBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamMergeBean;

public interface AchievementContract {
    interface AchievementView extends MvpView {
        void showAchievement(AchievementTeamDataBean achievementTeamDataBean);

        void showAgency(AgencyBean agencyBean);

        void showSameLevel(SameLevelBean sameLevelBean);

        void showTeamMerge(TeamMergeBean teamMergeBean);

        void showSwitch(SwitchBean switchBean);
    }

    /**
     * Adds nothing to MvpPresenter, so a holder of this type can call no screen-specific request.
     */
    interface AchievementPresenter extends MvpPresenter {

    }
}
