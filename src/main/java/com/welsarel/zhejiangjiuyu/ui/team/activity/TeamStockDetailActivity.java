/*
 * Paged list of one user's stock details, filtered by a type chosen from a popup opened by a
 * toolbar menu item. initViews reads the target uid from the intent, titles the page as the user's
 * own stock or another user's, wires pull-to-refresh and loads the first page. Each response
 * arrives in showStockDetails, which hands paging to the base class, rebuilds the filter options
 * and either builds the adapter or refreshes it. Choosing a filter stores its type and calls
 * reload, and every request carries type, page, limit and uid.
 */
package com.welsarel.zhejiangjiuyu.ui.team.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BasePagerListActivity;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.PagerBean;
import com.welsarel.zhejiangjiuyu.model.bean.SelectBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamStockDetailBean;
import com.welsarel.zhejiangjiuyu.ui.team.adapter.TeamStockDetailAdapter;
import com.welsarel.zhejiangjiuyu.ui.team.contract.TeamStockContract;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.TeamStockPresenter;
import com.welsarel.zhejiangjiuyu.widget.EmptyRecyclerView;
import com.welsarel.zhejiangjiuyu.widget.DaySelectPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamStockDetailActivity extends BasePagerListActivity<TeamStockPresenter> implements TeamStockContract.View2 {

    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.easy_layout)
    EasyRefreshLayout mEasyRefreshLayout;
    @BindView(R.id.rv_list)
    EmptyRecyclerView mRecyclerView;

    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;

    TeamStockDetailAdapter adapter;

    /**
     * Built on the first menu tap and reused; it keeps a reference to filterItems, which is
     * refilled in place rather than reassigned.
     */
    DaySelectPopup filterPopup = null;
    List<SelectBean> filterItems = new ArrayList<>();
    /**
     * Filter type sent as the type parameter; it stays 0 until the user picks an entry.
     */
    Integer selectedType = 0;
    /**
     * Whose stock is shown; it is compared with the logged-in uid to choose the title.
     */
    long uid;

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_detail;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        // The intent must carry extras, or getExtras returns null and this throws; a missing uid
        // key reads as 0.
        uid = bundle.getLong("uid");
        if (LoginBean.getInstance().getUid() == uid) {
            initToolbar(mToolBar, getString(R.string.my_stock_detail_title), true);
        } else {
            initToolbar(mToolBar, getString(R.string.ta_stock_detail_title), true);
        }
        setRefreshLayout(mEasyRefreshLayout);
        requestStockData(true);
    }

    @Override
    public void showStockDetails(PagerBean<TeamStockDetailBean> dataBean) {
        // Any response hides the no-network panel that onEmpty shows.
        llNoNetwork.setVisibility(View.GONE);
        handlePager(dataBean);

        if (dataBean != null) {
            filterItems.clear();
            // Each response supplies the filter options, replacing the previous set.
            filterItems.addAll(dataBean.getSelect_data());

            // Re-applies the current selection to the fresh options; e.g. selectedType 3 flags
            // only entries whose type is 3.
            for (SelectBean bean : filterItems) {
                if (bean.getType() == selectedType) {
                    bean.setSelected(1);
                }else{
                    bean.setSelected(0);
                }
            }

            // The adapter, empty view and grey footer are set up once, on the first non-null
            // response. Later responses only update the count and pass the data, with
            // isRefreshing, to refreshData.
            if (adapter == null) {
                adapter = new TeamStockDetailAdapter(this, dataBean.getData(), dataBean.getCount());
                mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                View nullDataView = View.inflate(this, R.layout.item_empty_view, null);
                adapter.setEmptyView(nullDataView);
                View footerView = View.inflate(this, R.layout.view_grey_footer, null);
                adapter.addFooterView(footerView);
                mRecyclerView.setAdapter(adapter);
            } else {
                adapter.setCount(dataBean.getCount());
                adapter.refreshData(dataBean.getData(), isRefreshing);
            }
        }
    }

    @Override
    public void onEmpty() {
        llNoNetwork.setVisibility(View.VISIBLE);
    }

    /**
     * Retry from the no-network panel requests with refresh true, the same flag the first load
     * uses.
     */
    @OnClick(R.id.tv_retry)
    public void onViewClicked() {
        requestStockData(true);
    }

    @Override
    protected void onRefresh() {
        requestStockData(false);
    }

    @Override
    protected void onLoadMore() {
        requestStockData(false);
    }

    public void requestStockData(boolean refresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", selectedType);
        // The page number comes from the base class; the limit is fixed at 15 items per request.
        map.put("page", getNextPage());
        map.put("limit", 15);
        map.put("uid", uid);
        presenter.loadTeamStockDetailList(map, refresh);
    }


    private void showFilterPopup() {
        // No popup opens until a response has supplied filter options.
        if (this.filterItems != null && this.filterItems.size() > 0) {
            if (filterPopup == null) {
                filterPopup = new DaySelectPopup(this, this.filterItems);
                filterPopup.setOnDaySelectListener(new DaySelectPopup.DaySelectListener() {
                    @Override
                    public void onDaySelected(int position) {
                        //记录所选类型，刷新数据
                        filterPopup.dismiss();
                        // Flags the entries whose type equals the picked one, then stores that
                        // type before reload so the next request carries it.
                        SelectBean obj = filterItems.get(position);
                        for (SelectBean bean : filterItems) {
                            if (bean.getType() == obj.getType()) {
                                bean.setSelected(1);
                            } else {
                                bean.setSelected(0);
                            }
                        }
                        selectedType = obj.getType();
                        reload();
                    }

                    @Override
                    public void onAllClick() {
                    }
                });
            }

            // The popup is anchored to the toolbar and given the current options list.
            filterPopup.show(mToolBar, filterItems);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        // The shared add menu is reused with a stock-filter icon, and its item opens the filter
        // popup.
        menu.findItem(R.id.menu_add).setIcon(getResources().getDrawable(R.drawable.icon_repertory_choose));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item selection returns true, marking it handled.
        switch (item.getItemId()){
            case R.id.menu_add:
                this.showFilterPopup();
                break;
        }
        return true;
    }
}
