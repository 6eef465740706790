/*
 * Backs the order detail screen. Each method starts one DataManager request and passes it through
 * applySchedulers. It registers the subscription with addSubscription and forwards the result to
 * mView from onNext. The detail and express-share calls also pass through handleCommonResponse, so
 * the view receives only the unwrapped payload. The two cancel calls instead deliver the raw
 * CommonResponse and forward only its message. refreshRead checks the response code itself before
 * telling the view which order changed.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.ExpressShareBean;
import com.welsarel.zhejiangjiuyu.model.bean.OrderDetailBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract.OrderDetailContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.OrderDetailView> implements OrderDetailContract.Presenter {
    private DataManager dataManager;

    public OrderDetailPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * The unwrapped OrderDetailBean goes to showOrderDetail; failures are left to
     * CommonSubscriber's own handling.
     */
    public void loadOrderDetail(Map<String, Object> options) {
        addSubscription(
                dataManager.getOrderDetail(options)
                        .compose(RxTransformers.<CommonResponse<OrderDetailBean>>applySchedulers())
                        .compose(RxTransformers.<OrderDetailBean>handleCommonResponse())
                        .subscribeWith(new CommonSubscriber<OrderDetailBean>(mView) {
                            @Override
                            public void onNext(OrderDetailBean detailBean) {
                                super.onNext(detailBean);
                                OrderDetailPresenter.this.mView.showOrderDetail(detailBean);
                            }
                        })
        );
    }

    /**
     * Every response that reaches onNext, whatever its code, has its message passed to
     * onCancelError.
     */
    public void cancelOrderHold(final Map<String, Object> options) {
        addSubscription(
                dataManager.cancelOrderHold(options)
                        .compose(RxTransformers.applySchedulers())
                        .subscribeWith(new CommonSubscriber<CommonResponse>(mView) {
                            @Override
                            public void onNext(CommonResponse response) {
                                super.onNext(response);
                                OrderDetailPresenter.this.mView.onCancelError(response.getMsg());
                            }
                        })
        );
    }

    /**
     * The unwrapped ExpressShareBean goes to showExpressShare.
     */
    public void loadExpressShareData(Map<String, Object> options) {
        addSubscription(
                dataManager.getExpressShareData(options)
                        .compose(RxTransformers.<CommonResponse<ExpressShareBean>>applySchedulers())
                        .compose(RxTransformers.<ExpressShareBean>handleCommonResponse())
                        .subscribeWith(new CommonSubscriber<ExpressShareBean>(mView) {
                            @Override
                            public void onNext(ExpressShareBean shareBean) {
                                super.onNext(shareBean);
                                OrderDetailPresenter.this.mView.showExpressShare(shareBean);
                            }
                        })
        );
    }

    /**
     * As with cancelOrderHold, the response message always goes to the view, here through
     * onDeliverError, and the code is not checked.
     */
    public void cancelWaitHandleOrderHold(Map<String, Object> options) {
        addSubscription(
                dataManager.cancelWaitHandleOrderHold(options)
                        .compose(RxTransformers.applySchedulers())
                        .subscribeWith(new CommonSubscriber<CommonResponse>(mView) {
                            @Override
                            public void onNext(CommonResponse response) {
                                super.onNext(response);
                                OrderDetailPresenter.this.mView.onDeliverError(response.getMsg());
                            }
                        })
        );
    }

    /**
     * Only code 1 notifies the view. The id sent back is options' "id" when present, otherwise
     * "ext_id". For example, {ext_id: 42} reports "42", and with neither key present
     * String.valueOf yields "null".
     */
    public void refreshRead(final Map<String, Object> options) {
        addSubscription(
                dataManager.refreshRead(options)
                        .compose(RxTransformers.<CommonResponse<Object>>applySchedulers())
                        .subscribeWith(new CommonSubscriber<CommonResponse<Object>>(mView, false) {
                            @Override
                            public void onNext(CommonResponse<Object> commonResponse) {
                                super.onNext(commonResponse);
                                if (commonResponse.getCode() == 1)
                                    OrderDetailPresenter.this.mView.onOrderChanged(options.get("id") == null ?
                                            String.valueOf(options.get("ext_id")) :String.valueOf(options.get("id")));
                            }
                        })
        );

    }
}
