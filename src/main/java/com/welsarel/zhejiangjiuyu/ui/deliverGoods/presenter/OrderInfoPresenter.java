/*
 * Loads a page of orders and shows it as the order list. getOrderInfo is the same request
 * OrderHoldPresenter uses. Here, though, the unwrapped PageBean goes to showOrderList. The
 * caller's showLoading value becomes the first CommonSubscriber flag, and the subscriber is
 * registered through addSubscription.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.OrderListBean;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract.OrderInfoContract.DeliverOrderView;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract.OrderInfoContract.IOrderInfoPresenter;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class OrderInfoPresenter extends BasePresenter<DeliverOrderView> implements IOrderInfoPresenter {

    /**
     * Set once in the constructor; only used by loadOrderInfo.
     */
    private DataManager dataManager;

    public OrderInfoPresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }

    @Override
    public void loadOrderInfo(Map<String, Object> map, boolean showLoading) {
        // The map passes unchanged into the request; paging and filter keys come from the caller.
        addSubscription(dataManager.getOrderInfo(map)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber<PageBean<OrderListBean>>(mView,showLoading,true) {
                    @Override
                    public void onNext(PageBean<OrderListBean> orderListBeanPageBean) {
                        // The base subscriber processes the page before the view gets it.
                        super.onNext(orderListBeanPageBean);
                        mView.showOrderList(orderListBeanPageBean);
                    }
                }));
    }
}
