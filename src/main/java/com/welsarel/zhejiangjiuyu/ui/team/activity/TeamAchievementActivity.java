/*
 * Shows a user's team achievement figures as tabs over a ViewPager, one
 * TeamAchievementTypeFragment per tab, with a day-range selector in the title area. initViews
 * reads uid, day, tab and from_where from the launching intent and asks the presenter for the
 * achievement summary. It then builds the tabs and the pager, and the presenter answers through
 * showAchievement, which fills selectData and the selector label. The fields day, tab and tabIndex
 * are shared state: the tab listener and the day popup write them, and refreshFragments reads them
 * to reload the current page. Tab codes "1" to "5" map to pager positions 0 to 4.
 */
package com.welsarel.zhejiangjiuyu.ui.team.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.PagerBean;
import com.welsarel.zhejiangjiuyu.model.bean.SelectBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamAchievementBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamOtherAchievementBean;
import com.welsarel.zhejiangjiuyu.ui.team.adapter.AchievementTypePagerAdapter;
import com.welsarel.zhejiangjiuyu.ui.team.contract.TeamAchievementContract;
import com.welsarel.zhejiangjiuyu.ui.team.fragment.TeamAchievementTypeFragment;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.TeamTypePresenter;
import com.welsarel.zhejiangjiuyu.util.AnalyticsEvents;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.widget.DaySelectPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamAchievementActivity extends BaseMvpActivity<TeamTypePresenter> implements TeamAchievementContract.View2 {
	/**
	 * Id of the user whose achievements are shown; it is compared with the logged-in uid to pick
	 * the title and event, and is passed as a string to every fragment load.
	 */
	long uid;
	/**
	 * Selected day-range type; it is matched against SelectBean.getType() and sent with every
	 * request.
	 */
	int day;
	/**
	 * tab holds the current tab code "1" to "5"; fromWhere decides whether the fifth tab is added.
	 */
	String tab,fromWhere;
	/**
	 * Pager position of the current tab; refreshFragments indexes fragments with it, so it must
	 * stay below fragments.size().
	 */
	int tabIndex;
	@BindView(R.id.mTabLayout)
	TabLayout mTabLayout;
	@BindView(R.id.mViewPager)
	ViewPager mViewPager;
	@BindView(R.id.mDaySelectView)
	TextView mDaySelectView;
	@BindView(R.id.mTitleViewArea)
	RelativeLayout mTitleViewArea;
	@BindView(R.id.mTitleView)
	TextView mTitleView;
	@BindView(R.id.mBackView)
	ImageView mBackView;

	/**
	 * Filled together by initTabView, so title i labels fragment i.
	 */
	List<String> tabTitles = null;
	AchievementTypePagerAdapter pagerAdapter = null;
	List<TeamAchievementTypeFragment> fragments = new ArrayList<>();
	DaySelectPopup daySelectPopup = null;

	/**
	 * Day-range options from the server; the popup is given this same list, so selected flags set
	 * here show in the popup.
	 */
	List<SelectBean> selectData = new ArrayList<>();

	@Override
	protected int getLayoutId() {
		return R.layout.activity_achievement;
	}

	@Override
	protected void initViews() {
		// The launching intent must carry extras, since getExtras() returns null when there are
		// none.
		Bundle bundle = getIntent().getExtras();
		uid = bundle.getLong("uid");
		day = bundle.getInt("day");
		tab = bundle.getString("tab");
		fromWhere = bundle.getString("from_where");
		// Viewing your own uid gives the "my" title and own-achievement event; any other uid gives
		// the other title and event.
		if(LoginBean.getInstance().getUid()==uid) {
			mTitleView.setText(getString(R.string.my_achievement_str));
            AnalyticsEvents.reportEvent(this, AnalyticsEvents.teamOwnAchievement);
		}else{
			mTitleView.setText(getString(R.string.ta_achievement_str));
            AnalyticsEvents.reportEvent(this, AnalyticsEvents.teamOtherAchievement);
		}
		mBackView.setOnClickListener(
		        new View.OnClickListener() {
			        @Override
			        public void onClick(View view) {
				        finish();
			        }
                }
        );
		// The request uses the day and tab just read; its reply arrives later through
		// showAchievement.
		requestAchievementList(false);
		// initTabView must run before initViewPager, which hands its tabTitles and fragments to
		// the adapter.
		initTabView();
		initViewPager();
	}

	@Override
	protected void setupComponent() {
		createActivityComponent().inject(this);
	}

	@Override
	public void showAchievement(TeamAchievementBean teamAchievementBean) {
		// A null reply leaves the selector label unchanged.
		if (teamAchievementBean != null) {
			String daySelectTitle = "";
			selectData.addAll(teamAchievementBean.getSelect_data());
			// Options whose type equals day get selected 1 and the rest 0; the label takes the
			// last match's title, or stays empty if none matches. With day 7 and types 1, 7, 30,
			// only the second option is selected.
			for (SelectBean selectBean : selectData) {
				if (selectBean.getType() == day) {
					daySelectTitle = selectBean.getTitle();
					selectBean.setSelected(1);
				} else {
					selectBean.setSelected(0);
				}
			}
			mDaySelectView.setText(daySelectTitle);
		}
	}

	@Override
	public void showOtherAchievements(PagerBean<TeamOtherAchievementBean.ItemBean> itemBeanPagerBean) {

	}

	private void initTabView() {
		tabTitles = new ArrayList<>();
		tabTitles.add("进货");
		tabTitles.add("移仓");
		tabTitles.add("零售");
		tabTitles.add("提货");
		// Fragment types "1" to "4" line up with the first four titles; each gets the starting day
		// and the uid as a string.
		fragments.add(TeamAchievementTypeFragment.newInstance("1",day,uid+""));
		fragments.add(TeamAchievementTypeFragment.newInstance("2",day,uid+""));
		fragments.add(TeamAchievementTypeFragment.newInstance("3",day,uid+""));
		fragments.add(TeamAchievementTypeFragment.newInstance("4",day,uid+""));
		// Only the from_same_level entry point drops the fifth tab; four tabs share a fixed-width
		// strip, five make it scroll.
		if(!StringUtil.isNull(fromWhere)&&fromWhere.equals("from_same_level")){
			mTabLayout.setTabMode(TabLayout.MODE_FIXED);
		}else {
			tabTitles.add("新人");
			fragments.add(TeamAchievementTypeFragment.newInstance("5",day,uid+""));
			mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
		}
		for (String tabTitle: tabTitles) {
			mTabLayout.addTab(mTabLayout.newTab().setText(tabTitle));
		}
	}

	private void initViewPager() {
		pagerAdapter = new AchievementTypePagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
		mViewPager.setAdapter(pagerAdapter);
		// With at most five pages, a limit of 5 keeps every page alive, so switching tabs does not
		// recreate fragments.
		mViewPager.setOffscreenPageLimit(5);
		// Maps the tab code to a position; a null or unknown code leaves tabIndex at its current
		// value, which is 0 on first entry.
		if("1".equals(tab)){
			tabIndex = 0;
		}else if("2".equals(tab)){
			tabIndex = 1;
		}else if("3".equals(tab)){
			tabIndex = 2;
		}else if("4".equals(tab)){
			tabIndex = 3;
		}else if("5".equals(tab)){
			tabIndex = 4;
		}
		// The page is selected before linking because setupWithViewPager selects the tab at the
		// pager's current item.
		mViewPager.setCurrentItem(tabIndex);
		mTabLayout.setupWithViewPager(mViewPager);
		mTabLayout.addOnTabSelectedListener(
				new TabLayout.OnTabSelectedListener() {
					@Override
					public void onTabSelected(TabLayout.Tab e) {
						// Keeps tabIndex and tab in step with the chosen tab so a later day change
						// reloads this page; position 2 sets tab to "3".
						tabIndex = e.getPosition();
						if (tabIndex == 0){
							tab="1";
						}
						else if (1 == tabIndex){
							tab="2";
						}
						else if (2 == tabIndex){
							tab="3";
						}
						else if (3 == tabIndex){
							tab="4";
						}
						else if (4 == tabIndex){
							tab="5";
						}
						mViewPager.setCurrentItem(e.getPosition());
					}

					@Override
					public void onTabUnselected(TabLayout.Tab e) {
					}

					@Override
					public void onTabReselected(TabLayout.Tab e) {
					}
				}
		);
	}

	@OnClick(R.id.mDaySelectView)
	public void daySelectHandle() {
		// Nothing happens until showAchievement has delivered options.
		if (selectData != null && selectData.size() > 0) {
			// The popup and its listener are built once and reused on later taps.
			if (daySelectPopup == null) {
				Drawable arrow = getResources().getDrawable(R.drawable.icon_top_screen_up);
				arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
				mDaySelectView.setCompoundDrawables(null, null, arrow, null);
				daySelectPopup = new DaySelectPopup(this, selectData);
				daySelectPopup.setOnDaySelectListener(new DaySelectPopup.DaySelectListener() {
					@Override
					public void onDaySelected(int position) {
						daySelectPopup.dismiss();
						// position indexes selectData, the same list the popup displays.
						SelectBean daySelectBean = selectData.get(position);
						for (SelectBean selectBean : selectData) {
							if (selectBean.getType() == daySelectBean.getType()) {
								selectBean.setSelected(1);
							} else {
								selectBean.setSelected(0);
							}
						}
						// day changes only here; the label and a down arrow then reflect the new
						// choice.
						day = daySelectBean.getType();
						mDaySelectView.setText(daySelectBean.getTitle());
						Drawable arrow = getResources().getDrawable(R.drawable.icon_top_screen_down);
						arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
						mDaySelectView.setCompoundDrawables(null,null,arrow,null);
						// Recomputes tab from the visible page with the same position-to-code
						// mapping as the tab listener.
						int currentItem = mViewPager.getCurrentItem();
						if (currentItem == 0){
							tab="1";
						}
						else if (1 == currentItem){
							tab="2";
						}
						else if (2 == currentItem){
							tab="3";
						}
						else if (3 == currentItem){
							tab="4";
						}
						else if (4 == currentItem){
							tab="5";
						}
						// Every fragment is set to true first, then refreshFragments sets only the
						// current one back to false.
						for (TeamAchievementTypeFragment fragment : fragments) {
							fragment.setUserVisible(true);
						}
						refreshFragments(true);
					}

					@Override
					public void onAllClick() {
						Drawable arrow = getResources().getDrawable(R.drawable.icon_top_screen_down);
						arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
						mDaySelectView.setCompoundDrawables(null, null, arrow, null);
					}
				});
			}
			// Up arrow when the popup is about to open, down when it is already showing; show is
			// called in both cases.
			if (!daySelectPopup.isShowing()) {
				Drawable arrow = getResources().getDrawable(R.drawable.icon_top_screen_up);
				arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
				mDaySelectView.setCompoundDrawables(null, null, arrow, null);
			} else {
				Drawable arrow = getResources().getDrawable(R.drawable.icon_top_screen_down);
				arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
				mDaySelectView.setCompoundDrawables(null, null, arrow, null);
			}
			daySelectPopup.show(mTitleViewArea, selectData);
		}
	}

	/**
	 * Logs the filter event, then reloads only the fragment at tabIndex with the current tab, day
	 * and uid.
	 */
	public void refreshFragments(boolean isRefreshing) {
		AnalyticsEvents.reportEvent(this, AnalyticsEvents.userAchievementTeamFilter);
		fragments.get(tabIndex).loadAchievements(tab,day,uid+"",isRefreshing);
		fragments.get(tabIndex).setUserVisible(false);
	}

	/**
	 * Always asks for page "1" with limit 12; isLoading is passed as the presenter's isShowDialog
	 * flag.
	 */
	public void requestAchievementList(boolean isLoading) {
		Map<String, Object> parameterMap = new HashMap<>();
		parameterMap.put("day", day);
		parameterMap.put("tab",tab);
		parameterMap.put("uid",uid);
		parameterMap.put("page","1");
		parameterMap.put("limit",12);
		presenter.loadTeamTypeList(parameterMap,isLoading);
	}
}
