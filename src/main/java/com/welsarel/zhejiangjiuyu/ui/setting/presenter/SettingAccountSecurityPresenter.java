/*
 * Runs the account-security requests for a LoginContract.View2 screen: sending and checking a
 * mobile code, checking the payment password, refreshing the login and loading the verify time.
 * Each method asks DataManager for a request, moves it onto the RxTransformers schedulers,
 * subscribes with a CommonSubscriber bound to mView, and registers the result through
 * addSubscription. Results reach the view through its callbacks. Code 1 is taken as success, and
 * other codes mostly show the server message. refreshLoginData also stores the new login through
 * LoginDao and setLoginBean before it tells the view.
 */
package com.welsarel.zhejiangjiuyu.ui.setting.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.SafeAuthErrBean;
import com.welsarel.zhejiangjiuyu.model.bean.VerifyTimeBean;
import com.welsarel.zhejiangjiuyu.model.dao.LoginDao;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.welsarel.zhejiangjiuyu.ui.setting.contract.LoginContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class SettingAccountSecurityPresenter extends BasePresenter<LoginContract.View2> implements LoginContract.Presenter {

    /**
     * This is the source of every request here. Only the constructor sets it, and the factory
     * passes the injected DataManager.
     */
    DataManager dataManager;

    public SettingAccountSecurityPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void sendVerifyCode(Map<String, Object> params) {
        addSubscription(dataManager.getVerifyCode(params)
                .compose(RxTransformers.<CommonResponse>applySchedulers())
                .subscribeWith(new CommonSubscriber<CommonResponse>(mView) {
                    @Override
                    public void onNext(CommonResponse commonResponse) {
                        super.onNext(commonResponse);
                        // On success the view is told the code was sent. On a rejected send the
                        // message is shown and the countdown is reset, so it does not keep
                        // running.
                        if (commonResponse.getCode() == 1) {
                            mView.onCodeSent();
                        } else {
                            mView.showMessage(commonResponse.getMsg());
                            mView.resetCountdown();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A request that fails never reaches onNext, so the countdown must also be
                        // reset here after the base error handling.
                        mView.resetCountdown();
                    }
                })
        );
    }

    @Override
    public void checkMobileCode(Map<String, Object> params) {
        // Only onNext is overridden here, so a failed request is handled by CommonSubscriber's own
        // onError alone, and neither verified nor rejected is reported from this code.
        addSubscription(dataManager.checkMobileCode(params)
                .compose(RxTransformers.<CommonResponse>applySchedulers())
                .subscribeWith(new CommonSubscriber<CommonResponse>(mView) {
                    @Override
                    public void onNext(CommonResponse commonResponse) {
                        super.onNext(commonResponse);
                        // Success reports the code as verified; failure shows the server message and
                        // reports it as rejected.
                        if (commonResponse.getCode() == 1) {
                            mView.onMobileCodeVerified();
                        } else {
                            mView.showMessage(commonResponse.getMsg());
                            mView.onMobileCodeRejected();
                        }
                    }
                })
        );
    }

    @Override
    public void checkPaymentPwd(Map<String, Object> params) {
        addSubscription(dataManager.checkPaymentPwd(params)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber<CommonResponse<SafeAuthErrBean>>(mView, false, true) {
                    @Override
                    public void onNext(CommonResponse<SafeAuthErrBean> commonResponse) {
                        super.onNext(commonResponse);
                        if (commonResponse.getCode() == 1) {
                            mView.onPaymentPwdVerified();
                        } else if (null != commonResponse.getData()) {
                            // For example, a response with code 0, data whose getNumber is 2 and
                            // message m leads to showError(2, m).
                            mView.showError(commonResponse.getData().getNumber(), commonResponse.getMsg());
                        }
                    }
                })
        );
    }

    @Override
    public void refreshLoginData() {
        // The subscriber is typed on LoginBean, so handleCommonResponse turns the response stream
        // into the bean itself, and onNext makes no code check.
        addSubscription(dataManager.refreshLoginData()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber<LoginBean>(mView, false) {
                    @Override
                    public void onNext(LoginBean loginBean) {
                        super.onNext(loginBean);
                        // Storage is updated first: the stored login is replaced and the in-memory
                        // bean is set, so the view is called only after both hold the refreshed
                        // login.
                        LoginDao.deleteAndInsert(loginBean);
                        LoginBean.setLoginBean(loginBean);
                        mView.onLoginRefreshed(loginBean);
                    }
                })
        );
    }

    @Override
    public void loadVerifyTime(Map<String, Object> params) {
        addSubscription(dataManager.getVerifyTime(params)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber<CommonResponse<VerifyTimeBean>>(mView) {
                    @Override
                    public void onNext(CommonResponse<VerifyTimeBean> commonResponse) {
                        super.onNext(commonResponse);
                        if (commonResponse.getCode() == 1) {
                            // getData is passed unchecked, so a code 1 response without data hands
                            // null to showVerifyTime.
                            mView.showVerifyTime(commonResponse.getData());
                        } else {
                            mView.showMessage(commonResponse.getMsg());
                        }
                    }
                })
        );
    }
}
