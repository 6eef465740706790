/*
 * Fetches the list of area codes through the DataManager and hands it to the view. The request
 * passes through the shared scheduler and common-response transformers and is registered with
 * addSubscription, so the base presenter keeps track of it.
 */
package com.welsarel.zhejiangjiuyu.ui.areaNum.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.AreaNumBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.ui.areaNum.contract.AreaNumContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.List;

public class AreaNumPresenter extends BasePresenter<AreaNumContract.AreaNumView> implements AreaNumContract.Presenter {

    private DataManager dataManager;

    public AreaNumPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void loadAreaNums() {
        addSubscription(
                dataManager.getAreaNum()
                        .compose(RxTransformers.applySchedulers())
                        .compose(RxTransformers.handleCommonResponse())
                        .subscribeWith(new CommonSubscriber<List<AreaNumBean>>(mView) {
                            @Override
                            public void onNext(List<AreaNumBean> list) {
                                // The base subscriber's onNext runs first, then the decoded list
                                // goes straight to showAreaNums.
                                super.onNext(list);
                                mView.showAreaNums(list);
                            }
                        })
        );
    }
}
