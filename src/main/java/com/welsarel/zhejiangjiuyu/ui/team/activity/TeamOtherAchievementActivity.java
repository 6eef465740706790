/*
 * Shows a user's team achievements in four typed tabs, each backed by a
 * TeamOtherAchievementTypeFragment, with a day-range filter in the top bar. initViews reads uid,
 * day and tab from the intent extras, asks the presenter for the first page, and builds the tabs
 * and pager. The presenter's reply reaches showOtherAchievements and fills daySelectList, which
 * the day popup needs before it will open. Choosing a day updates the shared day and tabType
 * fields and calls refreshData, which reloads only the fragment at tabPosition. Tab types "1" to
 * "4" correspond to pager positions 0 to 3.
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
import com.welsarel.zhejiangjiuyu.ui.team.adapter.OtherAchievementTypePagerAdapter;
import com.welsarel.zhejiangjiuyu.ui.team.contract.TeamAchievementContract;
import com.welsarel.zhejiangjiuyu.ui.team.fragment.TeamOtherAchievementTypeFragment;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.TeamTypePresenter;
import com.welsarel.zhejiangjiuyu.util.AnalyticsEvents;
import com.welsarel.zhejiangjiuyu.widget.DaySelectPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements View2 so the injected TeamTypePresenter can hand results back through
 * showOtherAchievements and showAchievement.
 */
public class TeamOtherAchievementActivity extends BaseMvpActivity<TeamTypePresenter> implements TeamAchievementContract.View2 {

    @BindView(R.id.topBarTitleView)
    TextView     mTitleView;
    @BindView(R.id.topBarDaySelectView)
    TextView     mDaySelectView;
    @BindView(R.id.topBarBackView)
    ImageView    mBackView;
    @BindView(R.id.topTabLayout)
    TabLayout    mTabLayout;
    @BindView(R.id.mainViewPager)
    ViewPager    mViewPager;
    @BindView(R.id.titleViewArea)
    RelativeLayout mTitleViewArea;

    /**
     * Id of the user whose achievements are shown. It is compared with the logged-in uid to pick
     * the title and analytics event, and passed to each fragment as a decimal string.
     */
    long      uid;
    /**
     * Type string "1" to "4" of the current tab. It is sent to the presenter and fragments, and
     * the tab listener and day handler keep it in step with tabPosition.
     */
    String    tabType;
    /**
     * Day-range type from the intent, later replaced by the type of the option picked in the
     * popup. It is matched against SelectBean.getType() to mark the selected option.
     */
    int       day;
    /**
     * Index into typeFragments of the visible page; refreshData reloads only this fragment. It
     * stays at its default 0 when the tab extra is not "1" to "4".
     */
    int       tabPosition;
    List<String>                          tabTitles          = null;
    OtherAchievementTypePagerAdapter pagerAdapter       = null;
    /**
     * The four page fragments in tab order, so index i matches tab i and tabTitles index i.
     */
    List<TeamOtherAchievementTypeFragment> typeFragments      = new ArrayList<>();
    DaySelectPopup daySelectPopup = null;
    /**
     * Day options from the server. The list is empty until showOtherAchievements runs, and while
     * it is empty daySelectHandle returns without showing the popup.
     */
    List<SelectBean> daySelectList  = new ArrayList<>();

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_achievement;
    }

    @Override
    protected void initViews() {
        // getExtras() is used without a null check, so the launching intent must carry extras: uid
        // as long, day as int, tab as String.
        Bundle extras = getIntent().getExtras();
        uid = extras.getLong("uid");
        day = extras.getInt("day");
        tabType = extras.getString("tab");

        // When uid equals the logged-in user's uid, these are the user's own achievements; this
        // picks the title string and which analytics event is reported.
        if (LoginBean.getInstance().getUid() == uid) {
            mTitleView.setText(getString(R.string.my_team_achievement_str));
            AnalyticsEvents.reportEvent(this, AnalyticsEvents.teamOwnTeamAchievement);
        } else {
            mTitleView.setText(getString(R.string.ta_team_achievement_str));
            AnalyticsEvents.reportEvent(this, AnalyticsEvents.teamOtherTeamAchievement);
        }

        // Loads page 1 without a loading view; the reply supplies the day options. It runs before
        // the tabs exist, so it uses tabType straight from the extras.
        requestData(false);

        tabTitles = new ArrayList<>();

        tabTitles.add(getString(R.string.stock_detail_type_retail_str));
        tabTitles.add(getString(R.string.stock_detail_type_self_get_str));
        tabTitles.add(getString(R.string.new_agency));
        tabTitles.add(getString(R.string.upgrade_title));

        // Each fragment gets its type string, the starting day and the uid as text; for example
        // ""+uid turns 1024L into "1024".
        typeFragments.add(TeamOtherAchievementTypeFragment.newInstance("1", day, ""+uid));

        typeFragments.add(TeamOtherAchievementTypeFragment.newInstance("2", day, ""+uid));

        typeFragments.add(TeamOtherAchievementTypeFragment.newInstance("3", day, ""+uid));

        typeFragments.add(TeamOtherAchievementTypeFragment.newInstance("4", day, ""+uid));


        // setupWithViewPager below later repopulates the TabLayout from the adapter's page titles.
        for (String title : tabTitles) {
            mTabLayout.addTab(mTabLayout.newTab().setText(title));
        }

        pagerAdapter = new OtherAchievementTypePagerAdapter(this.getSupportFragmentManager(), typeFragments, tabTitles);
        mViewPager.setAdapter(pagerAdapter);
        // With four pages, a limit of 4 keeps every page alive around the current one, so all
        // fragments stay created while the user switches tabs.
        mViewPager.setOffscreenPageLimit(4);

        // Maps the tab extra to a page index; for example "3" gives position 2.
        if ("1".equals(tabType)) {
            tabPosition = 0;
        } else if ("2".equals(tabType)) {
            tabPosition = 1;
        } else if ("3".equals(tabType)) {
            tabPosition = 2;
        } else if ("4".equals(tabType)) {
            tabPosition = 3;
        }

        // Set before setupWithViewPager so the linked TabLayout starts on the same page.
        mViewPager.setCurrentItem(tabPosition);

        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Keeps tabPosition and tabType in step with the selected tab so refreshData targets the
        // visible fragment; for example selecting position 1 sets tabType to "2".
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabPosition = tab.getPosition();
                if (tabPosition == 0) {
                    tabType = "1";
                } else if (1 == tabPosition) {
                    tabType = "2";
                } else if (2 == tabPosition) {
                    tabType = "3";
                } else if (3 == tabPosition) {
                    tabType = "4";
                }

                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @OnClick
    public void daySelectHandle() {

        if (daySelectList == null || daySelectList.size() <= 0) {
            return;
        }

        if (daySelectPopup == null) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_top_screen_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mDaySelectView.setCompoundDrawables(null, null, drawable, null);

            daySelectPopup = new DaySelectPopup(this, daySelectList);
            daySelectPopup.setOnDaySelectListener(new DaySelectPopup.DaySelectListener() {
                @Override
                public void onDaySelected(int position) {
                    // position indexes daySelectList, the same list the popup was built from.
                    daySelectPopup.dismiss();

                    SelectBean selectBean = daySelectList.get(position);

                    // Marks every option whose type equals the picked type with 1 and all others
                    // with 0.
                    for (SelectBean option : daySelectList) {
                        if (option.getType() == selectBean.getType()) {
                            option.setSelected(1);
                        } else {
                            option.setSelected(0);
                        }
                    }

                    // The next load sends this value as the day.
                    day = selectBean.getType();
                    mDaySelectView.setText(selectBean.getTitle());
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_top_screen_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mDaySelectView.setCompoundDrawables(null, null, drawable, null);

                    // Recomputes tabType from the pager's current page before the refresh.
                    int currentTabPos = mViewPager.getCurrentItem();

                    if (currentTabPos == 0) {
                        tabType = "1";
                    } else if (1 == currentTabPos) {
                        tabType = "2";
                    } else if (2 == currentTabPos) {
                        tabType = "3";
                    } else if (3 == position) {
                        tabType = "4";
                    }

                    // Sets the visibility flag on all four fragments; refreshData then clears it
                    // on the one it reloads.
                    for (TeamOtherAchievementTypeFragment fragment : typeFragments) {
                        fragment.setUserVisible(true);
                    }

                    // Reloads the list for the current tab only, with a loading view.
                    refreshData(true, true);
                }

                // Closing the popup without a day choice only resets the arrow to the down icon.
                @Override
                public void onAllClick() {
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_top_screen_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mDaySelectView.setCompoundDrawables(null, null, drawable, null);
                }
            });
        }

        // Shows the up arrow when the popup is about to open and the down arrow when it is already
        // showing; show is called in both cases.
        if (!daySelectPopup.isShowing()) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_top_screen_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mDaySelectView.setCompoundDrawables(null, null, drawable, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_top_screen_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mDaySelectView.setCompoundDrawables(null, null, drawable, null);
        }

        daySelectPopup.show(mTitleViewArea, daySelectList);
    }

    /**
     * Reports the filter analytics event, then tells the fragment at tabPosition whether to show a
     * loading view and to load achievements for tabType, day and uid. tabPosition must lie in 0..3
     * to index typeFragments.
     */
    public void refreshData(boolean isLoadDataList, boolean isNeedLoadingView) {

        AnalyticsEvents.reportEvent(this, AnalyticsEvents.teamOwnTeamAchievementFilter);

        typeFragments.get(tabPosition).setRefresh(isNeedLoadingView);
        typeFragments.get(tabPosition).loadOtherAchievements(tabType, day, ""+uid, isLoadDataList);

        typeFragments.get(tabPosition).setUserVisible(false);
    }

    /***************-------------- View --------------*******************/

    @Override
    public void showOtherAchievements(PagerBean<TeamOtherAchievementBean.ItemBean> bean) {
        // A null bean leaves everything unchanged. Otherwise the reply's options are appended to
        // daySelectList, the option whose type equals day is marked selected, and its title is
        // shown; if no option matches, the day text is set to empty.
        if (bean != null) {
            String dayTitle = "";
            daySelectList.addAll(bean.getSelect_data());
            for (SelectBean selectData : daySelectList) {
                if (selectData.getType() == day) {
                    dayTitle = selectData.getTitle();
                    selectData.setSelected(1);
                } else {
                    selectData.setSelected(0);
                }
            }
            mDaySelectView.setText(dayTitle);
        }

    }

    /**
     * Left empty; this screen takes its data only from showOtherAchievements.
     */
    @Override
    public void showAchievement(TeamAchievementBean bean) {

    }

    /***************-------------- Presenter Operate --------------*******************/

    private void requestData(boolean showLoading) {
        // Builds the presenter query: day, type and uid from the fields, plus page "1" as a String
        // and limit 12 as an int. showLoading is passed straight through.
        Map<String, Object> map = new HashMap<>();
        map.put("day", day);
        map.put("type", tabType);
        map.put("uid", uid);
        map.put("page", "1");
        map.put("limit", 12);
        presenter.loadTeamOtherTypeList(map, showLoading);
    }
}
