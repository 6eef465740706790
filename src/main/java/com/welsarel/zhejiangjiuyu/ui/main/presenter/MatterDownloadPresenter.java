/*
 * Presenter that reports a matter download to the server and tells MatterActionView the outcome
 * for a given list position, using the same DataManager, applySchedulers, CommonSubscriber and
 * addSubscription pipeline as the other presenters.
 */
package com.welsarel.zhejiangjiuyu.ui.main.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.welsarel.zhejiangjiuyu.ui.main.contract.MatterActionContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class MatterDownloadPresenter extends BasePresenter<MatterActionContract.MatterActionView> implements MatterActionContract.MatterActionPresenter {

    private DataManager dataManager;

    public MatterDownloadPresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }

    @Override
    public void addDownloadCount(Map<String,Object> params, int position) {
        // The raw CommonResponse is checked directly: code 1 passes the message and position to
        // showActionResult, any other code shows the message. The position is captured from this
        // call's argument, so each result is paired with the item that triggered it.
        addSubscription(dataManager.addMatterCenterDownloadCount(params)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber(mView, false){
                    @Override
                    public void onNext(Object response) {
                        handleResponse((CommonResponse)response);
                    }

                    public void handleResponse(CommonResponse response){
                        super.onNext(response);
                        if(response.getCode() == 1) {
                            MatterDownloadPresenter.this.mView.showActionResult(response.getMsg(), position);
                        }else {
                            MatterDownloadPresenter.this.mView.showMessage(response.getMsg());
                        }
                    }
                }));
    }
}
