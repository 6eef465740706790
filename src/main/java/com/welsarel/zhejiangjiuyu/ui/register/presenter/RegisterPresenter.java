/*
 * Serves a PasswordVerifyContract.View2 view with six server calls: sending a verify code, loading
 * the area list, agent validation, verify time, agent audit and the change-password check. Each
 * builds an observable from the DataManager, moves it onto the shared schedulers, subscribes a
 * CommonSubscriber bound to mView and registers it with addSubscription. Requests that go through
 * handleCommonResponse get a typed bean and forward it directly; the verify-code and verify-time
 * requests skip that step and branch on the raw response code, where 1 is the path that reaches
 * the result callback.
 */
package com.welsarel.zhejiangjiuyu.ui.register.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.AgentAuditBean;
import com.welsarel.zhejiangjiuyu.model.bean.AgentValidateBean;
import com.welsarel.zhejiangjiuyu.model.bean.IsChangePwdBean;
import com.welsarel.zhejiangjiuyu.model.bean.VerifyTimeBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.welsarel.zhejiangjiuyu.ui.register.contract.PasswordVerifyContract;
import com.welsarel.zhejiangjiuyu.util.GsonUtil;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

public class RegisterPresenter extends BasePresenter<PasswordVerifyContract.View2> implements PasswordVerifyContract.Presenter {

    private DataManager dataManager;

    public RegisterPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void requestVerifyCode(Map<String, Object> params) {
        // No handleCommonResponse here, so the raw CommonResponse reaches onNext and its code is
        // tested by hand.
        addSubscription(dataManager.getVerifyNotloginCode(params)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber(mView) {
                    @Override
                    public void onNext(Object o) {
                        handleVerifyCode((CommonResponse) o);
                    }

                    public void handleVerifyCode(CommonResponse response) {
                        super.onNext(response);
                        // Code 1 goes to onCodeSent. Any other code shows the server
                        // message and then calls onCodeSendFailed.
                        if (response.getCode() == 1) mView.onCodeSent();
                        else  {
                            mView.showMessage(response.getMsg());
                            mView.onCodeSendFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed request also ends in onCodeSendFailed, so the view hears it both
                        // on an error and on a non-1 code.
                        mView.onCodeSendFailed();
                    }
                }));
    }

    public void loadAreas() {
        addSubscription(dataManager.getArea()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber<List<JsonObject>>(mView, false) {
                    @Override
                    public void onNext(List<JsonObject> jsonObjects) {
                        super.onNext(jsonObjects);
                        mView.showAreas(GsonUtil.toJson(jsonObjects));
                    }
                }));
    }

    /**
     * Forwards the AgentValidateBean unchanged; unlike validateAgent in VerifyPresenter, nothing
     * is written to LoginDao here.
     */
    public void validateAgent(Map<String, Object> params) {
        addSubscription(dataManager.agentValidate(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber(mView) {
                    @Override
                    public void onNext(Object o) {
                        handleAgentValidate((AgentValidateBean) o);
                    }

                    public void handleAgentValidate(AgentValidateBean agentValidate) {
                        super.onNext(agentValidate);
                        mView.onAgentValidateResult(agentValidate);
                    }

                }));
    }

    public void requestVerifyTime(Map<String, Object> params) {
        addSubscription(dataManager.getVerifyTime(params)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber(mView) {
                    @Override
                    public void onNext(Object o) {
                        // The cast to CommonResponse<VerifyTimeBean> is unchecked because of
                        // erasure; data of another type fails with ClassCastException only when
                        // getData is passed to the view.
                        handleVerifyTime((CommonResponse<VerifyTimeBean>) o);
                    }

                    public void handleVerifyTime(CommonResponse<VerifyTimeBean> response) {
                        super.onNext(response);
                        // Code 1 passes only the data payload to onVerifyTimeResult; other codes
                        // show msg and, unlike requestVerifyCode, send no failure callback,
                        // leaving onError to the base subscriber.
                        if (response.getCode() == 1) {
                            mView.onVerifyTimeResult(response.getData());
                        } else {
                            mView.showMessage(response.getMsg());
                        }
                    }

                }));
    }

    /**
     * Same request and handling as requestAgentAudit in AgentPresenter, delivering the
     * AgentAuditBean to onAgentAuditResult.
     */
    public void requestAgentAudit(Map<String, Object> params) {
        addSubscription(dataManager.getProxyResult(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber(mView) {
                    @Override
                    public void onNext(Object o) {
                        handleAgentAudit((AgentAuditBean) o);
                    }

                    public void handleAgentAudit(AgentAuditBean agentAuditBean) {
                        super.onNext(agentAuditBean);
                        mView.onAgentAuditResult(agentAuditBean);
                    }
                }));
    }

    /**
     * Fetches an IsChangePwdBean through getIsChangePwd and, after the base subscriber's onNext,
     * passes it straight to onChangePasswordCheckResult.
     */
    public void requestChangePwdStatus(Map<String, Object> params) {
        addSubscription(dataManager.getIsChangePwd(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber(mView) {
                    @Override
                    public void onNext(Object o) {
                        handleChangePwdStatus((IsChangePwdBean) o);
                    }

                    public void handleChangePwdStatus(IsChangePwdBean isChangePwdBean) {
                        super.onNext(isChangePwdBean);
                        mView.onChangePasswordCheckResult(isChangePwdBean);
                    }
                }));
    }
}
