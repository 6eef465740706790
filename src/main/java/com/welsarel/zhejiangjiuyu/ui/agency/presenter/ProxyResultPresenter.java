/*
 * Backs the screen that waits on an agent audit, with two requests: the proxy result and the share
 * data. Each sends the caller's map through DataManager, composes applySchedulers and subscribes a
 * CommonSubscriber built as (mView, true, true), registered with addSubscription. On code 1 the
 * typed payload goes to the view; any other code sends the message to showMessage.
 */
package com.welsarel.zhejiangjiuyu.ui.agency.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.AgentAuditBean;
import com.welsarel.zhejiangjiuyu.model.bean.OpenAgentShareBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.welsarel.zhejiangjiuyu.ui.agency.contract.AgentAuditWaitContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

import javax.inject.Inject;

public class ProxyResultPresenter extends BasePresenter<AgentAuditWaitContract.View2>
                                  implements AgentAuditWaitContract.Presenter {

    /**
     * Assigned only by the injected constructor.
     */
    private DataManager dataManager;

    @Inject
    public ProxyResultPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void loadProxyResult(Map<String, Object> param) {
        // Same request and branching as AgencyLevelPresenter.loadProxyResult; success passes the
        // AgentAuditBean to showAgentAudit.
        addSubscription(dataManager.getProxyResult(param)
                        .compose(RxTransformers.applySchedulers())
                        .subscribeWith(new CommonSubscriber<CommonResponse<AgentAuditBean>>(mView, true, true) {
                            @Override
                            public void onNext(CommonResponse<AgentAuditBean> agentAuditBeanCommonResponse) {
                                super.onNext(agentAuditBeanCommonResponse);
                                if (agentAuditBeanCommonResponse.getCode() == 1) {
                                    mView.showAgentAudit(agentAuditBeanCommonResponse.getData());
                                } else {
                                    mView.showMessage(agentAuditBeanCommonResponse.getMsg());
                                }
                            }
                        }));
    }

    @Override
    public void loadProxyShare(Map<String, Object> param) {
        // Matches AgencyLevelPresenter.loadProxyShare: the OpenAgentShareBean reaches
        // showShareInfo only on code 1.
        addSubscription(dataManager.getProxyShare(param)
                        .compose(RxTransformers.applySchedulers())
                        .subscribeWith(new CommonSubscriber<CommonResponse<OpenAgentShareBean>>(mView, true, true) {
                            @Override
                            public void onNext(CommonResponse<OpenAgentShareBean> openAgentShareBeanCommonResponse) {
                                super.onNext(openAgentShareBeanCommonResponse);
                                if (openAgentShareBeanCommonResponse.getCode() == 1) {
                                    mView.showShareInfo(openAgentShareBeanCommonResponse.getData());
                                } else {
                                    mView.showMessage(openAgentShareBeanCommonResponse.getMsg());
                                }
                            }
                        }));
    }
}
