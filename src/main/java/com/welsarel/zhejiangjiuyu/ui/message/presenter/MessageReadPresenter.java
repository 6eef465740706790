/*
 * Sends a mark-read request through DataManager.refreshRead and, when the response code is 1,
 * reports the message id to the view's onMessageRead. Any other code leaves the view uncalled.
 */
package com.welsarel.zhejiangjiuyu.ui.message.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.welsarel.zhejiangjiuyu.ui.message.contract.BrandMessageContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class MessageReadPresenter extends BasePresenter<BrandMessageContract.View2> implements BrandMessageContract.Presenter{

    DataManager dataManager;

    public MessageReadPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }


    @Override
    public void markRead(Map<String, Object> params) {
        addSubscription(dataManager.refreshRead(params)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber(mView, false) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((CommonResponse) o);
                    }

                    public void handleResponse(CommonResponse<Object> response) {
                        super.onNext(response);
                        if (response.getCode() == 1) {
                            // The reported id is params "id" when present, otherwise "ext_id"; for
                            // example {ext_id: 42} reports "42", and if both keys are absent
                            // String.valueOf gives "null".
                            MessageReadPresenter.this.mView.onMessageRead(String.valueOf(params.get("id") == null?params.get("ext_id"):params.get("id")));
                        }
                    }
                }));
    }

}
