/*
 * Shows one paged tab of another member's achievement figures, with a summary built from the total
 * count. loadData reads tab, day and uid, then asks the hosting TeamOtherAchievementActivity to
 * refreshData. Retry and visibility pass (true, true), pull-to-refresh passes (false, true) and
 * load-more passes (false, false). loadOtherAchievements sends pages of 20 through
 * TeamTypePresenter. showOtherAchievements feeds each page into the adapter and places the summary
 * either in a fixed bar or as the list footer on the last page. The casts throw if the host is any
 * other activity type.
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
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamOtherAchievementActivity;
import com.welsarel.zhejiangjiuyu.ui.team.adapter.TeamOtherAchievementTypeAdapter;
import com.welsarel.zhejiangjiuyu.ui.team.contract.TeamAchievementContract;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.TeamTypePresenter;
import com.welsarel.zhejiangjiuyu.util.DensityUtils;

import java.util.HashMap;
import java.util.Map;

public class TeamOtherAchievementTypeFragment extends LazyLoadRefreshFragment<TeamTypePresenter> implements TeamAchievementContract.View2 {

    @BindView(R.id.rv_detail)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    EasyRefreshLayout mRefreshLayout;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.ll_footer)
    LinearLayout llFooter;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Made visible by onEmpty and hidden again at the start of each showOtherAchievements call.
     */
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;

    /**
     * Created from the first non-null page, so its layout and previous-level flag depend on
     * tabType at that moment.
     */
    TeamOtherAchievementTypeAdapter adapter = null;

    String tabType;
    int day;
    String uid;


    /**
     * Set only through setUserVisible, and checked together with created in setUserVisibleHint.
     */
    private boolean userVisible;

    private boolean created;

    public boolean getUserVisible() {
        return this.userVisible;
    }

    public void setUserVisible(boolean userVisible) {
        this.userVisible = userVisible;
    }

    /**
     * Stores the values under tab, day and uid, the keys that loadData reads back.
     */
    public static TeamOtherAchievementTypeFragment newInstance(String tabType, int day, String uid) {
        TeamOtherAchievementTypeFragment fragment = new TeamOtherAchievementTypeFragment();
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
        tabType = getArguments().getString("tab");
        day = getArguments().getInt("day");
        uid = getArguments().getString("uid");

        setRefreshLayout(mRefreshLayout);
        ((TeamOtherAchievementActivity) getActivity()).refreshData(true, true);
    }

    /**
     * Single-bean results are ignored, because this fragment draws only paged results.
     */
    @Override
    public void showAchievement(TeamAchievementBean bean) {

    }

    @Override
    public void showOtherAchievements(PagerBean<TeamOtherAchievementBean.ItemBean> itemBeanPager) {
        llNoNetwork.setVisibility(View.GONE);

        if (itemBeanPager != null) {

            // The page goes to the base class's onDataLoaded before the adapter is created or
            // updated.
            onDataLoaded(itemBeanPager);

            if (adapter == null) {
                // Tabs "3" and "4" use the people layout, and "4" also turns on the previous-level
                // display. Any other value uses the goods layout. The page's total count goes to
                // the adapter in every case.
                if ("3".equals(tabType)) {
                    adapter = new TeamOtherAchievementTypeAdapter(getContext(), R.layout.item_achievement_people, itemBeanPager.getItem(), "layout_type_people", itemBeanPager.getCount());
                } else if ("4".equals(tabType)) {
                    adapter = new TeamOtherAchievementTypeAdapter(getContext(), R.layout.item_achievement_people, itemBeanPager.getItem(), "layout_type_people", itemBeanPager.getCount());
                    adapter.setShowPreviousLevel(true);
                } else {
                    adapter = new TeamOtherAchievementTypeAdapter(getContext(), R.layout.item_achievement_goods, itemBeanPager.getItem(), "layout_type_goods", itemBeanPager.getCount());
                }
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                adapter.setEmptyView(View.inflate(getActivity(), R.layout.item_empty_view, null));
                mRecyclerView.setAdapter(adapter);
            } else {
                // Later pages update the count and pass the items to refreshData along with the
                // refresh flag inherited from the base class.
                adapter.setCount(itemBeanPager.getCount());
                adapter.refreshData(itemBeanPager.getItem(), refresh);
            }

            // Footers are cleared on every page, so at most one summary is present, and only the
            // last page adds it back.
            adapter.removeAllFooterView();
            // An empty page leaves the fixed bar as it was. Rows count as 90dp with another 90dp
            // held back: at 2 px per dp, 20 rows need 3600px, which is more than a 1600px frame
            // minus 180px, so the fixed bar is hidden.
            if (itemBeanPager != null && itemBeanPager.getItem().size() > 0) {
                // When the items overflow the visible area the summary goes into the list footer on the last page
                if (adapter.getItemCount() * DensityUtils.dp2px(getActivity(), 90) > flContent.getMeasuredHeight() - DensityUtils.dp2px(getActivity(), 90)) {
                    llFooter.setVisibility(View.GONE);
                    // A nextpage of 0 marks the last page. On earlier pages the summary is not
                    // shown anywhere while the list overflows.
                    if (itemBeanPager.getNextpage() == 0) {
                        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_achievement_type_foot, null);
                        // This is the footer's own tv_content, not the bound tvContent field.
                        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
                        String content;
                        if ("3".equals(tabType)) {
                            // The page's total count fills the people template for tabs "3" and
                            // "4" and the goods template for any other tab.
                            content = String.format(getString(R.string.team_achievement_type_people_str), "" + itemBeanPager.getCount());
                            tvContent.setText(content);
                        } else if ("4".equals(tabType)) {
                            content = String.format(getString(R.string.team_achievement_type_people_str), "" + itemBeanPager.getCount());
                            tvContent.setText(content);
                        } else {
                            content = String.format(getString(R.string.team_achievement_type_goods_str), "" + itemBeanPager.getCount());
                            tvContent.setText(content);
                        }

                        adapter.addFooterView(view);
                    }
                } else {
                    // When all rows fit, the fixed bar outside the list shows the summary, and no
                    // footer is added.
                    llFooter.setVisibility(View.VISIBLE);
                    String content;
                    if ("3".equals(tabType)) {
                        content = String.format(getString(R.string.team_achievement_type_people_str), "" + itemBeanPager.getCount());
                        this.tvContent.setText(content);
                    } else if ("4".equals(tabType)) {
                        content = String.format(getString(R.string.team_achievement_type_people_str), "" + itemBeanPager.getCount());
                        this.tvContent.setText(content);
                    } else {
                        content = String.format(getString(R.string.team_achievement_type_goods_str), "" + itemBeanPager.getCount());
                        this.tvContent.setText(content);
                    }
                }
            }
        }
    }

    @Override
    public void onEmpty() {
        llNoNetwork.setVisibility(View.VISIBLE);
    }

    /**
     * Retry from the no-network view reloads through the activity with the same flags as loadData.
     */
    @OnClick(R.id.iv_refresh)
    public void onViewClicked() {
        ((TeamOtherAchievementActivity) getActivity()).refreshData(true, true);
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
     * Pull-to-refresh passes false then true, while load-more passes false for both flags.
     */
    @Override
    protected void onRefresh() {
        ((TeamOtherAchievementActivity) getActivity()).refreshData(false, true);
    }

    @Override
    protected void onLoadMore() {
        ((TeamOtherAchievementActivity) getActivity()).refreshData(false, false);
    }

    /**
     * Sends the given tab under the key type, with page from getNextPage() and a limit of 20. The
     * fragment's own tabType, day and uid stay unchanged.
     */
    public void loadOtherAchievements(String tabType, int day, String uid, boolean showLoading) {
        Map<String, Object> params = new HashMap<>();
        params.put("day", day);
        params.put("type", tabType);
        params.put("uid", uid);
        params.put("page", getNextPage());
        params.put("limit", 20);
        presenter.loadTeamOtherTypeList(params, showLoading);
    }

    /**
     * Reloads when the tab becomes visible after onCreate, and only if setUserVisible(true) was
     * called earlier.
     */
    @Override
    public void setUserVisibleHint(boolean userVisible) {
        super.setUserVisibleHint(userVisible);
        if (userVisible && created && getUserVisible()) {
            ((TeamOtherAchievementActivity) getActivity()).refreshData(true, true);
        }
    }

}
