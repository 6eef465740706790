/*
 * Runs the login screen's network calls and reports each result to LoginContract.LoginView. Each
 * public method takes a request from DataManager, composes RxTransformers.applySchedulers and
 * registers the subscription through addSubscription. A CommonSubscriber subclass then forwards
 * the item to the view. Most streams also compose handleCommonResponse and cast each item to a
 * bean. getVerifyCode and getVerifyTime leave that step out and test the raw CommonResponse code,
 * where 1 means success. loginByVerifyCode, loginByPassword and refreshLoginData store the bean
 * with LoginBean.setLoginBean before telling the view.
 */
package com.welsarel.zhejiangjiuyu.ui.login;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.BindStateBean;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;
import com.welsarel.zhejiangjiuyu.model.bean.IsChangePwdBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.SwitchBean;
import com.welsarel.zhejiangjiuyu.model.bean.VerifyTimeBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;

import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginContract.LoginView> implements LoginContract.Presenter {

    /**
     * Set once by the constructor, which LoginPresenterFactory calls with a provided DataManager.
     * Every request in this class starts from it.
     */
    private DataManager dataManager;

    public LoginPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Uses the two-argument CommonSubscriber with false, as loadSwitch and refreshLoginData do.
     * The other requests pass only the view.
     */
    public void loadBusinessData() {
        addSubscription(dataManager.getBusinessData()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber(mView, false) {
                    @Override
                    public void onNext(Object object) {
                        // The cast assumes handleCommonResponse has turned the response into a
                        // BusinessBean. Any other item type throws ClassCastException here.
                        handleBusiness((BusinessBean) object);
                    }

                    // Called only from onNext above. CommonSubscriber's own onNext runs first,
                    // then the view is told. The qualified LoginPresenter.this reads the
                    // presenter's mView field at delivery time, not any same-named member of
                    // CommonSubscriber.
                    public void handleBusiness(BusinessBean businessBean) {
                        super.onNext(businessBean);
                        LoginPresenter.this.mView.onBusinessLoaded(businessBean);
                    }


                }));
    }

    /**
     * Follows the same path as loadBusinessData, with SwitchBean as the item and onSwitchLoaded as
     * the callback.
     */
    public void loadSwitch() {
        addSubscription(dataManager.getSwitch()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber(mView, false) {
                    @Override
                    public void onNext(Object object) {
                        handleSwitch((SwitchBean) object);
                    }

                    public void handleSwitch(SwitchBean switchBean) {
                        super.onNext(switchBean);
                        LoginPresenter.this.mView.onSwitchLoaded(switchBean);
                    }


                }));
    }

    /**
     * Skips handleCommonResponse, so onNext receives the whole CommonResponse and decides success
     * from its code. Both a refused code and a failed request end in onCodeSendFailed.
     */
    public void getVerifyCode(Map<String, Object> map) {
        addSubscription(dataManager.getVerifyCode(map)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber(mView) {
                    @Override
                    public void onNext(Object object) {
                        handleVerifyCode((CommonResponse) object);
                    }

                    // A failed request reports onCodeSendFailed, as a code the server refuses does.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LoginPresenter.this.mView.onCodeSendFailed();
                    }

                    public void handleVerifyCode(CommonResponse commonResponse) {
                        super.onNext(commonResponse);
                        // For example, code 1 calls only onCodeSent. Code 0 calls onCodeSendFailed
                        // and then shows the server's msg, in that order.
                        if (commonResponse.getCode() == 1) {
                            LoginPresenter.this.mView.onCodeSent();
                        } else {
                            LoginPresenter.this.mView.onCodeSendFailed();
                            LoginPresenter.this.mView.showMessage(commonResponse.getMsg());
                        }

                    }


                }));
    }

    /**
     * Casts the unwrapped item to LoginBean and hands it to the shared login handling below.
     * Errors are left to CommonSubscriber, because onError is not overridden.
     */
    public void loginByVerifyCode(Map<String, Object> map) {
        addSubscription(dataManager.loginByVerifyCode(map)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber(mView) {
                    @Override
                    public void onNext(Object object) {
                        handleLogin((LoginBean) object);
                    }

                    public void handleLogin(LoginBean loginBean) {
                        super.onNext(loginBean);
                        // Runs before onLoginSuccess, so the static update is already done when
                        // the view reacts.
                        LoginBean.setLoginBean(loginBean);
                        LoginPresenter.this.mView.onLoginSuccess(loginBean);
                    }


                }));
    }

    /**
     * Does not store anything in LoginBean. The BindStateBean goes straight to onBindStateLoaded.
     */
    public void oauthLogin(Map<String, Object> map) {
        addSubscription(dataManager.oauthLogin(map)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber(mView) {
                    @Override
                    public void onNext(Object object) {
                        handleBindState((BindStateBean) object);
                    }


                    public void handleBindState(BindStateBean bindStateBean) {
                        super.onNext(bindStateBean);
                        LoginPresenter.this.mView.onBindStateLoaded(bindStateBean);
                    }


                }));
    }

    /**
     * The same flow as loginByVerifyCode, but the request comes from dataManager.loginByPwd.
     */
    public void loginByPassword(Map<String, Object> map) {
        addSubscription(dataManager.loginByPwd(map)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber(mView) {
                    @Override
                    public void onNext(Object object) {
                        handleLogin((LoginBean) object);
                    }


                    public void handleLogin(LoginBean loginBean) {
                        super.onNext(loginBean);
                        LoginBean.setLoginBean(loginBean);
                        LoginPresenter.this.mView.onLoginSuccess(loginBean);
                    }


                }));
    }

    /**
     * Stores the bean like the login methods do. It reports through onLoginInfoLoaded rather than
     * onLoginSuccess, and it builds CommonSubscriber with false.
     */
    public void refreshLoginData() {
        addSubscription(dataManager.refreshLoginData()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber(mView, false) {
                    @Override
                    public void onNext(Object object) {
                        handleLogin((LoginBean) object);
                    }


                    public void handleLogin(LoginBean loginBean) {
                        super.onNext(loginBean);
                        LoginBean.setLoginBean(loginBean);
                        LoginPresenter.this.mView.onLoginInfoLoaded(loginBean);
                    }


                }));
    }

    /**
     * Reads the raw response like getVerifyCode. Only code 1 passes getData() to the view. Any
     * other code only shows the message and does not call onCodeSendFailed.
     */
    public void getVerifyTime(Map<String, Object> map) {
        addSubscription(dataManager.getVerifyTime(map)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber(mView) {
                    @Override
                    public void onNext(Object object) {
                        // The cast checks only CommonResponse, because the VerifyTimeBean type
                        // argument is erased. A payload of another type would only fail where the
                        // view uses the getData() result.
                        handleVerifyTime((CommonResponse<VerifyTimeBean>) object);
                    }


                    public void handleVerifyTime(CommonResponse<VerifyTimeBean> verifyTimeBeanCommonResponse) {
                        super.onNext(verifyTimeBeanCommonResponse);
                        if (verifyTimeBeanCommonResponse.getCode() == 1) {
                            LoginPresenter.this.mView.onVerifyTimeLoaded(verifyTimeBeanCommonResponse.getData());
                        } else {
                            LoginPresenter.this.mView.showMessage(verifyTimeBeanCommonResponse.getMsg());
                        }

                    }


                }));
    }

    /**
     * Unwraps to IsChangePwdBean and forwards it to onChangePwdChecked, with no check of its
     * content here.
     */
    public void checkIsChangePwd(Map<String, Object> map) {
        addSubscription(dataManager.getIsChangePwd(map)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber(mView) {
                    @Override
                    public void onNext(Object object) {
                        handleIsChangePwd((IsChangePwdBean) object);
                    }


                    public void handleIsChangePwd(IsChangePwdBean isChangePwdBean) {
                        super.onNext(isChangePwdBean);
                        LoginPresenter.this.mView.onChangePwdChecked(isChangePwdBean);
                    }


                }));
    }
}
