/*
 * Supplies a view pager with achievement-type fragment pages. The fragment list gives both the
 * page count and each page. The title list, read at the same position, gives each tab label.
 */
package com.welsarel.zhejiangjiuyu.ui.team.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.welsarel.zhejiangjiuyu.ui.team.fragment.TeamAchievementTypeFragment;

import java.util.List;

public class AchievementTypePagerAdapter extends FragmentPagerAdapter {
	
	//数据
	List<TeamAchievementTypeFragment> fragments = null;
	/**
	 * Tab labels, matched to fragments by index. This list needs an entry for every position below
	 * the fragment count, because getPageTitle reads it at each of those positions.
	 */
	List<String> titles = null;

	public AchievementTypePagerAdapter(FragmentManager fm, List<TeamAchievementTypeFragment> fragments, List<String> titles) {
		super(fm);
		this.fragments = fragments;
		this.titles = titles;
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
	public CharSequence getPageTitle(int position){
		return titles.get(position);
	}

}
