/*
 * Lists orders that are on hold and cancels holds, reporting back to the view. loadOrderInfo
 * unwraps its page with handleCommonResponse and takes the caller's loading flag. The two cancel
 * methods skip unwrapping and pass the raw response's message to the view. They do this whatever
 * the response code is. The view therefore gets one callback per cancel and must read the message
 * to tell the outcome. Every request is scheduled with applySchedulers and tracked with
 * addSubscription.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.OrderListBean;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract.OrderHoldContract.DeliverGoodsListView;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract.OrderHoldContract.IOrderHoldPresenter;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class OrderHoldPresenter extends BasePresenter<DeliverGoodsListView> implements IOrderHoldPresenter {

    /**
     * Shared by all three requests; set once.
     */
    private DataManager dataManager;

    public OrderHoldPresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }

    @Override
    public void loadOrderInfo(Map<String, Object> map, boolean showLoading) {
        // Uses the same getOrderInfo request as OrderInfoPresenter; only the view callback
        // differs.
        addSubscription(dataManager.getOrderInfo(map)
                                    .compose(RxTransformers.applySchedulers())
                                    .compose(RxTransformers.handleCommonResponse())
                                    .subscribeWith(new CommonSubscriber<PageBean<OrderListBean>>(mView,showLoading,true) {
                                        @Override
                                        public void onNext(PageBean<OrderListBean> orderListBeanPageBean) {
                                            super.onNext(orderListBeanPageBean);
                                            mView.showOrders(orderListBeanPageBean);
                                        }
                                    }));
    }

    @Override
    public void cancelOrderHold(Map<String, Object> map) {
        // The raw CommonResponse type is used without a type argument, since only getMsg is read.
        addSubscription(dataManager.cancelOrderHold(map)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber<CommonResponse>(mView) {
                    @Override
                    public void onNext(CommonResponse commonResponse) {
                        super.onNext(commonResponse);
                        // onCancelFinished fires for any code, for example both success and
                        // failure, carrying whatever message the server sent.
                        mView.onCancelFinished(commonResponse.getMsg());
                    }
                }));
    }

    @Override
    public void cancelWaitHandleOrderHold(Map<String, Object> map) {
        // Same shape as cancelOrderHold, but it calls a different request and reports through
        // onRevokeFinished instead.
        addSubscription(dataManager.cancelWaitHandleOrderHold(map)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber<CommonResponse>(mView) {
                    @Override
                    public void onNext(CommonResponse commonResponse) {
                        super.onNext(commonResponse);
                        // The message is forwarded regardless of the response code, as in
                        // cancelOrderHold.
                        mView.onRevokeFinished(commonResponse.getMsg());
                    }
                }));
    }
}
