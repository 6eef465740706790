/*
 * Shows the paged list of orders fetched with status 3, turning each order into a header row,
 * goods rows and a footer row for one multi-type RecyclerView adapter. loadData() creates the row
 * list, gives the refresh layout to the base class and builds the adapter, which sends the first
 * request. Refresh, load-more and the retry button go through loadData(false), which asks the
 * presenter for the next page. Results come back in showOrderList, which replaces or appends rows
 * depending on the inherited refresh flag, or in onEmpty, which shows the no-network area. Tapping
 * the logistics button picks the screen from the send type the adapter passes in.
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

//部分发货
public class PortionShipmentsFragment extends BaseNewRefreshFragment<OrderInfoPresenter>implements DeliverOrderView {


    /**
     * List view for the flattened header, goods and footer rows.
     */
    @BindView(R.id.rl_common)
    RecyclerView mRlCommon;
    @BindView(R.id.easy_rl)
    EasyRefreshLayout mEasyRl;

    /**
     * Created in initAdapter, which must run before refresh, load-more or showOrderList
     * dereference it.
     */
    private OrderItemAdapter adapter = null;


    /**
     * Request key for this tab's status value, which is 3 here.
     */
    private final String TYPE = "status";


    /**
     * Row list for the adapter. It is replaced for each page, while the adapter keeps the list it
     * was constructed with.
     */
    List<OrderItemModel> items = null;

    /**
     * Area with the retry button. onEmpty shows it and a successful page hides it.
     */
    @BindView(R.id.no_net_work_area)
    LinearLayout mNoNetWorkArea;

    @Override
    protected void setupComponent() {
        // Injection supplies the presenter used by loadData(boolean).
        getFragmentComponent().inject(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_refresh_list;
    }

    /**
     * The list is created before initAdapter, since the adapter is built from it. initAdapter then
     * sends the first request.
     */
    @Override
    protected void loadData() {
        items = new ArrayList<>();
        setRefreshLayout(mEasyRl);
        initAdapter();
    }

    @Override
    protected void onRefresh() {
        // Empties the visible rows before the first page is fetched again.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        loadData(false);
    }

    @Override
    protected void onLoadMore() {
        loadData(false);
    }

    /**
     * Turns each order into rows: header (type 1), one middle row (type 2) per child or per
     * childless item, and a footer (type 3).
     */
    @Override
    public void showOrderList(PageBean mPageBean) {
        mNoNetWorkArea.setVisibility(View.GONE);
        onDataLoaded(mPageBean);
        // Uses a new list for each page, so appending adds only this page's rows.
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
                // The normlist must be present. A null or empty item list leaves the order with
                // just a header and a footer.
                List<OrderItemBean> middleList = order.getNormlist().getItem();
                if (middleList != null && middleList.size() > 0) {
                    for (OrderItemBean mItem : middleList) {
                        // Items with children get one middle row per child, each holding the
                        // parent item, the order, and the child's attribute name and stock.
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

                        // Only parent item stock is totalled. Two items with stock 3 and 4 give a
                        // footer total of 7, whatever their children hold.
                        sumStock += mItem.getStock();//库存总数
                    }
                }
                //底部
                OrderItemModel modelBottom = new OrderItemModel();
                // Footer row, with the status and the summed stock of this order.
                OrderItemBottomModel mBottom = new OrderItemBottomModel();
                mBottom.setOrderState(order.getStatus());
                mBottom.setGoodBean(order);
                mBottom.setSumStock(sumStock);
                modelBottom.setShowType(3);
                modelBottom.setData(mBottom);
                items.add(modelBottom);

            }

            // With refresh set, the page replaces the adapter data. Otherwise it is appended to
            // the rows already loaded.
            if (refresh) {
                adapter.setNewData(items);
            } else {
                adapter.addData(items);
            }
        } else {
            // An empty page only sets the empty view and leaves any existing rows in place.
            adapter.setEmptyView(View.inflate(getContext(), R.layout.item_empty_view, null));
        }

    }

    @Override
    public void onEmpty() {
        mNoNetWorkArea.setVisibility(View.VISIBLE);
    }

    /**
     * Retry button in the no-network area. It asks for the next page again.
     */
    @OnClick(R.id.tv_repeat_request)
    public void netReload() {
        loadData(false);
    }

    /**
     * Sets up the list, connects the adapter's click callbacks, and sends the first page request.
     */
    private void initAdapter() {
        adapter = new OrderItemAdapter(items);
        mRlCommon.setLayoutManager(new LinearLayoutManager(getContext()));
        mRlCommon.setAdapter(adapter);
        adapter.setClickListener(new OrderItemAdapter.OnOrderItemClickListener() {
            @Override
            public void onGoodsClick(OrderListBean goodBean) {
                // A tap on an order opens its detail screen with its uuid and the value 2.
                OrderDetailActivity.start(getContext(), goodBean.getUuid(), 2);
            }

            @Override
            public void onButtonClick(int id, OrderListBean goodBean, long sendType) {
                // Only the logistics button id is acted on.
                if (R.id.tv_see_logistics == id) {
                    // Here the choice uses the sendType the adapter passes. A value of 3 opens the
                    // partial-delivery screen with the order uuid, and anything else opens the
                    // express list.
                    if (3 == sendType) {
                        Intent mIntent = new Intent(getContext(), DeliverPartGoodsActivity.class);
                        mIntent.putExtra("uuid", goodBean.getUuid());
                        getContext().startActivity(mIntent);
                    } else {
                        // Builds the express screen's detail bean locally by copying the list
                        // row's fields.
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
                        // Express data and items are read from the normlist, so it must not be
                        // null.
                        orderDetailBean.setExpress(goodBean.getNormlist().getExpress());
                        orderDetailBean.setItem(goodBean.getNormlist().getItem());
                        ExpressListActivity.start(mContext, orderDetailBean);
                    }
                }
            }
        });
        // Sends the first request once the adapter is attached.
        loadData(false);
    }

    /**
     * Builds the request with status 3 and the next page number from the base class, then hands it
     * to the presenter.
     */
    private void loadData(boolean showLoading) {
        Map<String, Object> map = new HashMap<>();
        map.put(TYPE, 3);
        map.put("page", getNextPage());
        presenter.loadOrderInfo(map, showLoading);
    }

    /**
     * Public reload: it forces replace mode, clears the rows and requests a page again.
     */
    public void resetList(){
        refresh = true;
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        loadData(false);
    }
}
