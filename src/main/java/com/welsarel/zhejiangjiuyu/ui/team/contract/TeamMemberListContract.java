package com.welsarel.zhejiangjiuyu.ui.team.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.AgentlistBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamMemberBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamMemberTabBean;

import java.util.List;

public interface TeamMemberListContract {
	interface Presenter extends MvpPresenter {
	}

	interface View2 extends MvpView {
		void showMemberList(List<TeamMemberBean> teamMemberBeanList);

		void showMemberTabs(List<TeamMemberTabBean> teamMemberTabBeanList);

		/**
		 * count is passed beside the agent list, not taken from it.
		 */
		void showAgentList(List<AgentlistBean> beanList, int count);

		/**
		 * showMessage3 carries a text message from the presenter to this view.
		 */
		void showMessage3(String msg);
	}
}
