/*
 * Searches orders by keyword and shows each returned order in one RecyclerView as a header row,
 * then one row per goods item or per child of an item, then a footer row with the summed stock. A
 * search, refresh, load-more, finished cancel or revoke, or an OrderStateChangeEvent each ends in
 * presenter.loadOrderInfo or reload. The presenter answers through showOrders, onCancelFinished or
 * onRevokeFinished. The last accepted keyword is kept in a field, so later pages reuse the same
 * query. Row buttons open a logistics screen, a cancel-reason dialog or a revoke-cancel
 * confirmation, and each dialog's confirm calls one of the presenter's order actions.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.commonlibrary.util.KeyboardUtils;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BasePageListActivity;
import com.welsarel.zhejiangjiuyu.event.OrderStateChangeEvent;
import com.welsarel.zhejiangjiuyu.model.bean.OrderDetailBean;
import com.welsarel.zhejiangjiuyu.model.bean.OrderItemBean;
import com.welsarel.zhejiangjiuyu.model.bean.OrderItemBottomModel;
import com.welsarel.zhejiangjiuyu.model.bean.OrderItemMiddleModel;
import com.welsarel.zhejiangjiuyu.model.bean.OrderItemModel;
import com.welsarel.zhejiangjiuyu.model.bean.OrderItemTopModel;
import com.welsarel.zhejiangjiuyu.model.bean.OrderListBean;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.adpater.OrderItemAdapter;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract.OrderHoldContract;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter.OrderHoldPresenter;
import com.welsarel.zhejiangjiuyu.util.ACache;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.StatusBarUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.widget.ClearEditText;
import com.welsarel.zhejiangjiuyu.widget.dialog.CommonDialog;
import com.welsarel.zhejiangjiuyu.widget.dialog.OrderCancelDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeliverGoodsListSearchActivity extends BasePageListActivity<OrderHoldPresenter> implements OrderHoldContract.DeliverGoodsListView {

    @BindView(R.id.et_keyword)
    ClearEditText etKeyword;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rl_common)
    RecyclerView rlCommon;

    @BindView(R.id.easy)
    EasyRefreshLayout mEasyRl;

    /**
     * Last keyword accepted by search. onRefresh and onLoadMore send it again, so paging stays on
     * the same query. It is null until the first non-empty search.
     */
    private String keyword;
    private OrderItemAdapter adapter;
    /**
     * Rebuilt as a new list on every showOrders call. The list handed to the adapter in initViews
     * is only the first, empty one; later lists reach the adapter through setNewData or addData.
     */
    List<OrderItemModel> models = null;
    /**
     * Read by the cancel button for the comma-separated reasons stored under order_cancel_options.
     */
    ACache cache = null;

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarColorCompat(this, Color.WHITE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list_search;
    }

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected void initViews() {
        // Touching the list hides the keyboard. Returning false leaves the touch to the
        // RecyclerView, so scrolling and row clicks still work.
        rlCommon.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                KeyboardUtils.hideSoftInput(DeliverGoodsListSearchActivity.this);
                return false;
            }
        });
        // Registration here pairs with the unregister in onDestroy, so onOrderStateChange only
        // fires while the activity exists.
        EventBusUtil.register(this);
        setRefreshLayout(mEasyRl);
        models = new ArrayList<>();
        // Pull-to-refresh is off, so the first page only loads when search is called.
        mEasyRl.setEnablePullToRefresh(false);
        cache = ACache.get(activity);
        etKeyword.setHint("请输入订单、收件人姓名或手机号进行搜索");

        // The adapter keeps this first list; showOrders later swaps or extends its data instead of
        // creating a new adapter.
        adapter = new OrderItemAdapter(models);

        rlCommon.setLayoutManager(new LinearLayoutManager(this));
        rlCommon.setAdapter(adapter);

        adapter.setClickListener(new OrderItemAdapter.OnOrderItemClickListener() {
                    @Override
                    public void onButtonClick(int viewId, final OrderListBean order, long buttonType) {
                        // Logistics button. Button type 3, or an order whose is_explode is 1,
                        // opens DeliverPartGoodsActivity for the order's uuid. Any other case
                        // builds an OrderDetailBean from this row and opens ExpressListActivity
                        // with it.
                        if (R.id.tv_see_logistics == viewId) {
                            if (3 == buttonType || 1 == order.getIs_explode()) {
                                Intent intent = new Intent(DeliverGoodsListSearchActivity.this, DeliverPartGoodsActivity.class);
                                intent.putExtra("uuid", order.getUuid());
                                startActivity(intent);
                            } else {
                                // The order's fields are copied one by one into an InfoBean.
                                // Express and item lists come from getNormlist(), which is
                                // dereferenced here, so a null normlist throws.
                                OrderDetailBean orderDetailBean = new OrderDetailBean();
                                OrderDetailBean.InfoBean info = new OrderDetailBean.InfoBean();
                                info.setAddress(order.getAddress());
                                info.setArea(order.getArea());
                                info.setCity(order.getCity());
                                info.setCreate_time(order.getCreate_time());
                                info.setDelivery_time(order.getDelivery_time());
                                info.setFreight(order.getFreight());
                                info.setId(order.getId());
                                info.setIs_send(order.getIs_send());
                                info.setMobile(order.getMobile());
                                info.setName(order.getName());
                                info.setPrice(order.getPrice());
                                info.setProvince(order.getProvince());
                                info.setReason(order.getReason());
                                info.setReject(order.getReject());
                                info.setRemark(order.getRemark());
                                info.setScan_num(order.getScan_num());
                                info.setStatus(order.getStatus());
                                info.setSeller_id(order.getSeller_id());
                                info.setTemplate_id(order.getTemplate_id());
                                info.setUid(order.getUid());
                                info.setUuid(order.getUuid());
                                info.setDelivery_comid(order.getDelivery_comid());
                                info.setDelivery_code(order.getDelivery_code());
                                orderDetailBean.setInfo(info);
                                orderDetailBean.setExpress(order.getNormlist().getExpress());
                                orderDetailBean.setItem(order.getNormlist().getItem());
                                ExpressListActivity.start(activity, orderDetailBean);
                            }
                        } else if (R.id.tv_cancel_order == viewId) {
                            // Cancel button. The reasons come from the cache as one
                            // comma-separated string, so "A,B,C" becomes three dialog options. If
                            // nothing is cached under that key, the tap does nothing.
                            String orderReasonStr = cache.getAsString("order_cancel_options");
                            if (null != orderReasonStr) {
                                final String[] cancelOrderReasons = orderReasonStr.split(",");
                                final OrderCancelDialog cancelDialog = new OrderCancelDialog(activity, R.layout.dialog_confirm_cancel, cancelOrderReasons);
                                cancelDialog.setCancelable(true);
                                cancelDialog.setListener(new OrderCancelDialog.OrderCancelListener() {
                                    @Override
                                    public void onCancel() {
                                        if (null != cancelDialog) {
                                            cancelDialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onConfirm(String reason) {
                                        // Button type 9 sends the chosen reason to rejectOrder and
                                        // type 1 to cancelOrder. Any other type only closes the
                                        // dialog.
                                        if (9 == buttonType) {
                                            rejectOrder(order.getUuid(), reason);
                                        } else if (1 == buttonType) {
                                            cancelOrder(order.getUuid(), reason);
                                        }
                                        cancelDialog.dismiss();
                                    }
                                });
                                cancelDialog.show();
                            }
                        } else if (R.id.tv_cancel_revoke == viewId) {
                            // Revoke-cancel button. The dialog is not cancelable, so only its two
                            // buttons close it. Confirm calls revokeCancel before dismissing.
                            final CommonDialog dialog = new CommonDialog(activity, R.layout.dialog_bg_white);
                            dialog.setCancelable(false);
                            dialog.setTextViewText(R.id.tv_dialog_title, getString(R.string.cancel_revoke_str));
                            dialog.setTextViewText(R.id.tv_dialog_describe, getString(R.string.order_cancel_revoke_str));
                            dialog.setViewClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (null != dialog) {
                                        dialog.dismiss();
                                    }
                                }
                            });
                            dialog.setViewClickListener(R.id.btn_dialog_confirm, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    revokeCancel(order.getUuid());
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }
                    }

                    @Override
                    public void onGoodsClick(OrderListBean bean) {
                        // Tapping the goods opens the order detail by uuid, passing 2 as the third
                        // argument.
                        OrderDetailActivity.start(DeliverGoodsListSearchActivity.this, bean.getUuid(), 2);
                    }
                }
        );
    }

    /**
     * Back closes the screen. The search label runs the same search as the keyboard's search
     * action, using the field's current text.
     */
    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                search(etKeyword.getText().toString());
                break;
            default:
        }
    }

    /**
     * Only IME_ACTION_SEARCH is consumed. Returning false for any other action leaves it to the
     * editor's default handling.
     */
    @OnEditorAction(R.id.et_keyword)
    public boolean searchByKeyword(TextView view, int actionId, KeyEvent event) {
        boolean handled = false;
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                search(etKeyword.getText().toString());
                handled = true;
                break;
            default:
        }
        return handled;
    }

    /**
     * Empty input shows a toast and leaves the previous keyword and rows unchanged. Otherwise the
     * keyword is saved for paging, and isRefreshing is set so showOrders replaces rows instead of
     * appending. The keyboard is hidden and the page number comes from getNextPage().
     */
    private void search(String newKeyword) {
        if (StringUtil.isNull(newKeyword)) {
            ToastUtil.showCenterToast(getString(R.string.keyword_empty));
        } else {
            keyword = newKeyword;
            isRefreshing = true;
            KeyboardUtils.hideSoftInput(this);
            Map<String, Object> map = new HashMap<>();
            map.put("search", newKeyword);
            map.put("page", getNextPage());
            presenter.loadOrderInfo(map, true);
        }
    }

    /**
     * Flattens one page of orders into typed rows: show type 1 is the header, type 2 is a goods or
     * child row, and type 3 is the footer. Example: item A has stock 2 and children x and y, and
     * item B has stock 3 and no children. That order gives header, x, y, B, then a footer with sum
     * stock 5.
     */
    @Override
    public void showOrders(PageBean bean) {
        models = new ArrayList<>();
        handlePage(bean);
        // The page data is cast unchecked to a list of OrderListBean.
        List<OrderListBean> list = (List<OrderListBean>) bean.getData();
        if (null != list && list.size() > 0) {
            for (OrderListBean goodBean : list) {
                OrderItemModel itemTopModel = new OrderItemModel();
                OrderItemTopModel topModel = new OrderItemTopModel();
                topModel.setOrderState(goodBean.getStatus());
                topModel.setUserName(goodBean.getName());
                topModel.setSendType(goodBean.getIs_send());
                topModel.setGoodBean(goodBean);
                topModel.setCreateTime(goodBean.getCreate_time());
                itemTopModel.setShowType(1);
                itemTopModel.setData(topModel);
                models.add(itemTopModel);

                // getNormlist() is used without a null check. totalStock adds each item's own
                // stock; child stocks only appear on their own rows.
                List<OrderItemBean> orderItemBeans = goodBean.getNormlist().getItem();
                int totalStock = 0;
                if (null != orderItemBeans && orderItemBeans.size() > 0) {
                    for (OrderItemBean orderItemBean : orderItemBeans) {
                        totalStock += orderItemBean.getStock();
                        List<OrderItemBean.ChildBean> childBeans = orderItemBean.getChild();
                        // An item with children gets one row per child and no row of its own. An
                        // item without children gets one row.
                        if (null != childBeans && childBeans.size() > 0) {
                            for (OrderItemBean.ChildBean childBean : childBeans) {
                                OrderItemModel itemMiddleModel = new OrderItemModel();
                                OrderItemMiddleModel middleModel = new OrderItemMiddleModel();
                                // Commas in the child's attribute name become slashes, so "red,XL"
                                // shows as "red/XL".
                                middleModel.setComposer_attr_name(childBean.getComposer_attr_name().replace(",", "/"));
                                middleModel.setComposer_attr_stock(childBean.getStock());
                                middleModel.setItemlistBean(orderItemBean);
                                middleModel.setGoodBean(goodBean);
                                itemMiddleModel.setShowType(2);
                                itemMiddleModel.setData(middleModel);
                                models.add(itemMiddleModel);
                            }
                        } else {
                            OrderItemModel itemMiddleModel = new OrderItemModel();
                            OrderItemMiddleModel middleModel = new OrderItemMiddleModel();
                            middleModel.setItemlistBean(orderItemBean);
                            middleModel.setGoodBean(goodBean);
                            itemMiddleModel.setShowType(2);
                            itemMiddleModel.setData(middleModel);
                            models.add(itemMiddleModel);
                        }
                    }
                }
                OrderItemModel bottomItemModel = new OrderItemModel();
                OrderItemBottomModel bottomModel = new OrderItemBottomModel();
                bottomModel.setOrderState(goodBean.getStatus());
                bottomModel.setGoodBean(goodBean);
                bottomModel.setSumStock(totalStock);
                bottomItemModel.setShowType(3);
                bottomItemModel.setData(bottomModel);
                models.add(bottomItemModel);
            }

            // A new query or reload replaces the adapter data. A later page appends to it.
            if (isRefreshing) {
                adapter.setNewData(models);
            } else {
                adapter.addData(models);
            }
        } else {
            // A null or empty page sets the empty view. On a new query or reload the adapter's
            // current rows are cleared too.
            if (isRefreshing) {
                adapter.setNewData(models);
            }
            adapter.setEmptyView(View.inflate(this, R.layout.item_empty_view, null));
        }
    }


    /**
     * Both presenter results ignore msg and reload, so the rows show the order's new state.
     */
    @Override
    public void onCancelFinished(String msg) {
        reload();
    }

    @Override
    public void onRevokeFinished(String msg) {
        reload();
    }

    /**
     * onRefresh and onLoadMore send the same request: the saved keyword plus the page from
     * getNextPage(). The base class's paging state decides which page is fetched.
     */
    @Override
    protected void onRefresh() {
        Map<String, Object> map = new HashMap<>();
        map.put("search", keyword);
        map.put("page", getNextPage());
        presenter.loadOrderInfo(map, true);
    }

    @Override
    protected void onLoadMore() {
        Map<String, Object> map = new HashMap<>();
        map.put("search", keyword);
        map.put("page", getNextPage());
        presenter.loadOrderInfo(map, true);
    }

    /**
     * cancelOrder and revokeCancel both call cancelOrderHold. They differ only in their keys:
     * reason versus cancel=1.
     */
    private void cancelOrder(String uuid, String reason) {
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid);
        map.put("reason", reason);
        presenter.cancelOrderHold(map);
    }

    /**
     * Reject goes through cancelWaitHandleOrderHold with the same uuid and reason keys as a
     * cancel.
     */
    private void rejectOrder(String uuid, String reason) {
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid);
        map.put("reason", reason);
        presenter.cancelWaitHandleOrderHold(map);
    }

    /**
     * The cancel flag "1" takes the place of a reason. This is what separates this call from
     * cancelOrder on the same presenter method.
     */
    private void revokeCancel(String uuid) {
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid);
        map.put("cancel", "1");
        presenter.cancelOrderHold(map);
    }

    /**
     * Delivered on the main thread, so reload can safely touch views. Any posted order state
     * change reloads these results.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderStateChange(OrderStateChangeEvent event) {
        reload();
    }

    /**
     * Unregisters after super.onDestroy, matching the register call in initViews.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }
}
