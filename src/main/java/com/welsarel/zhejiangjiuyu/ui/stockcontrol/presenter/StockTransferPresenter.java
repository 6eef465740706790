/*
 * Presenter for a stock transfer screen: it sends the move request and checks a payment password,
 * reporting each outcome to a MoveGoodsView. Neither chain applies handleCommonResponse, so each
 * subscriber receives the raw CommonResponse and branches on getCode itself, with 1 meaning
 * success. Subscriptions are registered with BasePresenter through addSubscription after
 * applySchedulers.
 */
package com.welsarel.zhejiangjiuyu.ui.stockcontrol.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.SafeAuthErrBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.contract.MoveGoodsContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class StockTransferPresenter extends BasePresenter<MoveGoodsContract.MoveGoodsView> implements MoveGoodsContract.MoveGoodsPresenter {

    private DataManager dataManager;

    public StockTransferPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void moveStock(Map<String, Object> params) {
        // The server message goes to the view on both branches: code 1 calls
        // showOrderSuccess(msg), and any other code calls showOrderError(msg).
        addSubscription(dataManager.moveStock(params)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber(mView) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((CommonResponse) o);
                    }

                    public void handleResponse(CommonResponse response) {
                        super.onNext(response);
                        if (response.getCode() == 1) {
                            mView.showOrderSuccess(response.getMsg());
                        } else {
                            mView.showOrderError(response.getMsg());
                        }
                    }
                })
        );
    }

    @Override
    public void checkPaymentPassword(Map<String, Object> params) {
        // The subscriber is built with false and true as its extra arguments, the same pattern the
        // load methods use for isForce.
        addSubscription(dataManager.checkPaymentPwd(params)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber(mView, false, true) {
                    // The cast is to the raw CommonResponse, so the SafeAuthErrBean type of the
                    // data is assumed here and not checked at runtime.
                    @Override
                    public void onNext(Object o) {
                        handleResponse((CommonResponse) o);
                    }

                    public void handleResponse(CommonResponse<SafeAuthErrBean> response) {
                        super.onNext(response);
                        // Code 1 calls onPaymentPwdVerified. Any other code passes the
                        // SafeAuthErrBean number and message to onMoveFailed. If data is null,
                        // neither view method is called.
                        if (response.getCode() == 1) {
                            mView.onPaymentPwdVerified();
                        } else if(response.getData()!= null){

                            mView.onMoveFailed(response.getData().getNumber(),response.getMsg());
                        }
                    }
                })
        );
    }
}
