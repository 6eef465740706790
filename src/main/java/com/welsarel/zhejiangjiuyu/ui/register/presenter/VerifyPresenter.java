/*
 * Serves an AgentValidateContract.View2 view with four server calls: sending a verify code,
 * loading areas, validating the agent and reading the verify time. Verify code and verify time
 * skip handleCommonResponse and branch on the raw response code, while areas and validation
 * receive typed results. Validation is the one call that acts beyond the view: when the bean
 * reports status 2, its data goes to LoginDao.deleteAndInsert before the view hears the result.
 */
package com.welsarel.zhejiangjiuyu.ui.register.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.AgentValidateBean;
import com.welsarel.zhejiangjiuyu.model.bean.VerifyTimeBean;
import com.welsarel.zhejiangjiuyu.model.dao.LoginDao;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.welsarel.zhejiangjiuyu.ui.register.contract.AgentValidateContract;
import com.welsarel.zhejiangjiuyu.util.GsonUtil;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

public class VerifyPresenter extends BasePresenter<AgentValidateContract.View2> implements AgentValidateContract.Presenter {

    private DataManager dataManager;

    public VerifyPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void requestVerifyCode(Map<String, Object> params) {
        // No handleCommonResponse step here, so the raw CommonResponse reaches onNext.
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
                        else {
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

    @Override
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

    @Override
    public void validateAgent(Map<String, Object> params) {
        addSubscription(dataManager.agentValidate(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber(mView, false) {
                    @Override
                    public void onNext(Object o) {
                        handleAgentValidate((AgentValidateBean) o);
                    }

                    public void handleAgentValidate(AgentValidateBean agentValidate) {
                        super.onNext(agentValidate);
                        // Status 2 is the only value that touches storage: a bean with status 2
                        // has its data passed to LoginDao.deleteAndInsert, while a bean with
                        // status 1 goes straight to the view. The write happens before
                        // onAgentValidateResult, so the view callback runs after it.
                        if (agentValidate.getStatus() == 2)
                            LoginDao.deleteAndInsert(agentValidate.getData());
                        mView.onAgentValidateResult(agentValidate);
                    }
                }));
    }


    @Override
    public void requestVerifyTime(Map<String, Object> params) {
        // Same handling as requestVerifyTime in RegisterPresenter: code 1 forwards getData, and
        // any other code only shows msg.
        addSubscription(dataManager.getVerifyTime(params)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber(mView) {
                    @Override
                    public void onNext(Object o) {
                        // Unchecked generic cast; a payload of another type fails with
                        // ClassCastException only when getData is passed to the view.
                        handleVerifyTime((CommonResponse<VerifyTimeBean>) o);
                    }

                    public void handleVerifyTime(CommonResponse<VerifyTimeBean> response) {
                        super.onNext(response);
                        if (response.getCode() == 1) {
                            mView.onVerifyTimeResult(response.getData());
                        } else {
                            mView.showMessage(response.getMsg());
                        }
                    }

                }));
    }
}
