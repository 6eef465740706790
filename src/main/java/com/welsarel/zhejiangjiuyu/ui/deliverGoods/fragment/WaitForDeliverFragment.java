/*
 * Shows orders waiting to be delivered in a RecyclerView with pull-to-refresh and load-more.
 * loadData sets up the cache and the adapter, and the adapter setup requests the first page. The
 * presenter answers through showOrderList, which flattens each order into a header row, one middle
 * row per item or item variant, and a footer row, then replaces or appends the adapter data
 * depending on the inherited refresh flag. Row buttons open cancel, reject or revoke-cancel
 * dialogs, and their confirmations send maps keyed by the order uuid to the presenter.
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
import com.welsarel.zhejiangjiuyu.base.fragment.BaseNewRefreshFragment;
import com.welsarel.zhejiangjiuyu.util.ACache;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.model.bean.DeliverGoodBean;
import com.welsarel.zhejiangjiuyu.model.bean.OrderItemBean;
import com.welsarel.zhejiangjiuyu.model.bean.OrderItemBottomModel;
import com.welsarel.zhejiangjiuyu.model.bean.OrderItemMiddleModel;
import com.welsarel.zhejiangjiuyu.model.bean.OrderItemModel;
import com.welsarel.zhejiangjiuyu.model.bean.OrderItemTopModel;
import com.welsarel.zhejiangjiuyu.model.bean.OrderListBean;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract.OrderListContract;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.OrderDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.adpater.OrderItemAdapter;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter.OrderListPresenter;
import com.welsarel.zhejiangjiuyu.widget.dialog.CommonDialog;
import com.welsarel.zhejiangjiuyu.widget.dialog.OrderCancelDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * Desc:待发货订单列表
 */
public class WaitForDeliverFragment extends BaseNewRefreshFragment<OrderListPresenter> implements OrderListContract.View{

    /**
     * These three views are filled in by WaitForDeliverFragmentUnbinder and set back to null by
     * its unbind, so they are usable only between bind and unbind.
     */
    @BindView(R.id.rl_common)
    RecyclerView mRlCommon;
    @BindView(R.id.easy_rl)
    EasyRefreshLayout mEasyRl;
    @BindView(R.id.ll_no_network)
    LinearLayout mNoNetWorkArea;
    /**
     * Created in setupAdapter; onRefresh, refreshOrders and showOrderList all assume it already
     * exists.
     */
    private OrderItemAdapter orderAdapter;
    /**
     * Used as the request key for the status filter, which loadOrders always sets to 1.
     */
    private final String TYPE = "status";
    private final String uuidKey = "uuid";
    /**
     * Holds the rows built by the last showOrderList call; each call replaces it with a new list
     * rather than clearing the old one.
     */
    List<OrderItemModel> orderItems = null;
    /**
     * Opened in loadData; the cancel dialog reads its choices from it.
     */
    ACache dataCache = null;

    /**
     * Asks the fragment component to inject this fragment, which is how the presenter used by
     * loadOrders and the cancel helpers is supplied.
     */
    @Override
    protected void setupComponent() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_refresh_list;
    }

    /**
     * The order matters: the cache and the list must exist before setupAdapter builds the adapter
     * on orderItems, and setupAdapter ends by requesting the first page.
     */
    @Override
    protected void loadData() {
        dataCache = ACache.get(mContext);
        orderItems = new ArrayList<>();
        setRefreshLayout(mEasyRl);
        setupAdapter();
    }

    /**
     * Clears the rows on screen at once so stale orders are not shown while the new page loads.
     */
    @Override
    protected void onRefresh() {
        orderAdapter.getData().clear();
        orderAdapter.notifyDataSetChanged();
        loadOrders(false);
    }

    /**
     * Requests the next page; showOrderList later appends it because refresh is then false.
     */
    @Override
    protected void onLoadMore() {
        loadOrders(false);
    }

    /**
     * Hides the no-network area and calls onDataLoaded before building rows. Example: an order
     * with item A (stock 2, three children) and item B (stock 5, no children) yields 1 header, 3
     * variant rows, 1 row for B and 1 footer, 6 rows in all, with sumStock 7.
     */
    @Override
    public void showOrderList(PageBean orders) {
        mNoNetWorkArea.setVisibility(View.GONE);
        onDataLoaded(orders);
        // A fresh list per response, so appending a page never re-adds rows from earlier pages.
        orderItems = new ArrayList<>();
        List<OrderListBean> data = orders.getData();
        if (data != null && data.size() > 0) {
            for (OrderListBean order : data) {
                OrderItemModel itemOrder = new OrderItemModel();
                OrderItemTopModel topModel = new OrderItemTopModel();
                topModel.setOrderState(order.getStatus());
                topModel.setUserName(order.getName());
                topModel.setSendType(order.getIs_send());
                topModel.setGoodBean(order);
                topModel.setCreateTime(order.getCreate_time());
                // Show types 1, 2 and 3 mark header, middle and footer rows; OrderItemAdapter
                // picks each row's layout by this value.
                itemOrder.setShowType(1);
                itemOrder.setData(topModel);
                orderItems.add(itemOrder);
                // Calls getItem on the normlist object of every order.
                List<OrderItemBean> itemList = order.getNormlist().getItem();
                // Counts only each item's own stock; child stocks are shown per variant row but
                // are not added to this total.
                int sumStock = 0;
                if (itemList != null && itemList.size() > 0) {
                    for (OrderItemBean bean : itemList) {
                        sumStock += bean.getStock();
                        // An item with children gets one middle row per child and none for itself;
                        // an item without children gets a single middle row.
                        if (bean.getChild() != null && bean.getChild().size() > 0) {
                            for (OrderItemBean.ChildBean childBean : bean.getChild()) {
                                OrderItemModel itemChild = new OrderItemModel();
                                OrderItemMiddleModel middleModel = new OrderItemMiddleModel();
                                // Commas in the variant's attribute names become slashes for
                                // display, so "red,XL" is shown as "red/XL".
                                middleModel.setComposer_attr_name(childBean.getComposer_attr_name().replace(",", "/"));
                                middleModel.setComposer_attr_stock(childBean.getStock());
                                middleModel.setItemlistBean(bean);
                                middleModel.setGoodBean(order);
                                itemChild.setShowType(2);
                                itemChild.setData(middleModel);
                                orderItems.add(itemChild);
                            }
                        } else {
                            OrderItemModel itemMiddle = new OrderItemModel();
                            OrderItemMiddleModel middleModel = new OrderItemMiddleModel();
                            middleModel.setItemlistBean(bean);
                            middleModel.setGoodBean(order);
                            itemMiddle.setShowType(2);
                            itemMiddle.setData(middleModel);
                            orderItems.add(itemMiddle);
                        }
                    }
                }
                // The footer closes each order's group of rows and carries the stock total counted
                // above.
                OrderItemModel itemBottom = new OrderItemModel();
                OrderItemBottomModel bottomModel = new OrderItemBottomModel();
                bottomModel.setOrderState(order.getStatus());
                bottomModel.setGoodBean(order);
                bottomModel.setSumStock(sumStock);
                itemBottom.setShowType(3);
                itemBottom.setData(bottomModel);
                orderItems.add(itemBottom);
            }
            // A refresh replaces the whole list; otherwise the page is appended after the rows
            // already shown.
            if (refresh) {
                orderAdapter.setNewData(orderItems);
            } else {
                orderAdapter.addData(orderItems);
            }
        } else {
            // An empty or null page only sets the empty view; rows already in the adapter are left
            // untouched.
            orderAdapter.setEmptyView(View.inflate(getContext(), R.layout.item_empty_view, null));
        }
    }

    /**
     * Shows the message centred, then calls refresh() so the refresh state can be reset after the
     * failure.
     */
    @Override
    public void showErrorMessage(String message) {
        ToastUtil.showCenterToast(message);
        refresh();
    }

    /**
     * The reason is ignored; only refresh() is called.
     */
    @Override
    public void onRequestFailed(String reason) {
        refresh();
    }

    /**
     * Shows the no-network area; a later successful showOrderList hides it again.
     */
    @Override
    public void onEmpty() {
        mNoNetWorkArea.setVisibility(View.VISIBLE);
    }

    /**
     * Bound to the reload button in the no-network area by WaitForDeliverFragmentUnbinder.
     */
    @OnClick(R.id.btn_reload)
    public void netReload() {
        loadOrders(false);
    }

    /**
     * Wires the list, the order button and goods clicks, and the reject-reason click, then
     * triggers the first load, so this must run after loadData has created orderItems and
     * dataCache.
     */
    private void setupAdapter() {
        orderAdapter = new OrderItemAdapter(orderItems);
        mRlCommon.setLayoutManager(new LinearLayoutManager(getContext()));
        mRlCommon.setAdapter(orderAdapter);
        orderAdapter.setClickListener(new OrderItemAdapter.OnOrderItemClickListener() {
            @Override
            public void onButtonClick(int which, final OrderListBean order, long type) {
                // Cancel choices come from the cache as one comma-separated string, for example
                // "a,b,c" gives three options; if nothing is cached under that key, no dialog is
                // shown.
                if (R.id.tv_cancel_order == which) {//取消订单
                    String option = dataCache.getAsString("order_cancel_options");
                    if (option != null) {
                        String[] options = option.split(",");
                        final OrderCancelDialog cancelDialog = new OrderCancelDialog(mContext, R.layout.dialog_confirm_cancel, options);
                        cancelDialog.setCancelable(true);
                        cancelDialog.setListener(new OrderCancelDialog.OrderCancelListener() {
                            @Override
                            public void onCancel() {
                                if (cancelDialog != null) {
                                    cancelDialog.dismiss();
                                }
                            }

                            @Override
                            public void onConfirm(String reason) {
                                // Type 9 sends a reject request with the reason and type 1 a
                                // cancel request with the reason; for any other type the dialog
                                // just closes.
                                if (9 == type) {
                                    applyRejectWithReason(order.getUuid(), reason);
                                } else if (1 == type) {
                                    cancelOrderWithReason(order.getUuid(), reason);
                                }
                                cancelDialog.dismiss();
                            }
                        });
                        cancelDialog.show();
                    }
                } else if (R.id.tv_see_logistics == which) {//查看物流

                } else if (R.id.tv_cancel_revoke == which) {//撤销取消订单
                    // Revoking a cancel asks for confirmation in a dialog that cannot be dismissed
                    // by back or outside taps, only by its two buttons.
                    final CommonDialog commonDialog = new CommonDialog(mContext, R.layout.dialog_bg_white);
                    commonDialog.setCancelable(false);
                    commonDialog.setTextViewText(R.id.tv_dialog_title, getString(R.string.cancel_revoke_str));
                    commonDialog.setTextViewText(R.id.tv_dialog_describe, getString(R.string.order_cancel_revoke_str));
                    commonDialog.setViewClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (commonDialog != null) {
                                commonDialog.dismiss();
                            }
                        }
                    });
                    commonDialog.setViewClickListener(R.id.btn_dialog_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends the uuid with cancel set to "1" to the same presenter call
                            // used for cancelling with a reason.
                            cancelOrderByUuid(order.getUuid());
                            commonDialog.dismiss();
                        }
                    });
                    commonDialog.show();
                }
            }

            // Opens the order detail screen for this uuid, passing 2 as the extra argument.
            @Override
            public void onGoodsClick(OrderListBean order) {
                OrderDetailActivity.start(getContext(), order.getUuid(), 2);
            }
        });
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_reject_reason:
                        // The dialog is shown only when the row's reject text is non-empty by
                        // StringUtil.isNull; it has only a confirm button, which closes it.
                        if (!StringUtil.isNull(((DeliverGoodBean) adapter.getData().get(position)).getReject())) {
                            final CommonDialog commonDialog = new CommonDialog(mContext, R.layout.dialog_bg_white, false, R.id.ll_dialog_cancel);
                            commonDialog.setCancelable(false);
                            commonDialog.setTextViewText(R.id.tv_dialog_title, getString(R.string.reject_reason));
                            commonDialog.findViewById(R.id.view_line_center).setVisibility(View.GONE);
                            commonDialog.setTextViewText(R.id.tv_dialog_describe, ((DeliverGoodBean) adapter.getData().get(position)).getReject());
                            commonDialog.setViewClickListener(R.id.btn_dialog_confirm, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    commonDialog.dismiss();
                                }
                            });
                            commonDialog.show();
                        }
                        break;
                }
            }
        });
        // The first load passes true for isClear, while the refresh, load-more and reload paths
        // pass false.
        loadOrders(true);
    }

    /**
     * Each request asks for status 1 and the page number from getNextPage, and hands isClear on to
     * the presenter.
     */
    private void loadOrders(boolean isClear) {
        Map<String, Object> map = new HashMap<>();
        map.put(TYPE, 1);
        map.put("page", getNextPage());
        presenter.loadOrderInfo(map, isClear);
    }

    /**
     * Cancel with a user-chosen reason, sent through cancelOrderHold.
     */
    private void cancelOrderWithReason(String orderID, String reason) {
        Map<String, Object> map = new HashMap<>();
        map.put(uuidKey, orderID);
        map.put("reason", reason);
        presenter.cancelOrderHold(map);
    }

    /**
     * Reject with a reason, sent through cancelWaitHandleOrder instead of cancelOrderHold.
     */
    private void applyRejectWithReason(String orderID, String reason) {
        Map<String, Object> map = new HashMap<>();
        map.put(uuidKey, orderID);
        map.put("reason", reason);
        presenter.cancelWaitHandleOrder(map);
    }

    /**
     * Revokes a cancel: the map carries only the uuid and cancel "1", with no reason.
     */
    private void cancelOrderByUuid(String orderID) {
        Map<String, Object> map = new HashMap<>();
        map.put(uuidKey, orderID);
        map.put("cancel", "1");
        presenter.cancelOrderHold(map);
    }

    /**
     * Sets refresh first so the coming showOrderList replaces rows instead of appending them, then
     * clears the screen and reloads.
     */
    public void refreshOrders() {
        refresh = true;
        orderAdapter.getData().clear();
        orderAdapter.notifyDataSetChanged();
        loadOrders(false);
    }
}
