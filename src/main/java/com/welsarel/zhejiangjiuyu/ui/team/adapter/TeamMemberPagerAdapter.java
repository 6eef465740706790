/*
 * Drives a view pager of team-member fragments. The fragment list gives the count and the pages,
 * and each tab's label is the result title of the tab bean at the same index.
 */
package com.welsarel.zhejiangjiuyu.ui.team.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.welsarel.zhejiangjiuyu.model.bean.TeamMemberTabBean;

import java.util.List;

public class TeamMemberPagerAdapter extends FragmentPagerAdapter {

	// 数据
	List<Fragment> fragments = null;
	/**
	 * Tab beans, paired with fragments by position. Only their result title is read, in
	 * getPageTitle.
	 */
	List<TeamMemberTabBean> tabs = null;

	public TeamMemberPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<TeamMemberTabBean> tabs) {
		super(fm);
		this.fragments = fragments;
		this.tabs = tabs;
	}

	@Override
	public Fragment getItem(int position) {
		return this.fragments.get(position);

	}

	@Override
	public int getCount() {
		return this.fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		 // The label is whatever getResultTitle returns for the bean at this position.
		 return tabs.get(position).getResultTitle();
	}

}
