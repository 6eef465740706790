/*
 * Shows a paged, pull-to-refresh list of recommendation award records in a RecyclerView, requests
 * each page through RewardListPresenter, and applies the pages that come back in
 * showRecommendAwardList. The list type taken from the arguments sets both the query sent and the
 * screen a tapped row opens. Loaded rows are kept twice: in the fragment's own list, which item
 * clicks index by position, and in the adapter's data. Refresh, load-more and an incoming
 * RecommendAwardEvent all reissue the request, and each of them also broadcasts
 * AgentDataRefreshEvent when the logged-in user is an agent.
 */
package com.welsarel.zhejiangjiuyu.ui.recommendAward.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.event.RecommendAwardEvent;
import com.welsarel.zhejiangjiuyu.event.AgentDataRefreshEvent;
import com.welsarel.zhejiangjiuyu.base.fragment.BaseNewRefreshFragment;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;
import com.welsarel.zhejiangjiuyu.model.bean.RecommendAwardBean;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.activity.RecommendAwardDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.activity.RecommendAwardListActivity;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.activity.RecommendAwardMonthlyActivity;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.adapter.RecommendAwardAdapter;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.contract.list.RewardListView;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.presenter.RewardListPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 推荐奖励
 */
public class RecommendAwardFragment extends BaseNewRefreshFragment<RewardListPresenter> implements RewardListView {


    @BindView(R.id.rl_common)
    RecyclerView mRlCommon;
    @BindView(R.id.easy_rl)
    EasyRefreshLayout mEasyRl;
    @BindView(R.id.ll_no_network)
    LinearLayout mNoNetWorkArea;

    /**
     * 1 is used when the argument is absent; 2 marks awards the user gave, which adds kind=give to
     * the request.
     */
    private int listType = 1; //推荐奖励类型，获奖记录

    public static RecommendAwardFragment newInstance(Bundle bundle){
        RecommendAwardFragment fragment = new RecommendAwardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    RecommendAwardAdapter adapter;
    /**
     * Holds every loaded page in order so that a click position maps back to its record; it is
     * cleared only in onRefresh.
     */
    List<RecommendAwardBean> list = new ArrayList<>();


    @Override
    protected void setupComponent() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_refresh_list;
    }

    @Override
    protected void loadData() {

        // The fragment is registered here and unregistered in onDestroy, so events are received
        // from the first load until destruction.
        EventBusUtil.register(this);

        listType = getArguments().getInt(RecommendAwardListActivity.SHOW_AWARD_KEY, 1);
        setRefreshLayout(mEasyRl);

        adapter = new RecommendAwardAdapter(R.layout.item_recommend_award, list, listType);
        mRlCommon.setLayoutManager(new LinearLayoutManager(mContext));
        mRlCommon.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), RecommendAwardDetailActivity.class);
                // Balance type 2 (monthly wage) swaps in the monthly screen and adds a kind extra,
                // and any other type opens the detail screen with only the id; for example,
                // listType 2 with a type-2 row sends kind=give, while listType 1 sends
                // kind=obtain.
                if (list.get(position).getBalance_type() == 2){ //每月工资
                    intent = new Intent(getActivity(), RecommendAwardMonthlyActivity.class);
                    if (listType == 2){ //我赠送的
                        intent.putExtra("kind", "give");
                    } else {
                        intent.putExtra("kind", "obtain");
                    }
                }
                // getId() must not be null here, because toString is called on it.
                intent.putExtra("id", list.get(position).getId().toString());
                startActivity(intent);
            }
        });

        loadData(true);
    }



    private void loadData(boolean showLoading) {
        Map<String, Object> map = new HashMap<>();
        map.put("limit", "10");
        // Page size is fixed at 10, and the page number comes from the base class.
        map.put("page", getNextPage());
        if (listType == 2){
            map.put("kind", "give");
        }
        // Only the first load passes true; refresh and load-more pass false.
        presenter.loadRewardList(map,showLoading);
    }

    @Override
    protected void onRefresh() {
        // Clearing before the request keeps this list in step with the adapter, whose data is
        // replaced on refresh.
        list.clear();
        loadData(false);

        if ((LoginBean.getInstance() != null) && LoginBean.getInstance().getIs_agent() == 1){
            EventBusUtil.post(new AgentDataRefreshEvent());
        }
    }

    @Override
    protected void onLoadMore() {
        loadData(false);

        if ((LoginBean.getInstance() != null) && LoginBean.getInstance().getIs_agent() == 1){
            EventBusUtil.post(new AgentDataRefreshEvent());
        }
    }


    @Override
    public void showRecommendAwardList(PageBean<RecommendAwardBean> bean) {
        onDataLoaded(bean);
        if (bean.getData() != null) {
            list.addAll(bean.getData());
        }
        // On refresh the adapter's data is replaced by this page; otherwise the page is appended,
        // and a null page adds nothing.
        if (refresh) {
            adapter.setNewData(bean.getData());
        } else if (bean.getData() != null) {
            adapter.addData(bean.getData());
        }
        // Any null or empty page sets the empty view, and this includes an empty load-more page.
        if (bean.getData() == null || bean.getData().size() <= 0) {
            adapter.setEmptyView(View.inflate(getActivity(), R.layout.item_empty_view, null));
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecommendAwardEvent(RecommendAwardEvent message){
        // Setting the flag sends the response down the replace path instead of the append path.
        refresh = true;
        onRefresh();

        if ((LoginBean.getInstance() != null) && LoginBean.getInstance().getIs_agent() == 1){
            EventBusUtil.post(new AgentDataRefreshEvent());
        }

    }
}
