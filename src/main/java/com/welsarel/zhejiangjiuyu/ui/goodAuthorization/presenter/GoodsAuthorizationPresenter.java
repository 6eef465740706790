/*
 * Drives the goods authorization screen with two requests through the data manager, each run on
 * the shared schedulers and registered via addSubscription. Neither chain applies the
 * common-response transformer, so both subscribers receive the whole response and check its code
 * themselves, with 1 meaning success. One request loads the authorization data or reports an error
 * to the view; the other reports read status and tells the view which message it concerned.
 */
package com.welsarel.zhejiangjiuyu.ui.goodAuthorization.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.GoodsToAuthorizationBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.welsarel.zhejiangjiuyu.ui.goodAuthorization.contract.GoodsAuthorizationContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class GoodsAuthorizationPresenter extends BasePresenter<GoodsAuthorizationContract.View> implements GoodsAuthorizationContract.Presenter{

    private DataManager dataManager;

    public GoodsAuthorizationPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void loadGoodAuthorizations(Map<String, Object> paramsMap) {
        //使用addSubscription来管理Subscription
        addSubscription(dataManager.getGoodAuthorUrl(paramsMap)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber(mView, false, true) {
                    @Override
                    public void onNext(Object data) {
                        // The raw emission is cast to a response wrapping a goods bean.
                        handleGoodsResponse((CommonResponse<GoodsToAuthorizationBean>) data);
                    }

                    public void handleGoodsResponse(CommonResponse<GoodsToAuthorizationBean> response) {
                        super.onNext(response);
                        // Any code other than 1 sends the response message to showErrorAndFinish
                        // instead of showing data.
                        if (response.getCode() == 1) {
                            GoodsAuthorizationPresenter.this.mView.showAuthorization(response.getData());
                        } else {
                            GoodsAuthorizationPresenter.this.mView.showErrorAndFinish(response.getMsg());
                        }
                    }
                }));
    }

    /**
     * Reports the read status and tells the view which message was marked read.
     */
    public void refreshReadStatus(Map<String, Object> paramsMap) {
        //使用addSubscription来管理Subscription
        addSubscription(dataManager.refreshRead(paramsMap)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber(mView, false) {
                    @Override
                    public void onNext(Object data) {
                        handleReadResponse((CommonResponse<Object>) data);
                    }

                    public void handleReadResponse(CommonResponse<Object> response) {
                        super.onNext(response);
                        // Codes other than 1 are ignored, so the view hears nothing about a failed
                        // update.
                        if (response.getCode() == 1) {
                            // falls back to ext_id when no id was given
                            GoodsAuthorizationPresenter.this.mView.onMessageRead(String.valueOf(paramsMap.get("id") == null ? paramsMap.get("ext_id") : paramsMap.get("id")));
                        }
                    }
                }));
    }
}
