/*
 * Lists the team members of one group (tabId) for a given uid in a paged, refreshable list.
 * loadData reads both arguments, attaches the refresh layout and makes the first request with a
 * loading indicator. Pull-to-refresh and load-more send the same request without the indicator.
 * TeamMemberPresenter carries the request, and showMemberList draws the result, while the other
 * View2 callbacks have empty bodies.
 */
package com.welsarel.zhejiangjiuyu.ui.team.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.fragment.LazyLoadRefreshFragment;
import com.welsarel.zhejiangjiuyu.model.bean.AgentlistBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamMemberBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamMemberTabBean;
import com.welsarel.zhejiangjiuyu.ui.team.adapter.TeamMemberAgencyAdapter;
import com.welsarel.zhejiangjiuyu.ui.team.contract.TeamMemberListContract;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.TeamMemberPresenter;
import com.welsarel.zhejiangjiuyu.widget.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamMemberAgencyFragment extends LazyLoadRefreshFragment<TeamMemberPresenter> implements TeamMemberListContract.View2 {

    @BindView(R.id.rv_list)
    EmptyRecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    EasyRefreshLayout mEasyRefreshLayout;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @BindView(R.id.iv_empty)
    ImageView mEmptyImage;

    /**
     * Read from the arguments in loadData and sent as id and uid with every request.
     */
    String tabId;
    long uid;

    /**
     * Stores tabId and uid under the keys that loadData reads back.
     */
    public static TeamMemberAgencyFragment newInstance(long uid, String tabId) {
        TeamMemberAgencyFragment fragment = new TeamMemberAgencyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tabId", tabId);
        bundle.putLong("uid", uid);
        fragment.setArguments(bundle);
        return fragment;

    }

    /**
     * Request keys for the page number and the page size.
     */
    public final String pageKey = "page";
    public final String limitKey = "limit";

    TeamMemberAgencyAdapter adapter = null;
    /**
     * Handed to each new adapter before setNewData loads the result into it.
     */
    List<TeamMemberBean> members = new ArrayList<>();

    @Override
    protected void setupComponent() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void onRefresh() {
        loadMembers(false);
    }

    /**
     * Refresh and load-more send identical requests, so the page returned depends only on what
     * getNextPage() reports.
     */
    @Override
    protected void onLoadMore() {
        loadMembers(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team_member;
    }

    @Override
    protected void loadData() {
        tabId = getArguments().getString("tabId");
        uid = getArguments().getLong("uid");
        setRefreshLayout(mEasyRefreshLayout);
        loadMembers(true);
    }

    /**
     * The page size is fixed at 12, and the page number comes from the base class.
     */
    private void loadMembers(boolean showLoading) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", tabId);
        params.put("uid", uid);
        params.put(pageKey, getNextPage());
        params.put(limitKey, 12);
        presenter.loadTeamMemberByGroup(params, showLoading);
    }

    @Override
    public void showMemberTabs(List<TeamMemberTabBean> list) {
        
    }

    @Override
    public void showAgentList(List<AgentlistBean> list, int position) {

    }

    /**
     * Each result builds a new adapter and layout manager, so the list shows only the latest
     * result. The empty view and its image are set again on every call.
     */
    @Override
    public void showMemberList(List<TeamMemberBean> list) {
        adapter = new TeamMemberAgencyAdapter(members);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setEmptyView(llEmpty);
        mEmptyImage.setImageResource(R.drawable.icon_achievement_empty);
        adapter.setNewData(list);
    }

    @Override
    public void showShareUrl(String url) {

    }
}
