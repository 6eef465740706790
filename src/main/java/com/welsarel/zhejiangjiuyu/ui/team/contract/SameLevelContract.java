/*
 * Pairs a Presenter that loads recommended agents from a parameter map with a View2 that receives
 * the result as one SameLevelBean.
 */
package com.welsarel.zhejiangjiuyu.ui.team.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.SameLevelBean;
import java.util.Map;

public interface SameLevelContract {
	interface Presenter extends MvpPresenter {
		void loadRecommendAgent(Map<String, Object> map);

	}

	interface View2 extends MvpView {
		void showSameLevel(SameLevelBean sameLevelBean);
	}
}
