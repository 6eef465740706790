/*
 * Backs the agent audit detail screen with five requests: proxy levels, the review result, payment
 * password check, audit history and marking a message read. Each method sends its map through
 * DataManager, composes applySchedulers, subscribes a CommonSubscriber bound to mView and
 * registers it with addSubscription. Each onNext runs the base handling first, then splits on code
 * 1 versus any other code. The methods share only dataManager and mView, and the shown code does
 * not require them to be called in any order.
 */
package com.welsarel.zhejiangjiuyu.ui.agency.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.AgentAuditBean;
import com.welsarel.zhejiangjiuyu.model.bean.AgentAuditDetailAgentLevelBean;
import com.welsarel.zhejiangjiuyu.model.bean.AgentAuditResult;
import com.welsarel.zhejiangjiuyu.model.bean.SafeAuthErrBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.welsarel.zhejiangjiuyu.ui.agency.contract.AgentAuditDetailContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AgentAuditPresenter extends BasePresenter<AgentAuditDetailContract.View2>
                                 implements AgentAuditDetailContract.Presenter {

    /**
     * Assigned only by the injected constructor.
     */
    private DataManager dataManager;

    @Inject
    public AgentAuditPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void loadProxyLevel(Map<String, Object> param) {
        // On code 1 the list of AgentAuditDetailAgentLevelBean goes to showAgentLevels; otherwise
        // only the message is shown.
        addSubscription(dataManager.getProxyLevel(param)
                        .compose(RxTransformers.applySchedulers())
                        .subscribeWith(new CommonSubscriber<CommonResponse<List<AgentAuditDetailAgentLevelBean>>>(mView, false) {
                            @Override
                            public void onNext(CommonResponse<List<AgentAuditDetailAgentLevelBean>> listCommonResponse) {
                                super.onNext(listCommonResponse);
                                if (listCommonResponse.getCode() == 1) {
                                    mView.showAgentLevels(listCommonResponse.getData());
                                } else {
                                    mView.showMessage(listCommonResponse.getMsg());
                                }
                            }
                        }));
    }

    @Override
    public void loadProxyReview(Map<String, Object> param) {
        // The subscriber here takes (mView, true), while loadProxyLevel passes false.
        addSubscription(dataManager.getProxyReview(param)
                        .compose(RxTransformers.applySchedulers())
                        .subscribeWith(new CommonSubscriber<CommonResponse<AgentAuditResult>>(mView, true) {
                            @Override
                            public void onNext(CommonResponse<AgentAuditResult> agentAuditResultCommonResponse) {
                                super.onNext(agentAuditResultCommonResponse);
                                // On any code other than 1, onAuditResultLoadFailed runs before the
                                // message is shown. Keep that order if this branch changes.
                                if (agentAuditResultCommonResponse.getCode() == 1) {
                                    mView.showAuditResult(agentAuditResultCommonResponse.getData());
                                } else {
                                    mView.onAuditResultLoadFailed();
                                    mView.showMessage(agentAuditResultCommonResponse.getMsg());
                                }
                            }
                        }));
    }

    /**
     * Shares its request with AgencyLevelPresenter.checkPaymentPassword; on success it calls
     * onPaymentPwdVerified.
     */
    @Override
    public void checkPaymentPassword(Map<String, Object> param) {
        // The subscriber takes the three-argument form (mView, false, true), the same as the
        // matching method in AgencyLevelPresenter.
        addSubscription(dataManager.checkPaymentPwd(param)
                        .compose(RxTransformers.applySchedulers())
                        .subscribeWith(new CommonSubscriber<CommonResponse<SafeAuthErrBean>>(mView, false, true) {
                            @Override
                            public void onNext(CommonResponse<SafeAuthErrBean> response) {
                                super.onNext(response);
                                // Code 1 only reports the password as verified. For any other
                                // code, showError gets the number from the data together with the
                                // message. If the data is null, nothing is shown at all.
                                if (response.getCode() == 1) {
                                    mView.onPaymentPwdVerified();
                                } else if (response.getData() != null) {
                                    mView.showError(response.getData().getNumber(), response.getMsg());
                                }
                            }
                        }));
    }

    @Override
    public void loadProxyHistory(Map<String, Object> param, boolean isShowHint) {
        // The subscriber is always built as (mView, true, true); success passes the AgentAuditBean
        // to showAgentAudit, as loadProxyResult does in the other presenters.
        addSubscription(dataManager.getProxyHistoryResult(param)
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
    public void markRead(final Map<String, Object> param) {
        // param is final because the anonymous subscriber reads it when the response arrives, so a
        // change made to the map before then changes the id reported.
        addSubscription(dataManager.refreshRead(param)
                        .compose(RxTransformers.applySchedulers())
                        .subscribeWith(new CommonSubscriber<CommonResponse<Object>>(mView, false) {
                            @Override
                            public void onNext(CommonResponse<Object> objectCommonResponse) {
                                super.onNext(objectCommonResponse);
                                // Only code 1 produces a callback; other codes call nothing on the
                                // view from this method.
                                if (objectCommonResponse.getCode() == 1) {
                                    // falls back to "ext_id" when no "id" was passed
                                    mView.onMessageRead(String.valueOf((param.get("id") == null) ? param.get("ext_id") : param.get("id")));
                                }
                            }
                        }));
    }

}
