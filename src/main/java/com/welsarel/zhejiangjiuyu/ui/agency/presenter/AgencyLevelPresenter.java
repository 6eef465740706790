/*
 * Drives the agency opening screens by turning view requests into DataManager calls and sending
 * the answers back to mView. Each public method builds one request, composes it with
 * RxTransformers.applySchedulers, subscribes a CommonSubscriber bound to mView and registers the
 * result through addSubscription from BasePresenter. In every onNext the base handling runs first,
 * then the branch tests the response code: 1 sends the payload to a success method of the view,
 * and in all but checkPaymentPassword any other code sends the server message to showShareText or
 * showMessage. The methods share only the injected dataManager and the inherited mView, and the
 * shown code imposes no order between them.
 */
package com.welsarel.zhejiangjiuyu.ui.agency.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.AgencyLevelBean;
import com.welsarel.zhejiangjiuyu.model.bean.AgentAuditBean;
import com.welsarel.zhejiangjiuyu.model.bean.DreAgencyPayBean;
import com.welsarel.zhejiangjiuyu.model.bean.OpenAgentShareBean;
import com.welsarel.zhejiangjiuyu.model.bean.OpenAgentWechatShareBean;
import com.welsarel.zhejiangjiuyu.model.bean.SafeAuthErrBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.welsarel.zhejiangjiuyu.ui.agency.contract.AgencyOpenContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Serves AgencyOpenContract.Presenter, so a single View2 receives levels, pay info, QR output,
 * share data, phone checks and password results from this class.
 */
public class AgencyLevelPresenter extends BasePresenter<AgencyOpenContract.View2>
                                  implements AgencyOpenContract.Presenter {

    /**
     * Source of every request in this class; it is assigned only in the constructor.
     */
    private DataManager dataManager;

    /**
     * Dagger builds this through AgencyLevelPresenterFactory, which calls this constructor and
     * then runs the members injector on the new instance.
     */
    @Inject
    public AgencyLevelPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void loadAgencyLevels() {
        // Takes no parameters, unlike most methods here, and passes false as the second
        // CommonSubscriber argument.
        addSubscription(dataManager.getAgencyLevelList()
                        .compose(RxTransformers.applySchedulers())
                        .subscribeWith(new CommonSubscriber<CommonResponse<List<AgencyLevelBean>>>(mView, false) {
                            @Override
                            public void onNext(CommonResponse<List<AgencyLevelBean>> listCommonResponse) {
                                super.onNext(listCommonResponse);
                                // Any code other than 1 takes the else branch, which makes two
                                // view calls: the message goes to showShareText first, then
                                // showPayStatus is called with no argument.
                                if (listCommonResponse.getCode() == 1) {
                                    mView.showAgencyLevels(listCommonResponse.getData());
                                } else {
                                    mView.showShareText(listCommonResponse.getMsg());
                                    mView.showPayStatus();
                                }
                            }
                        }));
    }

    @Override
    public void dredgeAgency(Map<String, Object> param) {
        // On success the view gets the response message, not its data, because the response here
        // is a raw CommonResponse with no typed payload; on failure the same message field goes to
        // showShareText instead of showQrCode.
        addSubscription(dataManager.dredgeAgency(param)
                        .compose(RxTransformers.applySchedulers())
                        .subscribeWith(new CommonSubscriber<CommonResponse>(mView) {
                            @Override
                            public void onNext(CommonResponse commonResponse) {
                                super.onNext(commonResponse);
                                if (commonResponse.getCode() == 1) {
                                    mView.showQrCode(commonResponse.getMsg());
                                } else {
                                    mView.showShareText(commonResponse.getMsg());
                                }
                            }
                        }));
    }

    @Override
    public void loadDrePay() {
        // The DreAgencyPayBean payload reaches showPayInfo only on code 1; otherwise only the
        // message is shown through showShareText.
        addSubscription(dataManager.getDrePay()
                        .compose(RxTransformers.applySchedulers())
                        .subscribeWith(new CommonSubscriber<CommonResponse<DreAgencyPayBean>>(mView, false) {
                            @Override
                            public void onNext(CommonResponse<DreAgencyPayBean> dreAgencyPayBeanCommonResponse) {
                                super.onNext(dreAgencyPayBeanCommonResponse);
                                if (dreAgencyPayBeanCommonResponse.getCode() == 1) {
                                    mView.showPayInfo(dreAgencyPayBeanCommonResponse.getData());
                                } else {
                                    mView.showShareText(dreAgencyPayBeanCommonResponse.getMsg());
                                }
                            }
                        }));
    }

    /**
     * Same request as AgentAuditPresenter.checkPaymentPassword; success calls
     * onPaymentPwdVerified.
     */
    @Override
    public void checkPaymentPassword(Map<String, Object> param) {
        // The subscriber is built with three arguments (mView, false, true). When the code isn't 1
        // and getData is null, the branch below calls no view method, so the screen gets nothing
        // from onNext for that case.
        addSubscription(dataManager.checkPaymentPwd(param)
                        .compose(RxTransformers.applySchedulers())
                        .subscribeWith(new CommonSubscriber<CommonResponse<SafeAuthErrBean>>(mView, false, true) {
                            @Override
                            public void onNext(CommonResponse<SafeAuthErrBean> response) {
                                super.onNext(response);
                                if (response.getCode() == 1) {
                                    mView.onPaymentPwdVerified();
                                } else if (response.getData() != null) {
                                    mView.showError(response.getData().getNumber(), response.getMsg());
                                }
                            }
                        }));
    }

    @Override
    public void checkPhoneExist(Map<String, Object> param) {
        // Success carries no payload to the view: showShareStatus is called with no argument, and
        // only a failure uses the message, through showMessage.
        addSubscription(dataManager.checkPhoneExist(param)
                        .compose(RxTransformers.applySchedulers())
                        .subscribeWith(new CommonSubscriber<CommonResponse>(mView) {
                            @Override
                            public void onNext(CommonResponse commonResponse) {
                                super.onNext(commonResponse);
                                if (commonResponse.getCode() == 1) {
                                    mView.showShareStatus();
                                } else {
                                    mView.showMessage(commonResponse.getMsg());
                                }
                            }
                        }));
    }

    @Override
    public void applyAgent(Map<String, Object> param) {
        // A code of 1 hands the OpenAgentWechatShareBean to showWechatShareInfo; any other code
        // only shows the message.
        addSubscription(dataManager.applyForAgent(param)
                        .compose(RxTransformers.applySchedulers())
                        .subscribeWith(new CommonSubscriber<CommonResponse<OpenAgentWechatShareBean>>(mView) {
                            @Override
                            public void onNext(CommonResponse<OpenAgentWechatShareBean> commonResponse) {
                                super.onNext(commonResponse);
                                if (commonResponse.getCode() == 1) {
                                    mView.showWechatShareInfo(commonResponse.getData());
                                } else {
                                    mView.showMessage(commonResponse.getMsg());
                                }
                            }
                        }));
    }

    @Override
    public void loadProxyResult(Map<String, Object> param) {
        // Same request, subscriber arguments (mView, true, true) and branching as
        // ProxyResultPresenter.loadProxyResult, so a change to one likely needs the same change in
        // the other.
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
        // Mirrors ProxyResultPresenter.loadProxyShare: same request, same (mView, true, true)
        // subscriber and same split between showShareInfo and showMessage.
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
