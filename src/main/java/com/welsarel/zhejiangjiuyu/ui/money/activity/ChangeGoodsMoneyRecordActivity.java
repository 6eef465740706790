/*
 * Shows a pull-to-refresh, load-more list of finance records for one fixed filter set. initViews,
 * onRefresh and onLoadMore all call requestRecords, which asks the presenter for the next page.
 * Results come back through showFinancePage, which hands paging to the base class and fills the
 * adapter. The adapter is created once and then refreshed. onEmpty shows the no-network view, and
 * the next delivered page hides it again.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BasePageListActivity;
import com.welsarel.zhejiangjiuyu.ui.money.contract.FinanceContract;
import com.welsarel.zhejiangjiuyu.ui.money.presenter.AccountDetailPresenter;
import com.welsarel.zhejiangjiuyu.util.StatusBarUtil;
import com.welsarel.zhejiangjiuyu.model.bean.FinanceBean;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;
import com.welsarel.zhejiangjiuyu.ui.money.adapter.FinanceAdapter;

import java.util.HashMap;
import java.util.Map;

public class ChangeGoodsMoneyRecordActivity extends BasePageListActivity<AccountDetailPresenter>
                                                implements FinanceContract.FinanceView{


    @BindView(R.id.llNoNetwork)
    LinearLayout llNoNetwork;
    @BindView(R.id.mTitleViewArea)
    RelativeLayout mTitleViewArea;
    @BindView(R.id.mEasyRefreshLayout)
    EasyRefreshLayout mEasyRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Null until the first page arrives. Its null state selects between building the list and
     * refreshing it.
     */
    FinanceAdapter adapter = null;
    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected void onRefresh() {
        requestRecords();
    }

    /**
     * The filter values genre 1, status 11 and type 0 are sent unchanged on every request. Only
     * the page number from getNextPage varies, with 15 rows per page.
     */
    public void requestRecords(){
        Map<String, Object> params = new HashMap<>();
        params.put("genre", 1);
        params.put("status", 11);
        params.put("type", 0);

        params.put("page", getNextPage());
        params.put("limit", 15);

        presenter.getAccountDetails(params);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarColorCompat(this, Color.WHITE);
    }

    @Override
    protected void onLoadMore() {
        requestRecords();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_goods_money_record;
    }

    @Override
    protected void initViews() {
        setRefreshLayout(mEasyRefreshLayout);
        requestRecords();
    }

    @OnClick(R.id.mTitleViewArea)
    public void back(){
        finish();
    }

    @Override
    public void onEmpty() {
        llNoNetwork.setVisibility(View.VISIBLE);
    }

    //=====================请求列表===================================
    @Override
    public void showFinancePage(PageBean<FinanceBean> pageBean) {
        llNoNetwork.setVisibility(View.GONE);
        // handlePage runs before the null check, so the base class sees every result, including a
        // null one.
        handlePage(pageBean);
        if(pageBean != null) {
            if (adapter == null) {
                // The first page builds the adapter, layout manager, empty view and footer.
                adapter = new FinanceAdapter(pageBean.getData());
                mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                adapter.setEmptyView(View.inflate(this, R.layout.item_empty_view, null));
                adapter.addFooterView(View.inflate(this, R.layout.view_grey_footer, null));
                mRecyclerView.setAdapter(adapter);
            } else {
                // isRefreshing comes from the base class and tells the adapter whether to replace
                // the list or append the new page.
                adapter.refreshData(pageBean.getData(), isRefreshing);
            }
        }
    }
}
