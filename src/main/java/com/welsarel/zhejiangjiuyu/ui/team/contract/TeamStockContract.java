/*
 * Pairs a Presenter that loads team stock details from a parameter map with an isShowDialog flag
 * with a View2 that receives one page as a PagerBean of TeamStockDetailBean.
 */
package com.welsarel.zhejiangjiuyu.ui.team.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.PagerBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamStockDetailBean;
import java.util.Map;

public interface TeamStockContract {
	interface Presenter extends MvpPresenter {
		void loadTeamStockDetailList(Map<String, Object> map, boolean isShowDialog);
	}

	interface View2 extends MvpView {
		void showStockDetails(PagerBean<TeamStockDetailBean> teamStockDetailBeanPagerBean);
	}
}
