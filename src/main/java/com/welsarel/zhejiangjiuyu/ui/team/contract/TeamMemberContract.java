/*
 * Pairs a Presenter that searches members with a keyword parameter map, or loads keyword history
 * with no arguments, with a View2 that receives the matching members and the history keywords as
 * lists.
 */
package com.welsarel.zhejiangjiuyu.ui.team.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.TeamMemberBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamSearchKeyWordBean;

import java.util.List;
import java.util.Map;

public interface TeamMemberContract {
	interface Presenter extends MvpPresenter {
		void searchTeamByKeyWord(Map<String, Object> map);
		void loadSearchKeyWordHistory();

	}

	interface View2 extends MvpView {
		void showMembers(List<TeamMemberBean> teamMemberBeanList);

		void showSearchKeyWords(List<TeamSearchKeyWordBean> teamSearchKeyWordBeans);
	}
}
