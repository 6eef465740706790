package com.welsarel.zhejiangjiuyu.ui.team.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.TeamLocationBean;

/**
 * Contract for a screen that shows one team location result.
 */
public interface TeamLocationContract {
	interface Presenter extends MvpPresenter {

	}

	interface View2 extends MvpView {
		void showLocation(TeamLocationBean teamLocationBean);
	}
}
