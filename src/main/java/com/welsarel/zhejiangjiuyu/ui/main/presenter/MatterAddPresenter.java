/*
 * Presenter for the upload screen that submits a new matter and fetches an upload token, reporting
 * results to UploadContract.UploadView. Both calls go through DataManager, applySchedulers and a
 * raw CommonSubscriber and are registered with addSubscription; only loadUploadToken adds
 * handleCommonResponse, so addMatter inspects the raw CommonResponse itself.
 */
package com.welsarel.zhejiangjiuyu.ui.main.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.UploadTokenBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.welsarel.zhejiangjiuyu.ui.main.contract.UploadContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class MatterAddPresenter extends BasePresenter<UploadContract.UploadView> implements UploadContract.UploadPresenter{

    private DataManager dataManager;

    public MatterAddPresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }

    @Override
    public void addMatter(Map<String, Object> params) {
        // The response message field carries the result either way: with code 1 the msg is passed
        // to showUploadUrl, with any other code the same field is shown through showMessage.
        addSubscription(dataManager.addMatter(params)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber(mView, false) {
                    @Override
                    public void onNext(Object response) {
                        handleResponse((CommonResponse)response);
                    }

                    public void handleResponse(CommonResponse response){
                        super.onNext(response);
                        if(response.getCode() == 1) {
                            MatterAddPresenter.this.mView.showUploadUrl(response.getMsg());
                        }else {
                            MatterAddPresenter.this.mView.showMessage(response.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void loadUploadToken(Map<String, Object> params) {
        // Requests a token for the given params; the unwrapped item must be an UploadTokenBean or
        // the cast in onNext throws, and it is handed to showUploadToken after super.onNext.
        addSubscription(dataManager.getUpLoadToken(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber(mView, false) {
                    @Override
                    public void onNext(Object bean) {
                        handleToken((UploadTokenBean) bean);
                    }

                    public void handleToken(UploadTokenBean token){
                        super.onNext(token);
                        MatterAddPresenter.this.mView.showUploadToken(token);
                    }
                }));
    }
}
