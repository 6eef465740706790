/*
 * Backs the order list view. Each method starts one DataManager request, moves it through
 * applySchedulers and registers the subscription with addSubscription so the base presenter holds
 * it. loadOrderInfo also passes the request through handleCommonResponse and hands the unwrapped
 * page to showOrderList. The two cancel methods receive the raw CommonResponse and pass only its
 * message to the view, using a different view callback for each.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.OrderListBean;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract.OrderListContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class OrderListPresenter extends BasePresenter<OrderListContract.View> implements OrderListContract.Presenter {

    private DataManager dataManager;

    public OrderListPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * showProgress and true are passed on to CommonSubscriber. On success, only the unwrapped
     * PageBean reaches the view, through showOrderList.
     */
    public void loadOrderInfo(Map<String, Object> options, boolean showProgress) {
        addSubscription(
                dataManager.getOrderInfo(options)
                        .compose(RxTransformers.<CommonResponse<PageBean<OrderListBean>>>applySchedulers())
                        .compose(RxTransformers.<PageBean<OrderListBean>>handleCommonResponse())
                        .subscribeWith(new CommonSubscriber<PageBean<OrderListBean>>(mView, showProgress, true) {
                            @Override
                            public void onNext(PageBean<OrderListBean> pageBean) {
                                super.onNext(pageBean);
                                OrderListPresenter.this.mView.showOrderList(pageBean);
                            }
                        })
        );
    }

    /**
     * Every response reaching onNext, whatever its code, has its message shown through
     * showErrorMessage.
     */
    public void cancelOrderHold(Map<String, Object> params) {
        addSubscription(
                dataManager.cancelOrderHold(params)
                        .compose(RxTransformers.applySchedulers())
                        .subscribeWith(new CommonSubscriber<CommonResponse>(mView) {
                            @Override
                            public void onNext(CommonResponse response) {
                                super.onNext(response);
                                OrderListPresenter.this.mView.showErrorMessage(response.getMsg());
                            }
                        })
        );
    }

    /**
     * Calls the DataManager's cancelWaitHandleOrderHold; the message always goes to
     * onRequestFailed, with no check of the code.
     */
    public void cancelWaitHandleOrder(Map<String, Object> params) {
        addSubscription(
                dataManager.cancelWaitHandleOrderHold(params)
                        .compose(RxTransformers.applySchedulers())
                        .subscribeWith(new CommonSubscriber<CommonResponse>(mView) {
                            @Override
                            public void onNext(CommonResponse response) {
                                super.onNext(response);
                                OrderListPresenter.this.mView.onRequestFailed(response.getMsg());
                            }
                        })
        );
    }
}
