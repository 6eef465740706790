/*
 * Runs four agent requests for a ShareAuditContract.View2 view: audit result, cancel application,
 * repeat proxy and proxy share. Each takes a params map, asks the DataManager for an observable,
 * applies the shared scheduler transformer, subscribes a CommonSubscriber built around mView, and
 * registers it with addSubscription from BasePresenter. Three requests also pass through
 * handleCommonResponse and receive a typed bean; requestRepeatProxy skips that step and inspects
 * the raw CommonResponse code itself.
 */
package com.welsarel.zhejiangjiuyu.ui.register.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.AgentAuditBean;
import com.welsarel.zhejiangjiuyu.model.bean.CancelApplyBean;
import com.welsarel.zhejiangjiuyu.model.bean.OpenAgentShareBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.welsarel.zhejiangjiuyu.ui.register.contract.ShareAuditContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class AgentPresenter extends BasePresenter<ShareAuditContract.View2> implements ShareAuditContract.Presenter {

    private DataManager dataManager;

    public AgentPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void requestAgentAudit(Map<String, Object> params) {
        addSubscription(dataManager.getProxyResult(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber(mView) {
                    @Override
                    public void onNext(Object o) {
                        // The subscriber is raw, so onNext gets Object; the cast assumes the
                        // stream emits an AgentAuditBean and throws ClassCastException otherwise.
                        handleAgentAudit((AgentAuditBean) o);
                    }

                    public void handleAgentAudit(AgentAuditBean agentAuditBean) {
                        // The base subscriber's onNext runs before the view is told, in every
                        // handler in this class.
                        super.onNext(agentAuditBean);
                        mView.onAgentAuditResult(agentAuditBean);
                    }
                }));
    }

    @Override
    public void cancelAgentApply(Map<String, Object> params) {
        // Same pattern as requestAgentAudit, using cancelApply; the result reaches the view as a
        // CancelApplyBean.
        addSubscription(dataManager.cancelApply(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber(mView) {
                    @Override
                    public void onNext(Object o) {
                        handleCancelApply((CancelApplyBean) o);
                    }

                    public void handleCancelApply(CancelApplyBean canelApplyBean) {
                        super.onNext(canelApplyBean);
                        mView.onCancelApplyResult(canelApplyBean);
                    }
                }));
    }

    @Override
    public void requestRepeatProxy(Map<String, Object> params) {
        // No handleCommonResponse step here, so onNext sees the whole CommonResponse and the code
        // test below picks the outcome.
        addSubscription(dataManager.proxyRepeat(params)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber(mView) {
                    @Override
                    public void onNext(Object o) {
                        handleProxyRepeat((CommonResponse) o);
                    }

                    public void handleProxyRepeat(CommonResponse proxyRepeatResponse) {
                        super.onNext(proxyRepeatResponse);
                        // Code 1 calls onAgentStatusUpdated with no data; any other code, 0 or 2
                        // alike, shows the server's msg text instead.
                        if (1 == proxyRepeatResponse.getCode())
                            mView.onAgentStatusUpdated();
                        else mView.showMessage(proxyRepeatResponse.getMsg());
                    }
                }));
    }

    @Override
    public void requestProxyShare(Map<String, Object> params) {
        addSubscription(dataManager.getProxyShare(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber(mView) {
                    @Override
                    public void onNext(Object o) {
                        // As with the other typed handlers, this cast relies on getProxyShare
                        // yielding an OpenAgentShareBean after handleCommonResponse.
                        handleProxyShare((OpenAgentShareBean) o);
                    }

                    public void handleProxyShare(OpenAgentShareBean openAgentShareResponse) {
                        super.onNext(openAgentShareResponse);
                        mView.onOpenAgentShareResult(openAgentShareResponse);
                    }

                }));
    }
}
