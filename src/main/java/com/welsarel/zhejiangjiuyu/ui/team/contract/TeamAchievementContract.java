/*
 * Pairs the team achievement loaders, each taking a parameter map and an isShowDialog flag, with
 * View2 callbacks. TeamAchievementActivity calls loadTeamTypeList and implements both callbacks,
 * with showOtherAchievements left empty.
 */
package com.welsarel.zhejiangjiuyu.ui.team.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.PagerBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamAchievementBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamOtherAchievementBean;
import java.util.Map;

public interface TeamAchievementContract {
	interface Presenter extends MvpPresenter {
		void loadTeamTypeList(Map<String, Object> map, boolean isShowDialog);
		void loadTeamOtherTypeList(Map<String, Object> map, boolean isShowDialog);
	}

	interface View2 extends MvpView {
		void showAchievement(TeamAchievementBean teamAchievementBean);

		void showOtherAchievements(PagerBean<TeamOtherAchievementBean.ItemBean> itemBeanPagerBean);
	}
}
