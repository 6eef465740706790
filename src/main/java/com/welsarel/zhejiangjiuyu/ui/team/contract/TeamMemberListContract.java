/*
 * Pairs a Presenter that loads member tabs, members by group, agents for a list position and a
 * download url with a View2 that receives each result. loadAgencyListAtPosition takes a position
 * alongside its map and dialog flag, and showAgentList receives the agents together with a count.
 */
package com.welsarel.zhejiangjiuyu.ui.team.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.AgentlistBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamMemberBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamMemberTabBean;

import java.util.List;
import java.util.Map;

public interface TeamMemberListContract {
	interface Presenter extends MvpPresenter {
		void loadTeamTabList(Map<String, Object> map);
		void loadAgencyListAtPosition(Map<String, Object> map, int position, boolean isShowDialog);
		void loadTeamMemberByGroup(Map<String, Object> map, boolean isShowDialog);
		void loadDownloadUrl();
	}

	interface View2 extends MvpView {
		void showMemberList(List<TeamMemberBean> teamMemberBeanList);

		void showMemberTabs(List<TeamMemberTabBean> teamMemberTabBeanList);

		void showAgentList(List<AgentlistBean> beanList, int count);

		/**
		 * showShareUrl carries the download url to share from the presenter to this view.
		 */
		void showShareUrl(String url);
	}
}
