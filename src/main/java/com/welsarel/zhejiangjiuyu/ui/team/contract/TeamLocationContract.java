/*
 * Pairs a Presenter that loads team location data from a parameter map with a View2 that receives
 * it as one TeamLocationBean.
 */
package com.welsarel.zhejiangjiuyu.ui.team.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.TeamLocationBean;
import java.util.Map;

public interface TeamLocationContract {
	interface Presenter extends MvpPresenter {
		void loadTeamLocation(Map<String, Object> map);

	}

	interface View2 extends MvpView {
		void showLocation(TeamLocationBean teamLocationBean);
	}
}
