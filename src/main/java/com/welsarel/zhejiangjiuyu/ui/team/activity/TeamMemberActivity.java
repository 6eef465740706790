/*
 * Team member screen with one tab per category returned by the presenter, each tab holding a
 * member fragment for the uid from the intent. loadTeamMembers asks the presenter for tabs on
 * start, on retry and after a NewAgencySuccessEvent, and showMemberTabs rebuilds the tabs and
 * fragments. After a new agency the share dialog offers a link: declining runs checkSafeAuth at
 * once, while sharing sets needSafeCheck so onResume runs the check on return. Events arrive
 * through EventBus, registered in initViews and unregistered in onDestroy.
 */
package com.welsarel.zhejiangjiuyu.ui.team.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.event.TeamMemberAllEmptyEvent;
import com.welsarel.zhejiangjiuyu.event.NewAgencySuccessEvent;
import com.welsarel.zhejiangjiuyu.util.SharedPrefsUtil;
import com.welsarel.zhejiangjiuyu.util.ShareUtil;
import com.welsarel.zhejiangjiuyu.util.AnalyticsEvents;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.model.bean.AgentlistBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamMemberBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamMemberTabBean;
import com.welsarel.zhejiangjiuyu.ui.agency.activity.DredgeAgencyActivity;
import com.welsarel.zhejiangjiuyu.ui.setting.activity.SettingSafeActivity;
import com.welsarel.zhejiangjiuyu.ui.team.adapter.TeamMemberPagerAdapter;
import com.welsarel.zhejiangjiuyu.ui.team.contract.TeamMemberListContract;
import com.welsarel.zhejiangjiuyu.ui.team.fragment.TeamMemberAgencyFragment;
import com.welsarel.zhejiangjiuyu.ui.team.fragment.TeamMemberAllFragment2;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.TeamMemberPresenter;
import com.welsarel.zhejiangjiuyu.widget.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeamMemberActivity extends BaseMvpActivity<TeamMemberPresenter> implements TeamMemberListContract.View2 {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @BindView(R.id.ll_data_empty)
    LinearLayout mDataEmptyView;

    /**
     * Built over the fragments and tabBeans lists; showMemberTabs refills those lists and then
     * calls notifyDataSetChanged.
     */
    TeamMemberPagerAdapter pagerAdapter = null;
    List<Fragment> fragments = new ArrayList<>();
    List<TeamMemberTabBean> tabBeans = new ArrayList<>();

    /**
     * Null until onCreateOptionsMenu runs, which showMemberTabs asks for again; the empty-data event uses it.
     */
    MenuItem addMenuItem;

    /**
     * Team owner's uid from the intent; passed to every fragment and every tab request.
     */
    long uid;
    /**
     * Set once the user picks share; onResume then runs checkSafeAuth, which clears it again.
     */
    boolean needSafeCheck;
    CommonDialog shareDialog;
    CommonDialog reminderDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team;
    }

    @Override
    protected void initViews() {
        EventBusUtil.register(this);
        uid = getIntent().getExtras().getLong("uid");
        if (uid == LoginBean.getInstance().getUid()) {
            initToolbar(toolBar, getString(R.string.my_team_list), true);
        } else {
            initToolbar(toolBar, getString(R.string.ta_team_list), true);
        }

        pagerAdapter = new TeamMemberPagerAdapter(getSupportFragmentManager(), fragments, tabBeans);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side alive, so switching tabs does not recreate nearby
        // fragments.
        mViewPager.setOffscreenPageLimit(3);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        loadTeamMembers();
    }

    @OnClick
    public void onViewClicked() {
        loadTeamMembers();
    }

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    private void loadTeamMembers() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        presenter.loadTeamTabList(params);
    }

    @Override
    public void showMemberTabs(List<TeamMemberTabBean> tabs) {
        // Any tab reply hides the no-network panel; a null or empty list leaves everything else as
        // it was.
        llNoNetwork.setVisibility(View.GONE);
        if (tabs != null && tabs.size() > 0) {
            mDataEmptyView.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.VISIBLE);
            // The tabs may come before the menu exists: onCreateOptionsMenu shows the search entry.
            invalidateOptionsMenu();
            // Both lists are cleared before the refill, so a reload after retry or a new agency
            // replaces the pages instead of appending to them.
            fragments.clear();
            tabBeans.clear();
            tabBeans.addAll(tabs);
            for (TeamMemberTabBean tabBean : tabs) {
                // The label puts the count on the first line and the title on the second, e.g. a
                // count of 12 gives "12" then the title; it is also stored as resultTitle.
                tabBean.setResultTitle(tabBean.getNumber() + "\n" + tabBean.getTitle());
                mTabLayout.addTab(mTabLayout.newTab().setText(tabBean.getNumber() + "\n" + tabBean.getTitle()));
                // Id 0 gets a TeamMemberAllFragment2; any other id gets a TeamMemberAgencyFragment
                // given that id as a string.
                if (tabBean.getId() == 0) {
                    fragments.add(TeamMemberAllFragment2.newInstance(uid));
                } else {
                    fragments.add(TeamMemberAgencyFragment.newInstance(uid, tabBean.getId()+""));
                }
            }
            pagerAdapter.notifyDataSetChanged();
            ((TeamMemberAllFragment2) fragments.get(0)).loadAgents(uid, 1, true);
        }
    }

    @Override
    public void showShareUrl(String url) {
        // Not cancelable, so the user has to pick one of its two buttons.
        shareDialog = new CommonDialog(activity, R.layout.dialog_open_agent_share);
        shareDialog.setCancelable(false);
        shareDialog.setViewClickListener(R.id.tv_no_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareDialog != null) {
                    shareDialog.dismiss();
                }
                // Declining skips the share and runs the safety check right away.
                checkSafeAuth();
            }
        });
        shareDialog.setViewClickListener(R.id.tv_yes_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareDialog != null) {
                    shareDialog.dismiss();
                }
                ShareUtil.shareText(activity, url);
                AnalyticsEvents.reportEvent(activity, AnalyticsEvents.share);
                // The check waits for onResume, after the user comes back from the share chooser.
                needSafeCheck = true;
            }
        });
        shareDialog.show();
    }

    private void checkSafeAuth() {
        // Cleared first, so onResume runs this check at most once per share.
        needSafeCheck = false;
        // Finishes with no reminder when payment_switch is 1, or when the per-user key already
        // holds a value other than -1.
        if ((LoginBean.getInstance().getPayment_switch() != null
                && LoginBean.getInstance().getPayment_switch() == 1)
                || SharedPrefsUtil.getInt2(this, "CLOSE_SAFE_AUTH_OPEN_AGENT_TAG_" + LoginBean.getInstance().getUid()) != -1) {
            finish();
        } else {
            // Saving 1 under the per-user key makes the next call take the finish branch, so this
            // reminder shows at most once per user.
            SharedPrefsUtil.saveInt(this, "CLOSE_SAFE_AUTH_OPEN_AGENT_TAG_" + LoginBean.getInstance().getUid(), 1);
            reminderDialog = new CommonDialog(activity, R.layout.dialog_bg_white);
            reminderDialog.setCancelable(false);
            reminderDialog.setTextViewText(R.id.tv_dialog_title, getString(R.string.common_reminder));
            reminderDialog.setTextViewText(R.id.tv_dialog_describe, getString(R.string.dialog_to_safe));
            reminderDialog.setTextViewText(R.id.btn_dialog_confirm, getString(R.string.dialog_to_safe_setting));
            // Both buttons close the reminder and finish this screen; confirm opens
            // SettingSafeActivity first.
            reminderDialog.setViewClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (reminderDialog != null) {
                        reminderDialog.dismiss();
                    }
                    finish();
                }
            });
            reminderDialog.setViewClickListener(R.id.btn_dialog_confirm, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (reminderDialog != null) {
                        reminderDialog.dismiss();
                    }
                    Intent intent = new Intent(TeamMemberActivity.this, SettingSafeActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
            reminderDialog.show();
        }
    }

    /**
     * Left empty: this screen only renders tabs, dialogs and panels.
     */
    @Override
    public void showAgentList(List<AgentlistBean> agents, int page) {
    }

    @Override
    public void showMemberList(List<TeamMemberBean> members) {
    }

    @Override
    public void onEmpty() {
        llNoNetwork.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_add, menu);
        addMenuItem = menu.findItem(R.id.menu_add);
        // Search entry shows only once tabs exist; it is hidden again by the empty-data event.
        addMenuItem.setVisible(!tabBeans.isEmpty());
        addMenuItem.setIcon(getResources().getDrawable(R.drawable.icon_white_search));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.menu_add:
                // Logs the click, then opens the member search screen with no extras.
                AnalyticsEvents.reportEvent(this, AnalyticsEvents.teamOverallClickSearch);
                Intent intent = new Intent(this, TeamListSearchActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
        return true;
    }

    @OnClick
    public void toNewAgencyActivity() {
        Intent intent = new Intent(this, DredgeAgencyActivity.class);
        intent.putExtra("jump_page", 1);
        intent.putExtra("uid", uid);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamMemberAllDateEmpty(TeamMemberAllEmptyEvent event) {
        // When the all-members list reports no data, the tabs and search entry are hidden and the
        // empty panel is shown.
        mTabLayout.setVisibility(View.GONE);
        mDataEmptyView.setVisibility(View.VISIBLE);
        addMenuItem.setVisible(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewAgencySuccess(NewAgencySuccessEvent event) {
        // Reloads the tabs so the new agency appears, then requests the download URL used by the
        // share dialog in showShareUrl.
        loadTeamMembers();
        presenter.loadDownloadUrl();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the deferred check once the user returns from sharing.
        if (needSafeCheck) {
            checkSafeAuth();
        }
    }
}
