/*
 * Runs the login screen's network calls: sending verification codes and reading their timing,
 * logging in by code or by password, and checking the password-change state. Each method
 * subscribes to one DataManager request on RxTransformers schedulers and registers it with
 * addSubscription. The methods follow two styles. The login methods and loadChangePwdState compose
 * handleCommonResponse and receive a bean directly. sendVerifyCode and loadVerifyTime skip it,
 * receive the raw CommonResponse and branch on code 1 themselves. Both login paths pass the bean
 * to LoginBean.setLoginBean before they notify the view.
 */
package com.welsarel.zhejiangjiuyu.ui.register.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.IsChangePwdBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.VerifyTimeBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.welsarel.zhejiangjiuyu.ui.register.contract.LoginPasswordContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

/**
 * 登录
 */
public class LoginPresenter extends BasePresenter<LoginPasswordContract.View2>
        implements LoginPasswordContract.Presenter {
    private DataManager dataManager;

    public LoginPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }


    /**
     * Only a response code of 1 counts as success. Any other code shows the server message and
     * reports failure, and a transport error also reports failure after the base error handling.
     * So the view gets onCodeSendFailed on both failure paths.
     */
    public void sendVerifyCode(Map<String, Object> params) {
        addSubscription(dataManager.getVerifyCode(params)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber(mView) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((CommonResponse) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onCodeSendFailed();
                    }

                    public void handleResponse(CommonResponse response) {
                        super.onNext(response);
                        // For example, a response with code 1 calls onCodeSent, while code 0 shows
                        // its msg and then calls onCodeSendFailed.
                        if (response.getCode() == 1) {
                            mView.onCodeSent();
                        } else {
                            mView.showMessage(response.getMsg());
                            mView.onCodeSendFailed();
                        }
                    }
                })
        );
    }

    public void loginByVerifyCode(Map<String, Object> params) {
        addSubscription(dataManager.loginByVerifyCode(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber(mView) {
                    @Override
                    public void onNext(Object o) {
                        handleLogin((LoginBean) o);
                    }

                    public void handleLogin(LoginBean loginBean) {
                        super.onNext(loginBean);
                        // The static setLoginBean call comes before onLoginSuccess, so the view is
                        // notified only after the bean has been handed over.
                        LoginBean.setLoginBean(loginBean);
                        mView.onLoginSuccess(loginBean);
                    }
                }));
    }

    public void loginByPassword(Map<String, Object> params) {
        addSubscription(dataManager.loginByPwd(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber(mView) {
                    @Override
                    public void onNext(Object o) {
                        handleLogin((LoginBean) o);
                    }

                    public void handleLogin(LoginBean loginBean) {
                        // Same handling as in loginByVerifyCode; only the DataManager request
                        // differs.
                        super.onNext(loginBean);
                        LoginBean.setLoginBean(loginBean);
                        mView.onLoginSuccess(loginBean);
                    }
                })
        );
    }

    public void loadVerifyTime(Map<String, Object> params) {
        addSubscription(dataManager.getVerifyTime(params)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber(mView) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((CommonResponse) o);
                    }

                    // With code 1 the data part, typed as VerifyTimeBean, goes to the view. Any
                    // other code only shows the message, and there is no failure callback for it.
                    public void handleResponse(CommonResponse<VerifyTimeBean> commonResponse) {
                        super.onNext(commonResponse);
                        if (commonResponse.getCode() == 1) {
                            mView.onVerifyTimeResult(commonResponse.getData());
                        } else {
                            mView.showMessage(commonResponse.getMsg());
                        }
                    }
                })
        );
    }

    public void loadChangePwdState(Map<String, Object> params) {
        addSubscription(dataManager.getIsChangePwd(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber(mView) {
                    @Override
                    public void onNext(Object o) {
                        // The unwrapped stream must emit an IsChangePwdBean here. The view
                        // receives that bean unchanged after the base subscriber's onNext.
                        handleChangePwdState((IsChangePwdBean) o);
                    }

                    public void handleChangePwdState(IsChangePwdBean isChangePwdBean) {
                        super.onNext(isChangePwdBean);
                        mView.onChangePasswordCheckResult(isChangePwdBean);
                    }
                })
        );
    }
}
