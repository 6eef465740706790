/*
 * Shows the paged list of orders fetched with status 2, turning each order into a header row,
 * goods rows and a footer row for one multi-type RecyclerView adapter. loadData() creates the row
 * list, gives the refresh layout to the base class and builds the adapter, which sends the first
 * request. Pull-to-refresh, load-more and the retry button all call loadData(false), which asks
 * the presenter for the next page. The answer arrives in showOrderList, which replaces or appends
 * rows depending on the inherited refresh flag, or in onEmpty, which shows the no-network area.
 * Tapping a row opens the order detail or a logistics screen.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.fragment.BaseNewRefreshFragment;
import com.welsarel.zhejiangjiuyu.model.bean.OrderDetailBean;
import com.welsarel.zhejiangjiuyu.model.bean.OrderItemBean;
import com.welsarel.zhejiangjiuyu.model.bean.OrderItemBottomModel;
import com.welsarel.zhejiangjiuyu.model.bean.OrderItemMiddleModel;
import com.welsarel.zhejiangjiuyu.model.bean.OrderItemModel;
import com.welsarel.zhejiangjiuyu.model.bean.OrderItemTopModel;
import com.welsarel.zhejiangjiuyu.model.bean.OrderListBean;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract.OrderInfoContract.DeliverOrderView;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.DeliverPartGoodsActivity;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.ExpressListActivity;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.OrderDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.adpater.OrderItemAdapter;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter.OrderInfoPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//已完成
public class CompleteDeliverFragment extends BaseNewRefreshFragment<OrderInfoPresenter> implements DeliverOrderView {


    /**
     * List view that shows the flattened rows. ButterKnife binds it from the shared refresh-list
     * layout.
     */
    @BindView(R.id.rl_common)
    RecyclerView mRlCommon;
    @BindView(R.id.easy_rl)
    EasyRefreshLayout mEasyRl;
    /**
     * Area with the retry button. onEmpty shows it and showOrderList hides it again.
     */
    @BindView(R.id.no_net_work_area)
    LinearLayout mNoNetWorkArea;

    /**
     * Created in initAdapter. Every later method dereferences it, so initAdapter must run before
     * any of them.
     */
    private OrderItemAdapter adapter = null;


    /**
     * Request key under which loadData(boolean) sends this tab's status value.
     */
    private final String TYPE = "status";
    /**
     * Row list for the adapter. showOrderList swaps in a new list for each page, so the adapter
     * keeps the list it was first built with.
     */
    List<OrderItemModel> items = null;


    @Override
    protected void setupComponent() {
        // Dependency injection fills in the presenter that loadData(boolean) uses.
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_refresh_list;
    }

    /**
     * The list has to exist before initAdapter, because the adapter is built from it. initAdapter
     * then sends the first page request.
     */
    @Override
    protected void loadData() {
        items = new ArrayList<>();
        setRefreshLayout(mEasyRl);
        initAdapter();
    }

    @Override
    protected void onRefresh() {
        // Clears the old rows at once so they are not shown while the new first page loads.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        loadData(false);
    }

    @Override
    protected void onLoadMore() {
        loadData(false);
    }

    /**
     * Builds the rows for one page. An order with two items, where the first has three children
     * and the second has none, gives one header, four middle rows (3 + 1) and one footer, so six
     * rows in all.
     */
    @Override
    public void showOrderList(PageBean mPageBean) {
        mNoNetWorkArea.setVisibility(View.GONE);
        onDataLoaded(mPageBean);
        // Uses a new list for each page, so rows from earlier pages are never added again when new
        // ones are appended.
        items = new ArrayList<>();
        List<OrderListBean> mList = mPageBean.getData();
        if (mList != null && mList.size() > 0) {
            for (OrderListBean order : mList) {
                //头部
                OrderItemModel modelTop = new OrderItemModel();
                OrderItemTopModel mTop = new OrderItemTopModel();
                mTop.setOrderState(order.getStatus());
                mTop.setUserName(order.getName());
                mTop.setSendType(order.getIs_send());
                mTop.setGoodBean(order);
                mTop.setCreateTime(order.getCreate_time());
                modelTop.setShowType(1);
                modelTop.setData(mTop);
                items.add(modelTop);
                //中部
                int sumStock = 0;//总库存
                // Each order must carry a normlist. Its item list may be null or empty, and then
                // the order gets only a header and a footer.
                List<OrderItemBean> middleList = order.getNormlist().getItem();
                if (middleList != null && middleList.size() > 0) {
                    for (OrderItemBean mItem : middleList) {

                        // An item with children gets one middle row per child. Each of those rows
                        // shares the parent item and shows the child's attribute name and stock.
                        if (mItem.getChild() != null && mItem.getChild().size() > 0) {
                            for (OrderItemBean.ChildBean childBean : mItem.getChild()) {
                                OrderItemModel modelCenter = new OrderItemModel();
                                OrderItemMiddleModel mCenter = new OrderItemMiddleModel();
                                // Commas in the attribute name become slashes, so "red,XL" is
                                // shown as "red/XL".
                                mCenter.setComposer_attr_name(childBean.getComposer_attr_name().replace(",", "/"));//子货款属性名
                                mCenter.setComposer_attr_stock(childBean.getStock());//子产品库存
                                mCenter.setItemlistBean(mItem);
                                mCenter.setGoodBean(order);
                                modelCenter.setShowType(2);
                                modelCenter.setData(mCenter);
                                items.add(modelCenter);
                            }
                        } else {
                            OrderItemModel modelCenter = new OrderItemModel();
                            OrderItemMiddleModel mCenter = new OrderItemMiddleModel();
                            mCenter.setItemlistBean(mItem);
                            mCenter.setGoodBean(order);
                            modelCenter.setShowType(2);
                            modelCenter.setData(mCenter);
                            items.add(modelCenter);
                        }

                        // Only the parent item's stock is added, even when the item has children.
                        // For parents with stock 5 and 7, the footer gets 12.
                        sumStock += mItem.getStock();//库存总数
                    }
                }
                //底部
                OrderItemModel modelBottom = new OrderItemModel();
                // Footer row, view type 3, with the order status and the total stock summed above.
                OrderItemBottomModel mBottom = new OrderItemBottomModel();
                mBottom.setOrderState(order.getStatus());
                mBottom.setGoodBean(order);
                mBottom.setSumStock(sumStock);
                modelBottom.setShowType(3);
                modelBottom.setData(mBottom);
                items.add(modelBottom);


            }

            // The inherited refresh flag decides whether this page replaces the adapter data or is
            // appended after the rows already loaded.
            if (refresh) {
                adapter.setNewData(items);
            } else {
                adapter.addData(items);
            }

        } else {
            // An empty page does not touch the adapter data. It only sets the empty view, so rows
            // already shown stay until a refresh clears them.
            adapter.setEmptyView(View.inflate(getContext(), R.layout.item_empty_view, null));
        }
    }

    @Override
    public void onEmpty() {
        mNoNetWorkArea.setVisibility(View.VISIBLE);
    }


    /**
     * Retry button in the no-network area. It asks again for the next page, without a loading
     * indicator.
     */
    @OnClick(R.id.tv_repeat_request)
    public void netReload() {
        loadData(false);
    }

    /**
     * Attaches the adapter and a vertical layout manager, wires the click handlers, and sends the
     * first request.
     */
    private void initAdapter() {
        adapter = new OrderItemAdapter(items);
        mRlCommon.setLayoutManager(new LinearLayoutManager(getContext()));
        mRlCommon.setAdapter(adapter);
        adapter.setClickListener(new OrderItemAdapter.OnOrderItemClickListener() {
            @Override
            public void onGoodsClick(OrderListBean goodBean) {
                // A tap on an order opens its detail screen with the order uuid and the fixed
                // value 2.
                OrderDetailActivity.start(getContext(), goodBean.getUuid(), 2);
            }

            @Override
            public void onButtonClick(int id, OrderListBean goodBean, long sendType) {
                // Only the logistics button is handled. Any other button id is ignored.
                if (R.id.tv_see_logistics == id) {
                    // When is_explode equals 1, the partial-delivery screen opens with the order
                    // uuid. Otherwise the express list opens.
                    if (1 == goodBean.getIs_explode()) {
                        Intent mIntent = new Intent(getContext(), DeliverPartGoodsActivity.class);
                        mIntent.putExtra("uuid", goodBean.getUuid());
                        getContext().startActivity(mIntent);
                    } else {
                        // The detail bean for the express screen is built here from the list row,
                        // field by field, not requested from the server.
                        OrderDetailBean orderDetailBean = new OrderDetailBean();
                        OrderDetailBean.InfoBean info = new OrderDetailBean.InfoBean();
                        info.setAddress(goodBean.getAddress());
                        info.setArea(goodBean.getArea());
                        info.setCity(goodBean.getCity());
                        info.setCreate_time(goodBean.getCreate_time());
                        info.setDelivery_time(goodBean.getDelivery_time());
                        info.setFreight(goodBean.getFreight());
                        info.setId(goodBean.getId());
                        info.setIs_send(goodBean.getIs_send());
                        info.setMobile(goodBean.getMobile());
                        info.setName(goodBean.getName());
                        info.setPrice(goodBean.getPrice());
                        info.setProvince(goodBean.getProvince());
                        info.setReason(goodBean.getReason());
                        info.setReject(goodBean.getReject());
                        info.setRemark(goodBean.getRemark());
                        info.setScan_num(goodBean.getScan_num());
                        info.setStatus(goodBean.getStatus());
                        info.setSeller_id(goodBean.getSeller_id());
                        info.setTemplate_id(goodBean.getTemplate_id());
                        info.setUid(goodBean.getUid());
                        info.setUuid(goodBean.getUuid());
                        info.setDelivery_comid(goodBean.getDelivery_comid());
                        info.setDelivery_code(goodBean.getDelivery_code());
                        orderDetailBean.setInfo(info);
                        // Express records and items come from the order's normlist, which
                        // therefore must be non-null here.
                        orderDetailBean.setExpress(goodBean.getNormlist().getExpress());
                        orderDetailBean.setItem(goodBean.getNormlist().getItem());
                        ExpressListActivity.start(mContext, orderDetailBean);
                    }
                }
            }
        });
        // Sends the first page request once the adapter is ready to receive rows.
        loadData(false);
    }

    /**
     * Requests one page for this tab. The presenter answers through showOrderList or onEmpty.
     */
    private void loadData(boolean showLoading) {
        Map<String, Object> map = new HashMap<>();
        map.put(TYPE, 2);
        // The page number comes from the base class's paging state, which onDataLoaded is given
        // each page.
        map.put("page", getNextPage());
        presenter.loadOrderInfo(map, showLoading);
    }

    /**
     * Reloads from outside the fragment. It sets refresh so the next page replaces the list, and
     * clears the rows at once.
     */
    public void resetList(){
        refresh = true;
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        loadData(false);
    }
}
