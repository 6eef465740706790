/*
 * Shows a paged list of orders that are requested with the status filter set to 0, and reloads it
 * on pull-to-refresh, load-more, a retry tap or an order-state event. Each load goes through
 * loadOrders, which sends the next page number to the injected presenter. The presenter answers
 * through showOrderList. That method flattens every order into one header row (show type 1), one
 * middle row per item child or per childless item (show type 2), and one footer row (show type 3).
 * The base class's refresh flag then decides whether those rows replace the adapter's data or are
 * appended to it.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.event.OrderStateChangeEvent;
import com.welsarel.zhejiangjiuyu.base.fragment.BaseNewRefreshFragment;
import com.welsarel.zhejiangjiuyu.model.bean.OrderItemBean;
import com.welsarel.zhejiangjiuyu.model.bean.OrderItemBottomModel;
import com.welsarel.zhejiangjiuyu.model.bean.OrderItemMiddleModel;
import com.welsarel.zhejiangjiuyu.model.bean.OrderItemModel;
import com.welsarel.zhejiangjiuyu.model.bean.OrderItemTopModel;
import com.welsarel.zhejiangjiuyu.model.bean.OrderListBean;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract.OrderInfoContract;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.OrderDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.adpater.OrderItemAdapter;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter.OrderInfoPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 已关闭的订单列表
 */
public class CloseDeliverFragment extends BaseNewRefreshFragment<OrderInfoPresenter> implements OrderInfoContract.DeliverOrderView {

    /**
     * Made visible by onEmpty and hidden again as soon as a page arrives in showOrderList.
     */
    @BindView(R.id.ll_no_network_area)
    LinearLayout mNoNetWorkArea;
    @BindView(R.id.rl_common)
    RecyclerView mRlCommon;
    @BindView(R.id.easy_rl)
    EasyRefreshLayout mEasyRl;

    /**
     * Request key for the order status filter; loadOrders always pairs it with 0.
     */
    private final String TYPE = "status";
    private OrderItemAdapter orderAdapter;
    /**
     * Created in loadData and passed to the adapter. showOrderList then swaps in a new list for
     * every page, so onRefresh's clear acts on the most recent page's list.
     */
    List<OrderItemModel> orderItems = null;

    @Override
    protected void setupComponent() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_refresh_list;
    }

    /**
     * The list must exist before initAdapter builds the adapter from it. initAdapter also fires
     * the first request, so this order of steps is required.
     */
    @Override
    protected void loadData() {
        orderItems = new ArrayList<>();
        setRefreshLayout(mEasyRl);
        initAdapter();
    }

    /**
     * Rows are cleared and the adapter notified before the request goes out, so the old page is
     * not shown while the new one loads; the page number itself comes from getNextPage.
     */
    @Override
    protected void onRefresh() {
        orderItems.clear();
        orderAdapter.notifyDataSetChanged();
        loadOrders(false);
    }

    @Override
    protected void onLoadMore() {
        loadOrders(false);
    }

    /**
     * Example: an order whose item A has stock 3 and two children, and whose item B has stock 1
     * and no children, yields five rows: the header, two middle rows for A's children, one for B,
     * and a footer with sumStock 4.
     */
    @Override
    public void showOrderList(PageBean pageBean) {
        mNoNetWorkArea.setVisibility(View.GONE);
        onDataLoaded(pageBean);

        orderItems = new ArrayList<>();
        List<OrderListBean> orderInfos = pageBean.getData();
        if (orderInfos != null && orderInfos.size() > 0) {
            for (OrderListBean orderInfo : orderInfos) {
                OrderItemModel modelHeader = new OrderItemModel();
                OrderItemTopModel headerData = new OrderItemTopModel();
                headerData.setOrderState(orderInfo.getStatus());
                headerData.setUserName(orderInfo.getName());
                headerData.setSendType(orderInfo.getIs_send());
                headerData.setGoodBean(orderInfo);
                headerData.setCreateTime(orderInfo.getCreate_time());

                modelHeader.setShowType(1);
                modelHeader.setData(headerData);
                orderItems.add(modelHeader);

                // Sums the stock of each item, not of its children, and restarts at zero for every
                // order.
                int stockSum = 0;
                List<OrderItemBean> orderItemBeans = orderInfo.getNormlist().getItem();
                if (orderItemBeans != null && orderItemBeans.size() > 0) {
                    for (OrderItemBean orderItemBean : orderItemBeans) {
                        stockSum += orderItemBean.getStock();
                        List<OrderItemBean.ChildBean> childBeans = orderItemBean.getChild();
                        if (childBeans != null && childBeans.size() > 0) {
                            for (OrderItemBean.ChildBean childBean : childBeans) {
                                OrderItemModel modelItem = new OrderItemModel();
                                OrderItemMiddleModel itemData = new OrderItemMiddleModel();
                                // Commas in the attribute name become slashes, so "red,XL" is
                                // shown as "red/XL".
                                itemData.setComposer_attr_name(childBean.getComposer_attr_name().replace(",", "/"));
                                itemData.setComposer_attr_stock(childBean.getStock());
                                itemData.setItemlistBean(orderItemBean);
                                itemData.setGoodBean(orderInfo);

                                modelItem.setShowType(2);
                                modelItem.setData(itemData);
                                orderItems.add(modelItem);
                            }
                        } else {
                            // An item without children still gets one middle row, but with no
                            // attribute name or attribute stock set.
                            OrderItemModel modelOnly = new OrderItemModel();
                            OrderItemMiddleModel onlyData = new OrderItemMiddleModel();
                            onlyData.setItemlistBean(orderItemBean);
                            onlyData.setGoodBean(orderInfo);

                            modelOnly.setShowType(2);
                            modelOnly.setData(onlyData);
                            orderItems.add(modelOnly);
                        }
                    }
                }
                OrderItemModel modelFooter = new OrderItemModel();
                OrderItemBottomModel footerData = new OrderItemBottomModel();
                footerData.setOrderState(orderInfo.getStatus());
                footerData.setGoodBean(orderInfo);
                footerData.setSumStock(stockSum);

                modelFooter.setShowType(3);
                modelFooter.setData(footerData);
                orderItems.add(modelFooter);
            }
            // refresh is inherited state: when set, the page replaces what the adapter holds;
            // otherwise the rows are appended after the earlier pages.
            if (refresh) {
                orderAdapter.setNewData(orderItems);
            } else {
                orderAdapter.addData(orderItems);
            }
        } else {
            // A null or empty page sets the empty view; with refresh set it also clears the rows
            // already in the adapter.
            View emptyView = View.inflate(CloseDeliverFragment.this.getActivity(), R.layout.item_empty_view, null);
            orderAdapter.setEmptyView(emptyView);
            if (refresh) {
                orderAdapter.setNewData(orderItems);
            }
        }
    }

    @Override
    public void onEmpty() {
        mNoNetWorkArea.setVisibility(View.VISIBLE);
    }

    /**
     * Retries with the same parameters as a normal load, without a progress indicator.
     */
    @OnClick
    public void netReload() {
        loadOrders(false);
    }

    /**
     * Every request carries status 0 and the page from getNextPage; showProgress is handed
     * straight to the presenter.
     */
    private void loadOrders(boolean showProgress) {
        Map<String, Object> params = new HashMap<>();
        params.put(TYPE, 0);
        params.put("page", getNextPage());
        presenter.loadOrderInfo(params, showProgress);
    }

    /**
     * Runs on the main thread because it starts a request and touches UI-bound state. It loads the
     * next page without clearing the rows first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderStateChange(OrderStateChangeEvent event) {
        loadOrders(false);
    }

    /**
     * Wires the RecyclerView to a vertical list and the adapter, then starts the first load with a
     * progress indicator, the only call that passes true.
     */
    private void initAdapter() {
        orderAdapter = new OrderItemAdapter(orderItems);
        mRlCommon.setLayoutManager(new LinearLayoutManager(CloseDeliverFragment.this.getActivity()));
        mRlCommon.setAdapter(orderAdapter);
        orderAdapter.setClickListener(new OrderItemAdapter.OnOrderItemClickListener() {
            // Opens the detail screen for the tapped order by its uuid, passing 2 as the second
            // argument.
            @Override
            public void onGoodsClick(OrderListBean goodsBean) {
                // 跳转订单详情页
                OrderDetailActivity.start(CloseDeliverFragment.this.getActivity(),
                        goodsBean.getUuid(), 2);
            }

            // Button taps on rows are ignored in this list.
            @Override
            public void onButtonClick(int id, OrderListBean goodsBean, long expressCount) {

            }
        });
        loadOrders(true);
    }
}
