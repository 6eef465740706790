/*
 * Shows one tab of a team's achievement figures as a list of items plus a summary line built from
 * the bean's sum number. loadData reads tab, day and uid from the arguments, attaches the refresh
 * layout and asks the hosting TeamAchievementActivity to refreshFragments instead of loading by
 * itself. loadAchievements sends a request through TeamTypePresenter, and the View2 callbacks
 * showAchievement and onEmpty update the screen. Refresh, the retry button and becoming visible
 * all go through the activity, so the host must be a TeamAchievementActivity or the casts throw
 * ClassCastException.
 */
package com.welsarel.zhejiangjiuyu.ui.team.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.fragment.LazyLoadRefreshFragment;
import com.welsarel.zhejiangjiuyu.model.bean.PagerBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamAchievementBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamOtherAchievementBean;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamAchievementActivity;
import com.welsarel.zhejiangjiuyu.ui.team.adapter.TeamAchievementTypeAdapter;
import com.welsarel.zhejiangjiuyu.ui.team.contract.TeamAchievementContract;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.TeamTypePresenter;
import com.welsarel.zhejiangjiuyu.util.DensityUtils;

import java.util.HashMap;
import java.util.Map;

public class TeamAchievementTypeFragment extends LazyLoadRefreshFragment<TeamTypePresenter> implements TeamAchievementContract.View2 {

    @BindView(R.id.rv_detail)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    EasyRefreshLayout mRefreshLayout;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    /**
     * Summary bar outside the list. It is shown only when all rows fit on screen, and tvContent
     * below holds its text.
     */
    @BindView(R.id.ll_footer)
    LinearLayout llFooter;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Made visible by onEmpty and hidden again at the start of every showAchievement call.
     */
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;

    /**
     * Built from the first non-null result and reused afterwards, so the item layout is chosen
     * only once, from tabType at that moment.
     */
    TeamAchievementTypeAdapter adapter = null;

    /**
     * Filled from the arguments in loadData. loadAchievements also overwrites day.
     */
    String tabType;
    int day;
    String uid;

    /**
     * Set only through setUserVisible. setUserVisibleHint refreshes only when this flag, the hint
     * and created are all true.
     */
    private boolean userVisible;

    /**
     * Becomes true in onCreate. This keeps setUserVisibleHint calls that arrive before creation
     * from reaching the activity.
     */
    private boolean created;

    public boolean getUserVisible() {
        return this.userVisible;
    }

    public void setUserVisible(boolean userVisible) {
        this.userVisible = userVisible;
    }

    /**
     * Stores the three values under the keys tab, day and uid, which loadData reads back.
     */
    public static TeamAchievementTypeFragment newInstance(String tabType, int day, String uid) {
        TeamAchievementTypeFragment fragment = new TeamAchievementTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tab", tabType);
        bundle.putInt("day", day);
        bundle.putString("uid", uid);
        fragment.setArguments(bundle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_achievement_type;
    }

    @Override
    protected void loadData() {
        // getArguments() is non-null only for instances made through newInstance.
        tabType = getArguments().getString("tab");
        day = getArguments().getInt("day");
        uid = getArguments().getString("uid");

        // The base class gets the refresh layout before the activity is asked to reload. This path
        // passes true, as do the retry button and visibility, while pull-to-refresh passes false.
        setRefreshLayout(mRefreshLayout);
        ((TeamAchievementActivity) getActivity()).refreshFragments(true);
    }

    @Override
    public void showAchievement(TeamAchievementBean bean) {
        llNoNetwork.setVisibility(View.GONE);

        // A null bean changes nothing except hiding the no-network view.
        if (bean != null) {
            if (adapter == null) {
                // Tab "5" uses the people layout. Any other value, including null, uses the goods
                // layout.
                if ("5".equals(tabType)) {
                    adapter = new TeamAchievementTypeAdapter(getContext(), R.layout.item_achievement_people, bean.getItem(), "layout_type_people");
                } else {
                    adapter = new TeamAchievementTypeAdapter(getContext(), R.layout.item_achievement_goods, bean.getItem(), "layout_type_goods");
                }
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                // The empty view covers a result whose item list is empty.
                adapter.setEmptyView(View.inflate(getActivity(), R.layout.item_empty_view, null));
                mRecyclerView.setAdapter(adapter);
            } else {
                // Later results replace the list contents rather than appending to them.
                adapter.setNewData(bean.getItem());
            }


            // Missing or empty item lists leave the footer and the fixed bar as they were. Each
            // row counts as 90dp and another 90dp is held back: at 3 px per dp, 10 rows need
            // 2700px, and a 1920px frame leaves 1920−270=1650px, so the summary goes into the
            // list.
            if (bean != null && bean.getItem() != null && bean.getItem().size() > 0) {
                // When the items overflow the visible area the summary goes into the list footer
                if (adapter.getItemCount() * DensityUtils.dp2px(getActivity(), 90) > flContent.getMeasuredHeight() - DensityUtils.dp2px(getActivity(), 90)) {
                    // The fixed bar is hidden, and a fresh footer view is inflated with its own
                    // tv_content, separate from the bound tvContent field.
                    llFooter.setVisibility(View.GONE);
                    View view = LayoutInflater.from(mContext).inflate(R.layout.layout_achievement_type_foot, null);
                    TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
                    String content;
                    if ("5".equals(tabType)) {
                        // The sum number is turned into a string and then formatted into the
                        // people or the goods template.
                        content = String.format(getString(R.string.team_achievement_type_people_str), "" + bean.getSumnumber());
                        tvContent.setText(content);
                    } else {
                        content = String.format(getString(R.string.team_achievement_type_goods_str), "" + bean.getSumnumber());
                        tvContent.setText(content);
                    }
                    // Removing first keeps at most one summary footer across repeated results.
                    adapter.removeAllFooterView();
                    adapter.addFooterView(view);
                } else {
                    // When every row fits, the list footer is dropped and the fixed bar outside
                    // the list shows the same text.
                    adapter.removeAllFooterView();
                    llFooter.setVisibility(View.VISIBLE);
                    String content;
                    if ("5".equals(tabType)) {
                        content = String.format(getString(R.string.team_achievement_type_people_str), "" + bean.getSumnumber());
                        this.tvContent.setText(content);
                    } else {
                        content = String.format(getString(R.string.team_achievement_type_goods_str), "" + bean.getSumnumber());
                        this.tvContent.setText(content);
                    }
                }
            }
        }
    }

    /**
     * Paged other-achievement results are not drawn by this fragment.
     */
    @Override
    public void showOtherAchievements(PagerBean<TeamOtherAchievementBean.ItemBean> itemBeanPager) {}

    @Override
    public void onEmpty() {
        llNoNetwork.setVisibility(View.VISIBLE);
    }

    /**
     * Retry from the no-network view asks the activity to refresh, the same way loadData does.
     */
    @OnClick(R.id.iv_refresh)
    public void onViewClicked() {
        ((TeamAchievementActivity) getActivity()).refreshFragments(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        created = true;
    }

    @Override
    protected void setupComponent() {
        getFragmentComponent().inject(this);
    }

    /**
     * Pull-to-refresh goes through the activity with false, unlike the other three entry points.
     */
    @Override
    protected void onRefresh() {
        ((TeamAchievementActivity) getActivity()).refreshFragments(false);
    }

    /**
     * This list has no paging, so load-more does nothing.
     */
    @Override
    protected void onLoadMore() {

    }

    /**
     * Only day is stored back on the fragment. The tabType and uid arguments are sent as given,
     * and the fields of the same names stay unchanged.
     */
    public void loadAchievements(String tabType, int day, String uid, boolean showLoading) {
        this.day = day;
        Map<String, Object> params = new HashMap<>();
        params.put("day", this.day);
        params.put("tab", tabType);
        params.put("uid", uid);
        presenter.loadTeamTypeList(params, showLoading);
    }


    /**
     * Refreshes through the activity when the tab becomes visible after onCreate, and only if
     * setUserVisible(true) was called earlier.
     */
    @Override
    public void setUserVisibleHint(boolean userVisible) {
        super.setUserVisibleHint(userVisible);
        if (userVisible && created && getUserVisible()) {
            ((TeamAchievementActivity) getActivity()).refreshFragments(true);
        }
    }
}
