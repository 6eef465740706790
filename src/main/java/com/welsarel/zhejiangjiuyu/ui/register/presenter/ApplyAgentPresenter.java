/*
 * Sends the agent application request for a WechatShareContract.View2 view and forwards the
 * resulting OpenAgentWechatShareBean to onWechatShareResult, after the shared scheduler and
 * common-response transformers and the base subscriber's own onNext.
 */
package com.welsarel.zhejiangjiuyu.ui.register.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.OpenAgentWechatShareBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.ui.register.contract.WechatShareContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class ApplyAgentPresenter extends BasePresenter<WechatShareContract.View2> implements WechatShareContract.Presenter {

    private DataManager dataManager;

    public ApplyAgentPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void requestApplyForAgent(Map<String, Object> params) {
        addSubscription(dataManager.applyForAgent(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber(mView, false) {
                    @Override
                    public void onNext(Object o) {
                        // The cast assumes applyForAgent yields an OpenAgentWechatShareBean; any
                        // other type throws ClassCastException.
                        handleApplyResult((OpenAgentWechatShareBean) o);
                    }

                    public void handleApplyResult(OpenAgentWechatShareBean openAgentWechatShareResponse) {
                        super.onNext(openAgentWechatShareResponse);
                        mView.onWechatShareResult(openAgentWechatShareResponse);
                    }
                }));
    }
}
