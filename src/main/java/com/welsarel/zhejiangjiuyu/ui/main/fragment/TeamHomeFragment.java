/*
 * Runs the team home tab. It shows the member distribution as a pie chart and list, the
 * achievement counts, same-level agents and the last-month star and best picks. loadData calls
 * initViews, then redraws from ACache, then issues the presenter requests. Pull-to-refresh issues
 * the same requests again. The AchievementView callbacks (showAgency, showAchievement,
 * showSameLevel, showSwitch, showTeamMerge) store each non-null bean in a field, mostly write it
 * to ACache, and redraw. Every drawing step branches on DeviceInfo2.getSkin, so views that one
 * skin path creates stay null on the other.
 */
package com.welsarel.zhejiangjiuyu.ui.main.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.cache.CacheConfig;
import com.welsarel.zhejiangjiuyu.base.fragment.BaseFragment;
import com.welsarel.zhejiangjiuyu.component2.RefreshHeader;
import com.welsarel.zhejiangjiuyu.event.ToggleFlag;
import com.welsarel.zhejiangjiuyu.util.ACache;
import com.welsarel.zhejiangjiuyu.util.AnalyticsEvents;
import com.welsarel.zhejiangjiuyu.util.ColorUtil;
import com.welsarel.zhejiangjiuyu.util.DensityUtils;
import com.welsarel.zhejiangjiuyu.util.DeviceInfo2;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.welsarel.zhejiangjiuyu.util.MoneyUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.model.bean.AchievementTeamDataBean;
import com.welsarel.zhejiangjiuyu.model.bean.AgencyBean;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;
import com.welsarel.zhejiangjiuyu.model.bean.LastMonthBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.SameLevelBean;
import com.welsarel.zhejiangjiuyu.model.bean.SelectBean;
import com.welsarel.zhejiangjiuyu.model.bean.SwitchBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamBestBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamHelperBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamMemberBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamMergeBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamStarBean;
import com.welsarel.zhejiangjiuyu.ui.agency.activity.DredgeAgencyActivity;
import com.welsarel.zhejiangjiuyu.ui.main.contract.AchievementContract;
import com.welsarel.zhejiangjiuyu.ui.main.adapter.AgencyDistributeAdapter;
import com.welsarel.zhejiangjiuyu.ui.main.adapter.DirectlyUnderAgencyAdapter;
import com.welsarel.zhejiangjiuyu.ui.main.adapter.TeamLastMonthAdapter;
import com.welsarel.zhejiangjiuyu.ui.main.adapter.TeamStarAdapter;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.MainPresenter;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamAchievementDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamMemberActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamOtherAchievementActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamSameLevelAgencyActivity;
import com.welsarel.zhejiangjiuyu.widget.BlankPopupWindow;
import com.welsarel.zhejiangjiuyu.widget.CircleImageView;
import com.welsarel.zhejiangjiuyu.widget.autofit.AutofitHelper;
import com.welsarel.zhejiangjiuyu.widget.autofit.AutofitTextView;
import com.welsarel.zhejiangjiuyu.widget.dialog.CommonDialog;
import com.welsarel.zhejiangjiuyu.widget.webView.MaxHeighWebView;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The team home tab. It draws cached data first, then refreshes agency distribution, achievement
 * counts, same-level agents and the last-month star and best sections. DeviceInfo2.getSkin
 * returning "1" selects the second layout and a horizontal ranking list; any other value inflates
 * the star and best sections into llDynamicView.
 */
public class TeamHomeFragment extends BaseFragment<MainPresenter> implements AchievementContract.AchievementView {

    private final int tabTypeFirst = 0;
    private final int tabTypeSecond = 1;
    private final int tabTypeThird = 2;
    /**
     * Request key for the day filter. requestAgencyData adds it only when selectedDay is not -1.
     */
    private final String DAY = "day";
    /**
     * Request key for the logged-in user's uid. Every presenter call here that takes a parameter
     * map includes it.
     */
    private final String UID_KEY = "uid";
    /**
     * These bound views are used on both skin paths, so each id is resolved in whichever layout
     * getLayoutId chose.
     */
    @BindView(R.id.tv_team_day_select)
    TextView tvTeamDaySelect;
    @BindView(R.id.btn_add_team)
    Button btnAddTeam;
    @BindView(R.id.pc_team_person)
    PieChart pcTeamPerson;
    @BindView(R.id.rl_team_person)
    RecyclerView rlTeamPerson;
    @BindView(R.id.tv_team_retail_data)
    TextView tvTeamRetailData;
    @BindView(R.id.tv_team_self_get_data)
    TextView tvTeamSelfGetData;
    @BindView(R.id.tv_team_new_agency_count)
    TextView tvTeamNewAgencyCount;
    @BindView(R.id.tv_team_upgrade_count)
    TextView tvTeamUpgradeCount;
    @BindView(R.id.easy_refresh)
    EasyRefreshLayout easyRefresh;
    @BindView(R.id.ll_dynamic_view)
    LinearLayout llDynamicView;
    @BindView(R.id.ll_team_all)
    LinearLayout llTeamAll;
    @BindView(R.id.iv_team_achieve_helper)
    ImageView ivTeamAchieveHelper;
    @BindView(R.id.sv_content)
    NestedScrollView svContent;
    @BindView(R.id.rl_team_empty)
    RelativeLayout rlTeamEmpty;
    @BindView(R.id.tv_team_performance_statistics)
    TextView tvTeamPerformanceStatistics;

    /**
     * Backing list handed to lastMonthAdapter once. showLastMonthRanking clears and refills this
     * same instance and then notifies the adapter, so the field must not be reassigned.
     */
    List<LastMonthBean> list = new ArrayList<>();
    TeamLastMonthAdapter lastMonthAdapter;
    /**
     * Explain dialogs, one per type passed to showRankingExplain (0, 1, 2). Each is built on first
     * use and reused afterwards. Its title and HTML content are set only when it is built.
     */
    CommonDialog achievementExplainDialog;
    CommonDialog starExplainDialog;
    CommonDialog bestExplainDialog;
    /**
     * The views from here on are looked up in code rather than bound. They stay null until the
     * path that finds them has run: showDynamicView for the star and best sections, initViews for
     * the ranking list and icons, showAgencySection for the lower-level list.
     */
    TextView tvForbidden;
    ImageView ivTeamBestIssue;
    TextView tvTeamBestLevel;
    ImageView ivTeamStarIssue;
    ImageView ivTeamBestEmpty;
    LinearLayout llSameLevelHeadsTop;
    LinearLayout llSameLevelHeadsEmpty;
    TextView tvSameLevelCountTop;
    TextView tvSameLevelCountEmpty;
    TextView tvTeamBestEmptyText;
    CircleImageView ivTeamBestLogo;
    TextView tvTeamBestName;
    ImageView ivTeamBestLevel;
    TextView tvTeamBestInSum;
    TextView tvTeamBestOutSum;
    TextView tvTeamBestPersonNum;
    TextView tvTeamBestPromoteLevel;
    LinearLayout llTeamBestEmpty;
    LinearLayout llTeamBestData;
    ImageView ivTeamStarEmpty;
    TextView tvTeamStarEmptyText;
    View llTeamStarEmpty;
    RecyclerView rlTeamLastStar;
    RecyclerView rvLastMonth;
    RecyclerView rlLowerLevel;
    TextView tvTeamShowAll;
    LinearLayout llLastMonthRanking;
    LinearLayout llTeamStarSection;
    LinearLayout llTeamBestSection;
    ImageView ivAchieveRetail;
    ImageView ivAchievePickSelf;
    ImageView ivAchieveNewAgency;
    ImageView ivAchieveUpgrade;
    /**
     * Day options for the picker. showAchievementData fills this list once, from the first
     * achievement data that carries a non-empty select_data. It is not refilled later.
     */
    private List<SelectBean> selectBeans = new ArrayList<>();
    BlankPopupWindow dialogHolder = null;

    /**
     * 日期选择器
     */
    OptionsPickerView dayPicker;
    /**
     * Day type sent as the "day" request value and passed as the "day" extra to the achievement
     * screens. -1 means no day has been chosen, and requestAgencyData then omits the key.
     */
    int selectedDay = -1;
    /**
     * 数据缓存
     */
    ACache aCache = null;
    /**
     * 代理商
     */
    AgencyBean agencyBean = new AgencyBean();
    /**
     * Created on the first showAgencySection call with a layout item chosen by skin. Later calls
     * only pass it the new agents list.
     */
    AgencyDistributeAdapter agencyDistributeAdapter;
    DirectlyUnderAgencyAdapter directlyUnderAdapter;
    TeamStarAdapter teamStarAdapter;
    /**
     * 合并在一起的团队数据(团队明星、团队最佳)
     */
    TeamMergeBean teamMergeBean = new TeamMergeBean();

    /**
     * 团队成果数据
     */
    AchievementTeamDataBean achievementTeamDataBean = new AchievementTeamDataBean();
    /**
     * Agent groups of the current agencyBean, in the same order as the pie entries. A highlighted
     * slice index can therefore be used directly as an index into this list.
     */
    List<AgencyBean.AgentBean> agents;
    /**
     * Cache keys for the three restored beans. showAgency, showAchievement and the non-"1" skin
     * path of showTeamMerge write these entries, and restoreFromCache reads them.
     */
    public final String AGENCY_CACHE_KEY = "cache_key_agency_bean";
    public final String TEAM_MERGE_CACHE_KEY = "cache_key_team_merge_bean";
    public final String ACHIEVEMENT_CACHE_KEY = "cache_key_team_achievement_team_data_bean";
    /**
     * Last non-null bean given to showSameLevel. openSameLevelDetail reads it when either
     * same-level header is clicked.
     */
    SameLevelBean sameLevelBean;
    /**
     * Two inflated copies of one same-level header. One sits atop the team content and one atop
     * the empty layout, so the header can be seen whichever of the two is visible.
     */
    LinearLayout sameLevelViewTop;
    LinearLayout sameLevelViewEmpty;


    @Override
    protected void setupComponent() {
        getFragmentComponent().inject(this);
    }

    /**
     * Every later branch on DeviceInfo2.getSkin must match the layout chosen here, because
     * those branches look up views by id in rootView.
     */
    @Override
    protected int getLayoutId() {
        if ("1".equals(DeviceInfo2.getSkin(getActivity()))) {
            return R.layout.fragment_new_team2;
        } else {
            return R.layout.fragment_new_team;
        }
    }

    @Override
    protected void loadData() {
        // initViews must come first. It assigns aCache and creates the skin "1" ranking list and
        // adapter, and restoreFromCache needs both. The cached beans are then drawn before any
        // fresh data arrives.
        initViews();
        restoreFromCache();
        // These four requests are repeated in the same order by the pull-to-refresh handler in
        // initViews.
        requestLayerData();
        presenter.loadAgency();
        requestAgencyData(false);
        // showSwitch, when it receives the result, goes on to request the merged star and best
        // data through requestSwitchData.
        presenter.loadSwitch();
    }

    /**
     * Builds a new map on each call with layer fixed at 0 and hands it to loadRecommendAgent.
     */
    private void requestLayerData() {
        Map<String, Object> map = new HashMap<>();
        map.put("layer", 0);
        presenter.loadRecommendAgent(map);
    }

    private void initViews() {
        initSameLevelViews();
        // Only skin "0" swaps the four achievement icons, and only when the theme blue resolves to
        // a different color int than the default theme color. Other skin values keep the icons
        // from the layout.
        if ("0".equals(DeviceInfo2.getSkin(getActivity()))) {
            if (getResources().getColor(R.color.theme_bg_blue) != getResources().getColor(R.color.default_theme_color)) {
                ivAchieveRetail = rootView.findViewById(R.id.iv_achieve_retail);
                ivAchievePickSelf = rootView.findViewById(R.id.iv_achieve_pick_self);
                ivAchieveNewAgency = rootView.findViewById(R.id.iv_achieve_new_agency);
                ivAchieveUpgrade = rootView.findViewById(R.id.iv_achieve_upgrade);
                ivAchieveRetail.setImageDrawable(getResources().getDrawable(R.drawable.icon_bianse_team_lingshou));
                ivAchievePickSelf.setImageDrawable(getResources().getDrawable(R.drawable.icon_bianse_team_tihuo));
                ivAchieveNewAgency.setImageDrawable(getResources().getDrawable(R.drawable.icon_bianse_team_xinzeng));
                ivAchieveUpgrade.setImageDrawable(getResources().getDrawable(R.drawable.icon_bianse_team_shengji));
            }
        }
        // aCache is null until this line, so restoreFromCache and every show* method that writes
        // the cache depend on initViews having run.
        aCache = ACache.get(mContext);
        // Registers for ToggleFlag events handled by onMessageEvent. onDestroy unregisters, so the
        // two calls stay paired over the fragment's life.
        EventBusUtil.register(this);
        if ("1".equals(DeviceInfo2.getSkin(getActivity()))) {
            tvTeamPerformanceStatistics.setText(R.string.team_achieve_statics2);
        } else {
            tvTeamPerformanceStatistics.setText(R.string.team_achieve_statics);
        }
        RefreshHeader refreshHeader = new RefreshHeader(getActivity());
        easyRefresh.setRefreshHeadView(refreshHeader);
        easyRefresh.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            // The refresh indicator is stopped in onRefreshComplete or showError, not in this
            // handler.
            @Override
            public void onRefreshing() {
                requestLayerData();
                presenter.loadAgency();
                requestAgencyData(false);
                presenter.loadSwitch();
            }

            @Override
            public void onLoadMore() {

            }
        });

        pcTeamPerson.setExtraOffsets(0, 0, 0, 0);//饼图到四周的距离
        pcTeamPerson.setRotationEnabled(false);//设置是否可以旋转
        // Slices use the raw agent counts rather than percentages. With values drawing turned off
        // in setPieData, the numbers appear only in the list next to the chart.
        pcTeamPerson.setUsePercentValues(false);
        pcTeamPerson.getDescription().setEnabled(false);//是否显示描述
        pcTeamPerson.setDrawEntryLabels(false);//是否显示实体标签
        pcTeamPerson.setHoleRadius(60);//饼图中心圆半径 0不显示
        pcTeamPerson.getLegend().setEnabled(false);
        pcTeamPerson.setTransparentCircleRadius(0f);//空心圆半径
        pcTeamPerson.setNoDataText("");//饼图无数据时的文本.
        // Plays a 1500 ms vertical reveal when the chart first draws.
        pcTeamPerson.animateY(1500);

        pcTeamPerson.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                AnalyticsEvents.reportEvent(getActivity(), AnalyticsEvents.teamPie);
                // Clears every choose flag first so only the tapped group is marked in the list.
                for (AgencyBean.AgentBean agent : agents) {
                    agent.setChoose(false);
                }
                // For a PieChart the highlight x value is the entry index. setPieData entries are
                // built in agents order, so tapping the third slice gives x = 2 and marks
                // agents.get(2).
                agents.get((int) h.getX()).setChoose(true);
                agencyDistributeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected() {
                // Can be reached before any agency data has arrived, so a null agents list returns
                // early.
                if (agents == null) return;
                for (AgencyBean.AgentBean agent : agents) {
                    agent.setChoose(false);
                }
                agencyDistributeAdapter.notifyDataSetChanged();
            }

        });

        svContent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Any scroll of the content drops the pie highlight and the matching list mark, so
                // a chosen slice does not stay selected off screen.
                hideChartSelection();
            }
        });

        // The last-month ranking list, lastMonthAdapter and llLastMonthRanking are only created
        // when DeviceInfo2.getSkin returns "1". showLastMonthRanking must therefore run only
        // on that path; restoreFromCache and showTeamMerge both check the same value before
        // calling it.
        if ("1".equals(DeviceInfo2.getSkin(getActivity()))) {
            rvLastMonth = rootView.findViewById(R.id.rv_last_month);
            rvLastMonth.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

            lastMonthAdapter = new TeamLastMonthAdapter(R.layout.item_team_last_month_ranking, list);
            // This view is the adapter's empty view. It shows the "insufficient last-month data"
            // image and text whenever showLastMonthRanking leaves the list empty.
            View viewEmpty = LayoutInflater.from(getActivity()).inflate(R.layout.include_team_empty_view, null);
            ImageView ivTeamEmpty = viewEmpty.findViewById(R.id.iv_team_empty);
            ivTeamEmpty.setImageDrawable(getResources().getDrawable(R.drawable.icon_team_data_deficiency));
            TextView tvTeamEmptyText = viewEmpty.findViewById(R.id.tv_team_empty_text);
            tvTeamEmptyText.setText("上月团队数据不足无法进行评选");
            lastMonthAdapter.setEmptyView(viewEmpty);
            rvLastMonth.setAdapter(lastMonthAdapter);
            lastMonthAdapter.bindToRecyclerView(rvLastMonth);
            llLastMonthRanking = rootView.findViewById(R.id.ll_last_month_ranking);
        }
    }

    /**
     * Inflates include_team_same_level twice because a View can have only one parent. One copy
     * goes into llTeamAll and the other into rlTeamEmpty.
     */
    private void initSameLevelViews() {
        sameLevelViewTop = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.include_team_same_level, null);
        llSameLevelHeadsTop = sameLevelViewTop.findViewById(R.id.ll_user_head_area);
        tvSameLevelCountTop = sameLevelViewTop.findViewById(R.id.tv_new_agency_count);
        sameLevelViewEmpty = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.include_team_same_level, null);
        llSameLevelHeadsEmpty = sameLevelViewEmpty.findViewById(R.id.ll_user_head_area);
        tvSameLevelCountEmpty = sameLevelViewEmpty.findViewById(R.id.tv_new_agency_count);

        // The same params object (48dp tall, 10dp bottom margin) is used for both copies. Index 0
        // puts each header first inside its container.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(mContext, 48));
        params.bottomMargin = DensityUtils.dp2px(mContext, 10);
        llTeamAll.addView(sameLevelViewTop, 0, params);
        rlTeamEmpty.addView(sameLevelViewEmpty, 0, params);

        // Both headers stay hidden until showSameLevel receives at least one same-level member.
        sameLevelViewTop.setVisibility(View.GONE);
        sameLevelViewEmpty.setVisibility(View.GONE);

        // Both copies open the same destination, which openSameLevelDetail picks from the member
        // count.
        sameLevelViewTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSameLevelDetail();
            }
        });

        sameLevelViewEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSameLevelDetail();
            }
        });
    }

    /**
     * 隐藏饼图选中
     */
    public void hideChartSelection() {
        // Returns early when the chart is not bound yet or no agency data exists.
        if (pcTeamPerson == null || agents == null) return;
        if (pcTeamPerson.valuesToHighlight()) {
            // Passing false clears the highlight without calling the chart's listener, so
            // onNothingSelected does not run. The choose flags are therefore reset here by hand.
            pcTeamPerson.highlightValue(null, false);
            for (AgencyBean.AgentBean agent : agents) {
                agent.setChoose(false);
            }
            agencyDistributeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 如果有缓存，就先显示一下缓存数据
     */
    private void restoreFromCache() {
        // Each cached bean is restored on its own. A missing entry (null) leaves that field at its
        // default, and its section is not drawn until fresh data arrives.
        AgencyBean agencyCache = (AgencyBean) aCache.getAsObject(AGENCY_CACHE_KEY);
        TeamMergeBean teamMergeCache = (TeamMergeBean) aCache.getAsObject(TEAM_MERGE_CACHE_KEY);
        AchievementTeamDataBean achievementTeamDataBeanCache = (AchievementTeamDataBean) aCache.getAsObject(ACHIEVEMENT_CACHE_KEY);
        if (agencyCache != null) {
            agencyBean = agencyCache;
            showAgencySection();
        }
        if (teamMergeCache != null) {
            teamMergeBean = teamMergeCache;
            // The skin check decides whether ranking data goes to the horizontal list or to the
            // dynamic sections. It must match the skin used by initViews.
            if ("1".equals(DeviceInfo2.getSkin(getActivity()))) {
                showLastMonthRanking();
            } else {
                showDynamicView();
            }
        }
        if (achievementTeamDataBeanCache != null) {
            achievementTeamDataBean = achievementTeamDataBeanCache;
            showAchievementData();
        }
    }

    /**
     * 设置饼图数据
     */
    private void setPieData(ArrayList<PieEntry> yVals) {
        // MPAndroidChart cycles colors by entry index modulo palette size. With the 7-color
        // palette, the 8th group reuses the first color. setColors resolves these resource ids
        // through the given Context.
        PieDataSet dataSet = new PieDataSet(yVals, "");
        // Leaves a 5-pixel gap between adjacent slices.
        dataSet.setSliceSpace(5f);
        if ("1".equals(DeviceInfo2.getSkin(getActivity()))) {
            dataSet.setColors(new int[]{R.color.team_circle_1_one, R.color.team_circle_2_one, R.color.team_circle_3_one, R.color.team_circle_4_one, R.color.team_circle_5_one, R.color.team_circle_6_one, R.color.team_circle_7_one, R.color.team_circle_8_one}, getActivity());
        } else {
            dataSet.setColors(new int[]{R.color.team_circle_1, R.color.team_circle_2, R.color.team_circle_3, R.color.team_circle_4, R.color.team_circle_5,
                    R.color.team_circle_6, R.color.team_circle_7}, getActivity());
        }

        PieData data = new PieData(dataSet);
        data.setDrawValues(false);

        // invalidate forces a redraw with the new data, because setData alone may not repaint at
        // once.
        pcTeamPerson.setData(data);
        pcTeamPerson.invalidate();
    }

    /**
     * 跳转到同级代理页
     */
    private void openSameLevelDetail() {
        // Does nothing when there is no same-level data. With exactly one member it opens that
        // member's achievement detail, tagged "from_same_level". With two or more it opens the
        // list screen with the whole bean.
        if (sameLevelBean != null && sameLevelBean.getData() != null && sameLevelBean.getData().size() > 0) {
            if (sameLevelBean.getData().size() == 1) {
                TeamAchievementDetailActivity.startFromWhere(getActivity(), sameLevelBean.getData().get(0).getUid(), "from_same_level");
            } else {
                TeamSameLevelAgencyActivity.start(getActivity(), sameLevelBean);
            }
        }
    }

    /**
     * The add-team button and the tv_dredge view both open the same agency-opening screen.
     */
    @OnClick({R.id.btn_add_team, R.id.tv_dredge, R.id.tv_team_day_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_team:
                openDredgeAgency();
                break;
            case R.id.tv_dredge:
                openDredgeAgency();
                break;
            case R.id.tv_team_day_select:
                showDaySelectPicker();
                break;
        }
    }

    @OnClick({R.id.tv_team_person})
    public void teamListLabelClick() {
        Intent intent = new Intent(getContext(), TeamMemberActivity.class);
        intent.putExtra("uid", LoginBean.getInstance().getUid());
        getContext().startActivity(intent);
    }

    /**
     * type 0 is the achievement help, 1 the star help and 2 the best help. Any other value shows
     * nothing. Each WebView gets a plain WebViewClient so pages load inside it, is capped at 300dp
     * tall, and loads the HTML string with no base URL. Only the type 0 dialog also uses the
     * single-column layout algorithm.
     */
    private void showRankingExplain(String content, String title, int type) {
        switch (type) {
            case 0:
                // The dialog is built only when null, so title and content come from the first
                // call for this type. Later calls only show it again.
                if (achievementExplainDialog == null) {
                    achievementExplainDialog = new CommonDialog(mContext, R.layout.dialog_team_ranking_explain);
                    achievementExplainDialog.setViewClickListener(R.id.iv_team_ranking_explain_close, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            achievementExplainDialog.dismiss();
                        }
                    });
                    TextView tvTitle = (TextView) achievementExplainDialog.getView(R.id.tv_team_ranking_explain_title);
                    tvTitle.setText(title);
                    MaxHeighWebView wvContent = (MaxHeighWebView) achievementExplainDialog.getView(R.id.wv_team_ranking_explain);
                    wvContent.setWebViewClient(new WebViewClient());
                    wvContent.setMaxHeight(DensityUtils.dp2px(getActivity(), 300));
                    wvContent.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                    WebSettings webSettings = wvContent.getSettings();
                    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                }
                achievementExplainDialog.show();
                break;
            case 1:
                if (starExplainDialog == null) {
                    starExplainDialog = new CommonDialog(mContext, R.layout.dialog_team_ranking_explain);
                    starExplainDialog.setViewClickListener(R.id.iv_team_ranking_explain_close, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            starExplainDialog.dismiss();
                        }
                    });
                    TextView tvTitle = (TextView) starExplainDialog.getView(R.id.tv_team_ranking_explain_title);
                    tvTitle.setText(title);
                    MaxHeighWebView wvContent = (MaxHeighWebView) starExplainDialog.getView(R.id.wv_team_ranking_explain);
                    wvContent.setWebViewClient(new WebViewClient());
                    wvContent.setMaxHeight(DensityUtils.dp2px(getActivity(), 300));
                    wvContent.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                }
                starExplainDialog.show();
                break;
            case 2:
                if (bestExplainDialog == null) {
                    bestExplainDialog = new CommonDialog(mContext, R.layout.dialog_team_ranking_explain);
                    bestExplainDialog.setViewClickListener(R.id.iv_team_ranking_explain_close, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bestExplainDialog.dismiss();
                        }
                    });
                    TextView tvTitle = (TextView) bestExplainDialog.getView(R.id.tv_team_ranking_explain_title);
                    tvTitle.setText(title);
                    MaxHeighWebView wvContent = (MaxHeighWebView) bestExplainDialog.getView(R.id.wv_team_ranking_explain);
                    wvContent.setWebViewClient(new WebViewClient());
                    wvContent.setMaxHeight(DensityUtils.dp2px(getActivity(), 300));
                    wvContent.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);

                }
                bestExplainDialog.show();
                break;
        }
    }

    /**
     * Does nothing until showAchievementData has supplied day options. The arrow turns to the
     * shrink icon while the picker is open and back to the open icon on select or dismiss.
     * setBounds is needed because setCompoundDrawables draws a drawable only with its bounds
     * already set.
     */
    private void showDaySelectPicker() {
        if (selectBeans != null && selectBeans.size() > 0) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_mark_shrink);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvTeamDaySelect.setCompoundDrawables(null, null, drawable, null);
            // The picker is built once with the current options. Because selectBeans is filled
            // only once, the options never change afterwards.
            if (dayPicker == null) {
                dayPicker = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_mark_open);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvTeamDaySelect.setCompoundDrawables(null, null, drawable, null);

                        // options1 is the index in the first column, which is the only column, so
                        // it indexes selectBeans directly.
                        SelectBean selectedBean = selectBeans.get(options1);
                        tvTeamDaySelect.setText(selectedBean.getTitle());
                        selectedDay = selectedBean.getType();
                        // A user-chosen day reloads the achievement counts with the loading
                        // indicator shown.
                        requestAgencyData(true);
                    }
                }).setDividerColor(Color.BLACK)
                        .setTextColorOut(getResources().getColor(R.color.text_8c))
                        .setDividerColor(getResources().getColor(R.color.text_d8))
                        .setTextColorCenter(Color.BLACK)
                        .setContentTextSize(16)
                        .build();
                dayPicker.setPicker(selectBeans);
                dayPicker.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object object) {
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_mark_open);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvTeamDaySelect.setCompoundDrawables(null, null, drawable, null);
                    }
                });
            }
            dayPicker.show();
        }
    }

    /**
     * 获取团队成果数据
     */
    private void requestAgencyData(boolean showLoading) {
        // Example: with no day chosen the map is {uid}. After picking an option of type 7 it
        // becomes {day: 7, uid}.
        Map<String, Object> params = new HashMap<>();
        if (-1 != selectedDay) {
            params.put(DAY, selectedDay);
        }
        params.put(UID_KEY, LoginBean.getInstance().getUid());
        presenter.loadTeamAchievement(params, showLoading);
    }

    @Override
    public void showAchievement(AchievementTeamDataBean achievementTeamDataBean) {
        // Each callback scrolls the content back to the top before drawing new data.
        svContent.scrollTo(0, 0);
        // A null result leaves the previous data and its cache entry untouched.
        if (achievementTeamDataBean != null) {
            this.achievementTeamDataBean = achievementTeamDataBean;
            aCache.put(ACHIEVEMENT_CACHE_KEY, this.achievementTeamDataBean);
            showAchievementData();
        }
    }

    @Override
    public void showSameLevel(SameLevelBean sameLevelBean) {
        svContent.scrollTo(0, 0);
        if (sameLevelBean != null) {
            this.sameLevelBean = sameLevelBean;
            List<TeamMemberBean> data = sameLevelBean.getData();
            if (data != null && data.size() > 0) {
                sameLevelViewTop.setVisibility(View.VISIBLE);
                sameLevelViewEmpty.setVisibility(View.VISIBLE);
                List<TeamMemberBean> sameLevelHeads;
                // The count text uses the full member count, not the number of avatars shown.
                String staffSameLevelText = String.format(getString(R.string.team_achievement_detail_new_agency_count), "" + data.size());
                tvSameLevelCountTop.setText(staffSameLevelText);
                tvSameLevelCountEmpty.setText(staffSameLevelText);
                llSameLevelHeadsTop.removeAllViews();
                llSameLevelHeadsEmpty.removeAllViews();
                // Takes at most the first three members. For example, five members show three
                // avatars while the text still counts five. One member gives subList(0, 1).
                if (data.size() >= 3) {
                    sameLevelHeads = data.subList(0, 3);
                } else if (data.size() == 2) {
                    sameLevelHeads = data.subList(0, 2);
                } else {
                    sameLevelHeads = data.subList(0, 1);
                }
                for (int i = 0; i < sameLevelHeads.size(); i++) {
                    // Walks the chosen heads from last to first. Members [a, b, c] are added as c,
                    // b, a, so the first member is added last.
                    TeamMemberBean bean = sameLevelHeads.get(sameLevelHeads.size() - i - 1);
                    // Each avatar is inflated twice because one view cannot sit in both header
                    // copies.
                    View headTop = LayoutInflater.from(mContext).inflate(R.layout.layout_personal_achievement_new_agency_head, null);
                    ImageView ivUserHeadTop = headTop.findViewById(R.id.user_head);
                    ImageLoaderUtil.loadBlurredImageSized(getActivity(), bean.getAvatar(), ivUserHeadTop, 1, getResources().getColor(R.color.white));
                    View headEmpty = LayoutInflater.from(mContext).inflate(R.layout.layout_personal_achievement_new_agency_head, null);
                    ImageView ivUserHeadEmpty = headEmpty.findViewById(R.id.user_head);
                    ImageLoaderUtil.loadBlurredImageSized(getActivity(), bean.getAvatar(), ivUserHeadEmpty, 1, getResources().getColor(R.color.white));
                    llSameLevelHeadsTop.addView(headTop);
                    llSameLevelHeadsEmpty.addView(headEmpty);
                }
            } else {
                sameLevelViewTop.setVisibility(View.GONE);
                sameLevelViewEmpty.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showAgency(AgencyBean agencyBean) {
        svContent.scrollTo(0, 0);
        if (agencyBean != null) {
            this.agencyBean = agencyBean;
            aCache.put(AGENCY_CACHE_KEY, this.agencyBean);
            showAgencySection();
        }
    }

    @Override
    public void showSwitch(SwitchBean bean) {
        svContent.scrollTo(0, 0);
        if (bean != null) {
            aCache.put("all_switch_btn", bean);
        }
        requestSwitchData();
    }

    @Override
    public void showTeamMerge(TeamMergeBean mergeBean) {
        svContent.scrollTo(0, 0);
        if ("1".equals(DeviceInfo2.getSkin(getActivity()))) {
            if (mergeBean != null) {
                this.teamMergeBean = mergeBean;
                showLastMonthRanking();
            } else {
                llLastMonthRanking.setVisibility(View.GONE);
            }
        } else {
            llDynamicView.removeAllViews();
            if (mergeBean != null) {
                llDynamicView.setVisibility(View.VISIBLE);
                this.teamMergeBean = mergeBean;
                aCache.put(TEAM_MERGE_CACHE_KEY, this.teamMergeBean);
                showDynamicView();
            } else {
                llDynamicView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 显示代理商数据
     */
    private void showAgencySection() {
        // A missing bean or a team sum of zero or less shows the empty layout in place of the
        // refreshable content.
        if (agencyBean != null && agencyBean.getTeamsum() > 0) {
            rlTeamEmpty.setVisibility(View.GONE);
            easyRefresh.setVisibility(View.VISIBLE);
            if ("1".equals(DeviceInfo2.getSkin(getActivity()))) {
                // The skin "1" layout holds an AutofitTextView under this id and shows the bare
                // number. The other layout formats the number through team_agency_num.
                AutofitTextView tvTeamPersonAllAuto = rootView.findViewById(R.id.tv_team_person_all);
                tvTeamPersonAllAuto.setText(agencyBean.getTeamsum() + "");
            } else {
                TextView tvTeamPersonAll = rootView.findViewById(R.id.tv_team_person_all);
                tvTeamPersonAll.setText(String.format(getString(R.string.team_agency_num), agencyBean.getTeamsum()));
            }


            // agents is replaced on every call and the pie entries are built in that same order.
            // The chart listener relies on this order.
            agents = agencyBean.getAgent();
            ArrayList<PieEntry> yVals = new ArrayList<>();
            for (AgencyBean.AgentBean agent : agents) {
                yVals.add(new PieEntry(agent.getNumber(), agent.getTitle()));
            }
            setPieData(yVals);
            // The adapter and layout manager are set up only once. Skin "1" uses a two-column
            // grid, other skins use a vertical list.
            if (agencyDistributeAdapter == null) {
                if ("1".equals(DeviceInfo2.getSkin(getActivity()))) {
                    agencyDistributeAdapter = new AgencyDistributeAdapter(agents, R.layout.item_team_person2);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
                    rlTeamPerson.setLayoutManager(gridLayoutManager);
                } else {
                    agencyDistributeAdapter = new AgencyDistributeAdapter(agents, R.layout.item_team_person);
                    rlTeamPerson.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                }
                rlTeamPerson.setAdapter(agencyDistributeAdapter);
            } else {
                agencyDistributeAdapter.setNewData(agents);
            }
            if ("1".equals(DeviceInfo2.getSkin(getActivity()))) {

                TextView tvSumAgent = (TextView) rootView.findViewById(R.id.tv_sum_agent);
                tvSumAgent.setText("共" + agencyBean.getTeamsum() + "人");
                // All five logo slots are hidden and their color filter cleared first. If the new
                // list is shorter, or a member is no longer forbidden, stale avatars and grayscale
                // do not remain from the last draw.
                int[] logoIds = {R.id.iv_team_logo1, R.id.iv_team_logo2, R.id.iv_team_logo3, R.id.iv_team_logo4, R.id.iv_team_logo5};
                for (int logoId : logoIds) {
                    CircleImageView logoView = rootView.findViewById(logoId);
                    logoView.setVisibility(View.GONE);
                    logoView.setColorFilter(null);
                }
                // Only the first five entries of the agent list fill the five logo slots in order.
                // A member whose status equals CacheConfig.NONE_MODE is drawn in grayscale.
                for (int i = 0; i < agencyBean.getAgentlist().size(); i++) {
                    if (i < 5) {
                        if (i == 0) {
                            CircleImageView circleImageView = rootView.findViewById(R.id.iv_team_logo1);
                            circleImageView.setVisibility(View.VISIBLE);
                            ImageLoaderUtil.loadTranslucentImage(mContext, agencyBean.getAgentlist().get(i).getAvatar(), circleImageView);

                            if (agencyBean.getAgentlist().get(i).getStatus() == CacheConfig.NONE_MODE) {//判断当前用户的状态 是否为禁止状态
                                ColorUtil.setGrayscale(circleImageView);
                            }
                        } else if (i == 1) {
                            CircleImageView circleImageView = rootView.findViewById(R.id.iv_team_logo2);
                            circleImageView.setVisibility(View.VISIBLE);
                            ImageLoaderUtil.loadTranslucentImage(mContext, agencyBean.getAgentlist().get(i).getAvatar(), circleImageView);
                            if (agencyBean.getAgentlist().get(i).getStatus() == CacheConfig.NONE_MODE) {//判断当前用户的状态 是否为禁止状态
                                ColorUtil.setGrayscale(circleImageView);
                            }
                        } else if (i == 2) {
                            CircleImageView circleImageView = rootView.findViewById(R.id.iv_team_logo3);
                            circleImageView.setVisibility(View.VISIBLE);
                            ImageLoaderUtil.loadTranslucentImage(mContext, agencyBean.getAgentlist().get(i).getAvatar(), circleImageView);
                            if (agencyBean.getAgentlist().get(i).getStatus() == CacheConfig.NONE_MODE) {//判断当前用户的状态 是否为禁止状态
                                ColorUtil.setGrayscale(circleImageView);
                            }
                        } else if (i == 3) {
                            CircleImageView circleImageView = rootView.findViewById(R.id.iv_team_logo4);
                            circleImageView.setVisibility(View.VISIBLE);
                            ImageLoaderUtil.loadTranslucentImage(mContext, agencyBean.getAgentlist().get(i).getAvatar(), circleImageView);
                            if (agencyBean.getAgentlist().get(i).getStatus() == CacheConfig.NONE_MODE) {//判断当前用户的状态 是否为禁止状态
                                ColorUtil.setGrayscale(circleImageView);
                            }
                        } else if (i == 4) {
                            CircleImageView circleImageView = rootView.findViewById(R.id.iv_team_logo5);
                            circleImageView.setVisibility(View.VISIBLE);
                            ImageLoaderUtil.loadTranslucentImage(mContext, agencyBean.getAgentlist().get(i).getAvatar(), circleImageView);
                            if (agencyBean.getAgentlist().get(i).getStatus() == CacheConfig.NONE_MODE) {//判断当前用户的状态 是否为禁止状态
                                ColorUtil.setGrayscale(circleImageView);
                            }
                        }
                    }
                }

            } else {
                // These views exist only in the non-"1" layout, so they are looked up here rather
                // than bound.
                rlLowerLevel = rootView.findViewById(R.id.rl_lower_Level);
                tvTeamShowAll = rootView.findViewById(R.id.tv_team_show_all);
                if (directlyUnderAdapter == null) {
                    directlyUnderAdapter = new DirectlyUnderAgencyAdapter(agencyBean.getAgentlist());
                    tvTeamShowAll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getContext(), TeamMemberActivity.class);
                            intent.putExtra("uid", LoginBean.getInstance().getUid());
                            getContext().startActivity(intent);
                        }
                    });
                    // The show-all link appears only when there are more than five direct members.
                    // It opens the same member list as the member label does.
                    if (agencyBean.getAgentlist().size() > 5) {
                        tvTeamShowAll.setVisibility(View.VISIBLE);
                    }
                    directlyUnderAdapter.setEmptyView(View.inflate(getContext(), R.layout.item_home_team_no_data, null));
                    rlLowerLevel.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    rlLowerLevel.setAdapter(directlyUnderAdapter);
                } else {
                    if (agencyBean.getAgentlist().size() > 5) {
                        tvTeamShowAll.setVisibility(View.VISIBLE);
                    } else {
                        tvTeamShowAll.setVisibility(View.GONE);
                    }
                    directlyUnderAdapter.setNewData(agencyBean.getAgentlist());
                }
            }
        } else {
            // With no team the empty layout shows, and the content keeps its last drawn state
            // while hidden.
            rlTeamEmpty.setVisibility(View.VISIBLE);
            easyRefresh.setVisibility(View.GONE);
        }
    }

    /**
     * 显示上月排名
     */
    private void showLastMonthRanking() {
        // The list is rebuilt from scratch: the team best entry first (labelled "团队最佳"), then each
        // star entry in server order with its own title. For example, a best pick and two stars
        // give three items.
        list.clear();
        if (teamMergeBean.getTeamBestBean() != null && teamMergeBean.getTeamBestBean().getData() != null) {
            // The ranking block is made visible only when an entry is added. If neither part has
            // data, the list empties and the adapter's empty view is shown.
            llLastMonthRanking.setVisibility(View.VISIBLE);
            LastMonthBean lastMonthBean = new LastMonthBean();
            lastMonthBean.setName(teamMergeBean.getTeamBestBean().getData().getShowName());
            lastMonthBean.setAgentLevelImg(teamMergeBean.getTeamBestBean().getData().getGroup_icon());
            lastMonthBean.setBestType("团队最佳");
            lastMonthBean.setId(teamMergeBean.getTeamBestBean().getData().getUid());
            lastMonthBean.setImg(teamMergeBean.getTeamBestBean().getData().getAvatar());
            lastMonthBean.setStatus(teamMergeBean.getTeamBestBean().getData().getStatus());
            list.add(lastMonthBean);
        }
        if (teamMergeBean.getTeamStarBean() != null && teamMergeBean.getTeamStarBean().getData() != null &&
                teamMergeBean.getTeamStarBean().getData().size() > 0) {
            llLastMonthRanking.setVisibility(View.VISIBLE);
            for (int i = 0; i < teamMergeBean.getTeamStarBean().getData().size(); i++) {
                LastMonthBean lastMonthBean = new LastMonthBean();
                lastMonthBean.setName(teamMergeBean.getTeamStarBean().getData().get(i).getUser().getShowName());
                lastMonthBean.setAgentLevelImg(teamMergeBean.getTeamStarBean().getData().get(i).getUser().getGroup_icon());
                lastMonthBean.setBestType(teamMergeBean.getTeamStarBean().getData().get(i).getTitle());
                lastMonthBean.setId(teamMergeBean.getTeamStarBean().getData().get(i).getUser().getUid());
                lastMonthBean.setImg(teamMergeBean.getTeamStarBean().getData().get(i).getUser().getAvatar());
                lastMonthBean.setStatus(teamMergeBean.getTeamStarBean().getData().get(i).getUser().getStatus());
                list.add(lastMonthBean);
            }
        }
        lastMonthAdapter.notifyDataSetChanged();
    }

    /**
     * 动态显示或隐藏
     */
    private void showDynamicView() {
        // removeAllViews detaches the reused sections so they can be added again. Adding a view
        // that still has a parent throws IllegalStateException.
        llDynamicView.setVisibility(View.VISIBLE);
        llDynamicView.removeAllViews();
        TeamStarBean teamStarBean = teamMergeBean.getTeamStarBean();
        TeamBestBean teamBestBean = teamMergeBean.getTeamBestBean();
        if (teamStarBean != null) {
            // Each section is inflated and its views found only once, then reused on later calls.
            if (llTeamStarSection == null) {
                llTeamStarSection = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.include_team_last_month_star, null);
                rlTeamLastStar = llTeamStarSection.findViewById(R.id.rl_team_last_star);
                llTeamStarEmpty = llTeamStarSection.findViewById(R.id.ll_team_star_empty);
                ivTeamStarEmpty = llTeamStarEmpty.findViewById(R.id.iv_team_empty);
                tvTeamStarEmptyText = llTeamStarEmpty.findViewById(R.id.tv_team_empty_text);
                ivTeamStarIssue = llTeamStarSection.findViewById(R.id.iv_team_star_issue);
            }
            // The help icon shows only when help data exists, and a tap opens the star explain
            // dialog (type 1).
            TeamHelperBean help = teamStarBean.getHelp();
            if (help != null) {
                ivTeamStarIssue.setVisibility(View.VISIBLE);
                ivTeamStarIssue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showRankingExplain(help.getContent(), help.getTitle(), 1);
                    }
                });
            } else {
                ivTeamStarIssue.setVisibility(View.GONE);
            }
        }
        if (teamBestBean != null) {
            if (llTeamBestSection == null) {
                llTeamBestSection = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.include_team_best, null);
                llTeamBestData = llTeamBestSection.findViewById(R.id.ll_team_best_data);
                llTeamBestEmpty = llTeamBestSection.findViewById(R.id.ll_team_best_empty);
                ivTeamBestEmpty = llTeamBestEmpty.findViewById(R.id.iv_team_empty);
                tvTeamBestEmptyText = llTeamBestEmpty.findViewById(R.id.tv_team_empty_text);
                ivTeamBestLogo = llTeamBestSection.findViewById(R.id.iv_team_best_logo);
                tvTeamBestName = llTeamBestSection.findViewById(R.id.tv_team_best_name);
                ivTeamBestLevel = llTeamBestSection.findViewById(R.id.iv_team_best_level);
                tvTeamBestLevel = llTeamBestSection.findViewById(R.id.tv_team_best_level);
                tvTeamBestInSum = llTeamBestSection.findViewById(R.id.at_team_best_in_sum);
                tvTeamBestOutSum = llTeamBestSection.findViewById(R.id.at_team_best_out_sum);
                tvTeamBestPersonNum = llTeamBestSection.findViewById(R.id.at_team_best_person_num);
                tvTeamBestPromoteLevel = llTeamBestSection.findViewById(R.id.at_team_best_promote_level);
                ivTeamBestIssue = llTeamBestSection.findViewById(R.id.iv_team_best_issue);
                tvForbidden = llTeamBestSection.findViewById(R.id.tv_forbidden);
                // The level icon takes its size from the business settings string, parsed by
                // MoneyUtil.parseIconSize into a width and height in that order.
                LinearLayout.LayoutParams imagerParams = (LinearLayout.LayoutParams) ivTeamBestLevel.getLayoutParams();
                String iconSize = BusinessBean.getInstance().getGroup_icon_size();
                imagerParams.width = MoneyUtil.parseIconSize(mContext, iconSize)[0];
                imagerParams.height = MoneyUtil.parseIconSize(mContext, iconSize)[1];
                ivTeamBestLevel.setLayoutParams(imagerParams);
                // Autofit shrinks the text of the four stat fields so long numbers fit their
                // width.
                AutofitHelper.create(tvTeamBestInSum);
                AutofitHelper.create(tvTeamBestOutSum);
                AutofitHelper.create(tvTeamBestPersonNum);
                AutofitHelper.create(tvTeamBestPromoteLevel);
            }
            if (teamBestBean.getData() != null) {
                // Both branches set every style because the section views are reused. Without the
                // else branch, grayscale and the forbidden color from an earlier forbidden pick
                // would stay on a later normal one.
                if (teamBestBean.getData().getStatus() == CacheConfig.NONE_MODE) {//判断当前用户的状态 是否为禁止状态
                    ColorUtil.setGrayscale(ivTeamBestLogo);
                    ColorUtil.setGrayscale(ivTeamBestLevel);
                    tvTeamBestName.setTextColor(getResources().getColor(R.color.forbidden_text));
                    tvTeamBestLevel.setTextColor(getResources().getColor(R.color.forbidden_text));
                    tvTeamBestInSum.setTextColor(getResources().getColor(R.color.forbidden_text));
                    tvTeamBestOutSum.setTextColor(getResources().getColor(R.color.forbidden_text));
                    tvTeamBestPersonNum.setTextColor(getResources().getColor(R.color.forbidden_text));
                    tvTeamBestPromoteLevel.setTextColor(getResources().getColor(R.color.forbidden_text));
                    tvForbidden.setVisibility(View.VISIBLE);
                } else {
                    ivTeamBestLogo.setColorFilter(null);
                    ivTeamBestLevel.setColorFilter(null);
                    tvTeamBestName.setTextColor(getResources().getColor(R.color.text));
                    tvTeamBestLevel.setTextColor(getResources().getColor(R.color.theme_bg_blue));
                    tvTeamBestInSum.setTextColor(getResources().getColor(R.color.theme_red));
                    tvTeamBestOutSum.setTextColor(getResources().getColor(R.color.theme_red));
                    tvTeamBestPersonNum.setTextColor(getResources().getColor(R.color.theme_red));
                    tvTeamBestPromoteLevel.setTextColor(getResources().getColor(R.color.theme_red));
                    tvForbidden.setVisibility(View.INVISIBLE);

                }
            }
            TeamHelperBean help = teamBestBean.getHelp();
            if (help != null) {
                ivTeamBestIssue.setVisibility(View.VISIBLE);
                ivTeamBestIssue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showRankingExplain(help.getContent(), help.getTitle(), 2);
                    }
                });
            } else {
                ivTeamBestIssue.setVisibility(View.GONE);
            }
            // Tapping the best pick's data opens that member's achievement detail.
            llTeamBestData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsEvents.reportEvent(getActivity(), AnalyticsEvents.teamZuijiaXiaji);
                    TeamAchievementDetailActivity.start(mContext, teamBestBean.getData().getUid());
                }
            });
        }


        // A type of 3 draws the data. Any other type shows the empty block with the bean's content
        // text, and types 1 and 2 pick different images. When both beans exist the order is: star
        // data first if the star has data, otherwise the best pick first if it has data, otherwise
        // star then best.
        if (teamBestBean != null && teamStarBean != null) {
            long bestType = teamBestBean.getType();
            long starType = teamStarBean.getType();
            if (starType == 3) {
                llDynamicView.addView(llTeamStarSection);
                llDynamicView.addView(llTeamBestSection);
                rlTeamLastStar.setVisibility(View.VISIBLE);
                llTeamStarEmpty.setVisibility(View.GONE);
                // A new star adapter is made on each call. Fewer than two stars use one column, so
                // one star spans the width, and two or more use two columns.
                teamStarAdapter = new TeamStarAdapter(teamMergeBean.getTeamStarBean().getData());
                if (teamMergeBean.getTeamStarBean().getData().size() < 2) {
                    rlTeamLastStar.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false));
                } else {
                    rlTeamLastStar.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false));
                }
                rlTeamLastStar.setAdapter(teamStarAdapter);

                if (bestType == 3) {
                    llTeamBestData.setVisibility(View.VISIBLE);
                    llTeamBestEmpty.setVisibility(View.GONE);
                    TeamBestBean.DataBean data = teamBestBean.getData();
                    ImageLoaderUtil.loadTranslucentImage(getActivity(), data.getAvatar(), ivTeamBestLogo);
                    tvTeamBestName.setText(StringUtil.nullToEmpty(data.getShowName()));
                    ImageLoaderUtil.loadImageWithPlaceholder(getActivity(), data.getGroup_icon(), ivTeamBestLevel);
                    tvTeamBestLevel.setText(StringUtil.nullToEmpty(data.getGroup_title()));
                    tvTeamBestInSum.setText(String.format(getString(R.string.team_piece), data.getStock()));
                    tvTeamBestOutSum.setText(String.format(getString(R.string.team_piece), data.getOrder()));
                    tvTeamBestPersonNum.setText(String.format(getString(R.string.team_agency_num), data.getTeam()));
                    tvTeamBestPromoteLevel.setText(String.format(getString(R.string.team_agency_num), data.getAgent()));
                } else {
                    llTeamBestData.setVisibility(View.GONE);
                    llTeamBestEmpty.setVisibility(View.VISIBLE);
                    tvTeamBestEmptyText.setText(StringUtil.nullToEmpty(teamBestBean.getContent()));
                    if (bestType == 1) {
                        ivTeamBestEmpty.setImageDrawable(getResources().getDrawable(R.drawable.icon_team_data_deblocking));
                    } else if (bestType == 2) {
                        ivTeamBestEmpty.setImageDrawable(getResources().getDrawable(R.drawable.icon_team_data_deficiency));
                    }
                }
            } else {
                rlTeamLastStar.setVisibility(View.GONE);
                llTeamStarEmpty.setVisibility(View.VISIBLE);
                tvTeamStarEmptyText.setText(StringUtil.nullToEmpty(teamStarBean.getContent()));
                if (starType == 1) {
                    ivTeamStarEmpty.setImageDrawable(getResources().getDrawable(R.drawable.icon_team_data_deblocking));
                } else if (starType == 2) {
                    ivTeamStarEmpty.setImageDrawable(getResources().getDrawable(R.drawable.icon_team_data_deficiency));
                }
                if (bestType == 3) {
                    llDynamicView.addView(llTeamBestSection);
                    llDynamicView.addView(llTeamStarSection);
                    llTeamBestData.setVisibility(View.VISIBLE);
                    llTeamBestEmpty.setVisibility(View.GONE);
                    TeamBestBean.DataBean data = teamBestBean.getData();
                    ImageLoaderUtil.loadTranslucentImage(getActivity(), data.getAvatar(), ivTeamBestLogo);
                    tvTeamBestName.setText(data.getShowName());
                    ImageLoaderUtil.loadImageWithPlaceholder(getActivity(), data.getGroup_icon(), ivTeamBestLevel);
                    tvTeamBestLevel.setText(StringUtil.nullToEmpty(data.getGroup_title()));
                    tvTeamBestInSum.setText(String.format(getString(R.string.team_piece), data.getStock()));
                    tvTeamBestOutSum.setText(String.format(getString(R.string.team_piece), data.getOrder()));
                    tvTeamBestPersonNum.setText(String.format(getString(R.string.team_agency_num), data.getTeam()));
                    tvTeamBestPromoteLevel.setText(String.format(getString(R.string.team_agency_num), data.getAgent()));
                } else {
                    llDynamicView.addView(llTeamStarSection);
                    llDynamicView.addView(llTeamBestSection);
                    llTeamBestData.setVisibility(View.GONE);
                    llTeamBestEmpty.setVisibility(View.VISIBLE);
                    tvTeamBestEmptyText.setText(StringUtil.nullToEmpty(teamBestBean.getContent()));
                    if (bestType == 1) {
                        ivTeamBestEmpty.setImageDrawable(getResources().getDrawable(R.drawable.icon_team_data_deblocking));
                    } else if (bestType == 2) {
                        ivTeamBestEmpty.setImageDrawable(getResources().getDrawable(R.drawable.icon_team_data_deficiency));
                    }
                }

            }

        } else if (teamStarBean != null) {
            // Only the star bean exists, so only the star section is added.
            llDynamicView.addView(llTeamStarSection);
            long starType = teamStarBean.getType();
            if (starType == 3) {
                rlTeamLastStar.setVisibility(View.VISIBLE);
                llTeamStarEmpty.setVisibility(View.GONE);
                teamStarAdapter = new TeamStarAdapter(teamMergeBean.getTeamStarBean().getData());
                if (teamMergeBean.getTeamStarBean().getData().size() < 2) {
                    rlTeamLastStar.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false));
                } else {
                    rlTeamLastStar.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false));
                }
                rlTeamLastStar.setAdapter(teamStarAdapter);
            } else {
                rlTeamLastStar.setVisibility(View.GONE);
                llTeamStarEmpty.setVisibility(View.VISIBLE);
                tvTeamStarEmptyText.setText(StringUtil.nullToEmpty(teamStarBean.getContent()));
                if (starType == 1) {
                    ivTeamStarEmpty.setImageDrawable(getResources().getDrawable(R.drawable.icon_team_data_deblocking));
                } else if (starType == 2) {
                    ivTeamStarEmpty.setImageDrawable(getResources().getDrawable(R.drawable.icon_team_data_deficiency));
                }
            }

        } else if (teamBestBean != null) {
            // Only the best bean exists, so only the best section is added. If neither bean
            // exists, the container is visible but empty.
            llDynamicView.addView(llTeamBestSection);
            long bestType = teamBestBean.getType();
            if (bestType == 3) {
                llTeamBestData.setVisibility(View.VISIBLE);
                llTeamBestEmpty.setVisibility(View.GONE);
                TeamBestBean.DataBean data = teamBestBean.getData();
                ImageLoaderUtil.loadTranslucentImage(getActivity(), data.getAvatar(), ivTeamBestLogo);
                tvTeamBestName.setText(data.getShowName());
                ImageLoaderUtil.loadImageWithPlaceholder(getActivity(), data.getGroup_icon(), ivTeamBestLevel);
                tvTeamBestLevel.setText(StringUtil.nullToEmpty(data.getGroup_title()));
                tvTeamBestInSum.setText(String.format(getString(R.string.team_piece), data.getStock()));
                tvTeamBestOutSum.setText(String.format(getString(R.string.team_piece), data.getOrder()));
                tvTeamBestPersonNum.setText(String.format(getString(R.string.team_agency_num), data.getTeam()));
                tvTeamBestPromoteLevel.setText(String.format(getString(R.string.team_agency_num), data.getAgent()));
            } else {

                llTeamBestData.setVisibility(View.GONE);
                llTeamBestEmpty.setVisibility(View.VISIBLE);
                tvTeamBestEmptyText.setText(StringUtil.nullToEmpty(teamBestBean.getContent()));
                if (bestType == 1) {
                    ivTeamBestEmpty.setImageDrawable(getResources().getDrawable(R.drawable.icon_team_data_deblocking));
                } else if (bestType == 2) {
                    ivTeamBestEmpty.setImageDrawable(getResources().getDrawable(R.drawable.icon_team_data_deficiency));
                }
            }


        }
    }

    /**
     * 获取切换后的团队数据
     */
    private void requestSwitchData() {
        // Requests the merged star and best data with only the uid.
        Map<String, Object> params = new HashMap<>();
        params.put(UID_KEY, LoginBean.getInstance().getUid());
        presenter.loadTeamMerge(params);
    }

    @Override
    public void showError(Throwable error) {
        // Also stops the refresh indicator, so a failed request does not leave the pull-to-refresh
        // header spinning.
        super.showError(error);
        if (easyRefresh != null) {
            easyRefresh.refreshComplete();
        }
    }

    @Override
    public void onRefreshComplete() {
        // Ends the pull-to-refresh animation. The null check covers calls that arrive after the
        // views are gone.
        super.onRefreshComplete();
        if (easyRefresh != null) {
            easyRefresh.refreshComplete();
        }
    }

    /**
     * 团队成果数据
     */
    private void showAchievementData() {
        // Counts get unit suffixes: pieces (件) for retail and self-pickup, persons (人) for new
        // agents and upgrades.
        tvTeamRetailData.setText(achievementTeamDataBean.getCustomer() + "件");
        tvTeamSelfGetData.setText(achievementTeamDataBean.getSince() + "件");
        tvTeamNewAgencyCount.setText(achievementTeamDataBean.getAgent() + "人");
        tvTeamUpgradeCount.setText(achievementTeamDataBean.getUpgrade() + "人");

        final TeamHelperBean helpBean = achievementTeamDataBean.getHelp();
        if (helpBean != null) {
            // The helper icon shows only when help data exists, and a tap opens the achievement
            // explain dialog (type 0).
            ivTeamAchieveHelper.setVisibility(View.VISIBLE);
            ivTeamAchieveHelper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showRankingExplain(helpBean.getContent(), helpBean.getTitle(), 0);
                }
            });
        } else {
            ivTeamAchieveHelper.setVisibility(View.GONE);
        }
        // Options are copied only while selectBeans is empty, so later refreshes keep the user's
        // chosen day. The option with selected == 1 sets the label and selectedDay. If several
        // have that flag, the last one wins.
        if (achievementTeamDataBean.getSelect_data() != null && achievementTeamDataBean.getSelect_data().size() > 0 && selectBeans.size() == 0) {
            selectBeans.addAll(achievementTeamDataBean.getSelect_data());
            for (SelectBean option : achievementTeamDataBean.getSelect_data()) {
                if (1 == option.getSelected()) {
                    tvTeamDaySelect.setText(option.getTitle());
                    selectedDay = option.getType();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ToggleFlag toggleFlag) {
        if (toggleFlag.isEnabled()) {
            presenter.loadAgency();
            requestAgencyData(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscription made in initViews.
        EventBusUtil.unregister(this);
    }

    private void openDredgeAgency() {
        startActivity(new Intent(getActivity(), DredgeAgencyActivity.class));
    }

    @OnClick(R.id.ll_team_retail_area)
    public void onRetailAreaClick() {
        // The four achievement areas open the same screen with the user's uid and the current
        // selectedDay, which is -1 when no day is chosen. They differ only in the tab value: "1"
        // retail, "2" self-pickup, "3" new agents, "4" upgrades.
        AnalyticsEvents.reportEvent(getActivity(), AnalyticsEvents.teamOwnTeamAchievement);
        Intent intent = new Intent(getContext(), TeamOtherAchievementActivity.class);
        intent.putExtra("uid", LoginBean.getInstance().getUid());
        intent.putExtra("tab", "1");
        intent.putExtra("day", selectedDay);
        startActivity(intent);
    }

    @OnClick(R.id.ll_team_self_get_area)
    public void onSelfGetAreaClick() {
        // Opens the self-pickup tab ("2") with the same uid and day extras.
        AnalyticsEvents.reportEvent(getActivity(), AnalyticsEvents.teamOwnTeamAchievement);
        Intent intent = new Intent(getContext(), TeamOtherAchievementActivity.class);
        intent.putExtra("uid", LoginBean.getInstance().getUid());
        intent.putExtra("tab", "2");
        intent.putExtra("day", selectedDay);
        startActivity(intent);
    }

    @OnClick(R.id.ll_team_new_agency_area)
    public void onNewAgencyAreaClick() {
        // Opens the new-agent tab ("3") with the same uid and day extras.
        AnalyticsEvents.reportEvent(getActivity(), AnalyticsEvents.teamOwnTeamAchievement);
        Intent intent = new Intent(getContext(), TeamOtherAchievementActivity.class);
        intent.putExtra("uid", LoginBean.getInstance().getUid());
        intent.putExtra("tab", "3");
        intent.putExtra("day", selectedDay);
        startActivity(intent);
    }

    @OnClick(R.id.ll_team_upgrade_area)
    public void onUpgradeAreaClick() {
        // Opens the upgrade tab ("4") with the same uid and day extras.
        AnalyticsEvents.reportEvent(getActivity(), AnalyticsEvents.teamOwnTeamAchievement);
        Intent intent = new Intent(getContext(), TeamOtherAchievementActivity.class);
        intent.putExtra("uid", LoginBean.getInstance().getUid());
        intent.putExtra("tab", "4");
        intent.putExtra("day", selectedDay);
        startActivity(intent);

    }
}
