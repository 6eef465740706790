/*
 * Shows a paged list of offline orders, ten per request, flattened into one list: each order
 * becomes a header row followed by one row per item. Paging and refresh state come from
 * BasePageListActivity. loadOrders asks the presenter for the next page, and showOfflineOrders
 * appends the result to orderItems, the same list the adapter displays. When fromSource carries
 * the "SUCCESS_FROM" marker, leaving this screen also opens HomeActivity.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BasePageListActivity;
import com.welsarel.zhejiangjiuyu.model.bean.OfflineDeliverGoodsTopBean;
import com.welsarel.zhejiangjiuyu.model.bean.OfflineOrderListBean;
import com.welsarel.zhejiangjiuyu.model.bean.OrderItemModel;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.adpater.OfflineDeliverGoodsListAdapter;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract.OfflineOrderContract;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter.OfflineOrderPresenter;
import com.welsarel.zhejiangjiuyu.ui.main.activity.HomeActivity;
import com.welsarel.zhejiangjiuyu.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OfflineDeliverGoodsListActivity extends BasePageListActivity<OfflineOrderPresenter> implements OfflineOrderContract.OfflineDeliverGoodsListView {

    @BindView(R.id.easy_rl)
    EasyRefreshLayout easyRl;
    @BindView(R.id.rl_common)
    RecyclerView rlCommon;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;

    OfflineDeliverGoodsListAdapter adapter;
    /**
     * Shared with the adapter once it exists, so appending here and notifying is enough to show
     * new rows.
     */
    List<OrderItemModel> orderItems = null;

    /**
     * Holds the "SUCCESS_FROM" extra. Only that exact value makes leaving this screen open
     * HomeActivity.
     */
    String fromSource;

    @Override
    public void onEmpty() {
        // Shows the no-network panel, which the next delivered page hides again.
        llNoNetwork.setVisibility(View.VISIBLE);
    }

    @OnClick
    public void onViewClicked() {
        // Retries from the no-network panel with the loading indicator on.
        loadOrders(true);
    }

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @OnClick
    public void onBack() {
        if ("SUCCESS_FROM".equals(fromSource)) {
            startActivity(new Intent(this, HomeActivity.class));
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        if ("SUCCESS_FROM".equals(fromSource)) {
            startActivity(new Intent(this, HomeActivity.class));
        }
        super.onBackPressed();
    }

    @Override
    protected void onRefresh() {
        // Rows are cleared and the adapter is told before reloading, so the refreshed page is not
        // appended after stale rows.
        orderItems.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        loadOrders(false);
    }

    @Override
    protected void onLoadMore() {
        loadOrders(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_offline_deliver_goods_list;
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarColorCompat(this, Color.WHITE);
    }

    @Override
    protected void initViews() {
        setRefreshLayout(easyRl);
        fromSource = getIntent().getStringExtra("SUCCESS_FROM");
        orderItems = new ArrayList<>();
        loadOrders(true);
    }

    private void loadOrders(boolean isShowLoading) {
        Map<String, Object> params = new HashMap<>();
        // Ten orders per request. The page number comes from the base class's paging state.
        params.put("limit", 10);
        params.put("page", getNextPage());
        presenter.loadOfflineOrders(params, isShowLoading);
    }

    /**
     * Stores fromSource under the key "SUCCESS_FROM". Passing that same string marks the screen so
     * that leaving it opens HomeActivity.
     */
    public static void start(Context context, String fromSource) {
        Intent intent = new Intent(context, OfflineDeliverGoodsListActivity.class);
        intent.putExtra("SUCCESS_FROM", fromSource);
        context.startActivity(intent);
    }

    @Override
    public void showOfflineOrders(PageBean<OfflineOrderListBean> data) {
        llNoNetwork.setVisibility(View.GONE);
        handlePage(data);
        List<OfflineOrderListBean> mOfflineOrderListBeans = data.getData();

        // Two orders with three items and one item add 1+3+1+1 = 6 rows. Show types 1 and 2 tell
        // header rows from item rows.
        if (mOfflineOrderListBeans != null && mOfflineOrderListBeans.size() > 0) {
            for (int i = 0; i < mOfflineOrderListBeans.size(); i++) {
                OrderItemModel orderItemModel = new OrderItemModel();
                OfflineDeliverGoodsTopBean mOfflineDeliverGoodsTopBean = new OfflineDeliverGoodsTopBean();
                // Header rows copy the user's avatar, name and group title plus the order time, so
                // getUser must not be null.
                mOfflineDeliverGoodsTopBean.setAvatar(mOfflineOrderListBeans.get(i).getUser().getAvatar());
                mOfflineDeliverGoodsTopBean.setCreate_time(mOfflineOrderListBeans.get(i).getCreate_time());
                mOfflineDeliverGoodsTopBean.setGroup_title(mOfflineOrderListBeans.get(i).getUser().getGroup_title());
                mOfflineDeliverGoodsTopBean.setName(mOfflineOrderListBeans.get(i).getUser().getName());

                orderItemModel.setShowType(1);
                orderItemModel.setData(mOfflineDeliverGoodsTopBean);
                orderItems.add(orderItemModel);

                if (mOfflineOrderListBeans.get(i).getItemlist() != null && mOfflineOrderListBeans.get(i).getItemlist().size() > 0) {
                    for (int j = 0; j < mOfflineOrderListBeans.get(i).getItemlist().size(); j++) {
                        OrderItemModel orderItemChidModel = new OrderItemModel();
                        OfflineOrderListBean.ItemBean itemBean =
                                mOfflineOrderListBeans.get(i).getItemlist().get(j);

                        orderItemChidModel.setShowType(2);
                        orderItemChidModel.setData(itemBean);
                        orderItems.add(orderItemChidModel);
                    }
                }
            }
        }

        // The adapter, layout manager, empty view and footer are set up on the first result only.
        // Later results reset the data while refreshing or otherwise just notify, since orderItems
        // already holds the new rows.
        if (adapter == null) {
            adapter = new OfflineDeliverGoodsListAdapter(orderItems);
            rlCommon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            adapter.setEmptyView(View.inflate(this, R.layout.item_empty_view, null));
            adapter.addFooterView(View.inflate(this, R.layout.view_grey_footer, null));
            rlCommon.setAdapter(adapter);
        } else {
            if (isRefreshing) {
                adapter.setNewData(orderItems);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
