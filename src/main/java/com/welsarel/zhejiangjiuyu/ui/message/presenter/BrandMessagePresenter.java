/*
 * Fetches a page of messages through DataManager.getMessageList and passes it to the view's
 * showSystemMessages. The request goes through the shared scheduler and common-response
 * transformers, and the subscription is kept with addSubscription from the base presenter. The
 * refresh flag goes to CommonSubscriber unchanged.
 */
package com.welsarel.zhejiangjiuyu.ui.message.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.MessageBean;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.ui.message.contract.SystemMessageContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class BrandMessagePresenter extends BasePresenter<SystemMessageContract.View2> implements SystemMessageContract.Presenter {
    String TAG = "BrandMessagePresenter";

    public BrandMessagePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Set once by the constructor, which the generated factory calls with the injected
     * DataManager.
     */
    DataManager dataManager;


    @Override
    public void loadMessages(Map<String, Object> params, boolean refresh) {
        addSubscription(dataManager.getMessageList(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber(mView, refresh, true) {
                    @Override
                    public void onNext(Object o) {
                        // The subscriber is raw, so each item is cast to PageBean here.
                        handleMessages((PageBean) o);
                    }

                    public void handleMessages(PageBean<MessageBean> messages) {
                        // The base subscriber handles the page first, and only then does the view
                        // receive it.
                        super.onNext(messages);
                        BrandMessagePresenter.this.mView.showSystemMessages(messages);
                    }
                }));
    }
}
