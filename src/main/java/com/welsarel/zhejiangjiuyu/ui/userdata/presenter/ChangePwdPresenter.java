/*
 * Drives three requests for the password-change screen: sending a verification code, changing the
 * password and fetching verification timing data. Each method starts a dataManager call, moves it
 * onto the shared schedulers and registers the subscription with addSubscription. The responses
 * stay as raw CommonResponse objects, so each subscriber checks the result code itself, and code 1
 * is the success branch. Only the verify-code flow calls stopCountdown, on every outcome other
 * than code 1.
 */
package com.welsarel.zhejiangjiuyu.ui.userdata.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.VerifyTimeBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.welsarel.zhejiangjiuyu.ui.userdata.contract.VerifyCodeContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class ChangePwdPresenter extends BasePresenter<VerifyCodeContract.VerifyCodeView> implements VerifyCodeContract.VerifyCodePresenter {

    /**
     * Source of all three requests, supplied once by the constructor.
     */
    private DataManager dataManager;

    public ChangePwdPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void getVerifyCode(Map<String, Object> map) {
        // The map is passed through unchanged, and dataManager decides which keys it needs.
        addSubscription(dataManager.getVerifyCode(map).compose(RxTransformers.applySchedulers()).subscribeWith(new CommonSubscriber<CommonResponse>(mView) {
            @Override
            public void onNext(CommonResponse commonResponse) {
                handleVerifyCodeResponse(commonResponse);
            }

            public void handleVerifyCodeResponse(CommonResponse commonResponse) {
                // The base onNext runs before the code check, so its handling comes ahead of the
                // view callbacks below.
                super.onNext(commonResponse);
                // Code 1 goes to showCodeSent. Any other code shows the message and stops the
                // countdown.
                if (commonResponse.getCode() == 1) {
                    mView.showCodeSent(commonResponse.getMsg());
                } else {
                    mView.showMessage(commonResponse.getMsg());
                    mView.stopCountdown();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The countdown also stops on a request error, after the base subscriber has
                // handled it. So it stops on every outcome except code 1.
                super.onError(e);
                mView.stopCountdown();
            }
        }));
    }

    @Override
    public void changePwd(Map<String, Object> map) {
        // The password change follows the same pattern but touches no countdown, so a request
        // error reaches only the base subscriber's onError.
        addSubscription(dataManager.changePwd(map).
                compose(RxTransformers.applySchedulers()).
                subscribeWith(new CommonSubscriber<CommonResponse>(mView) {
                    @Override
                    public void onNext(CommonResponse commonResponse) {
                        handleChangePwdResponse(commonResponse);
                    }

                    public void handleChangePwdResponse(CommonResponse commonResponse) {
                        super.onNext(commonResponse);
                        // Code 1 is passed to onPwdChanged, and any other code to showMessage.
                        if (commonResponse.getCode() == 1) {
                            mView.onPwdChanged(commonResponse.getMsg());
                        } else {
                            mView.showMessage(commonResponse.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void getVerifyTime(Map<String, Object> map) {
        // Fetches the timing data as a raw CommonResponse, and its data is read only when the code
        // is 1.
        addSubscription(dataManager.getVerifyTime(map).
                compose(RxTransformers.applySchedulers()).
                subscribeWith(new CommonSubscriber<CommonResponse>(mView) {
                    @Override
                    public void onNext(CommonResponse commonResponse) {
                        handleVerifyTimeResponse(commonResponse);
                    }

                    // The parameter is typed CommonResponse<VerifyTimeBean>, so getData yields the
                    // bean for showVerifyTime. onNext passes the raw response into this typed
                    // parameter.
                    public void handleVerifyTimeResponse(CommonResponse<VerifyTimeBean> commonResponse) {
                        super.onNext(commonResponse);
                        if (commonResponse.getCode() == 1) {
                            mView.showVerifyTime(commonResponse.getData());
                        } else {
                            // On any other code the server message is shown and the data is not
                            // read.
                            mView.showMessage(commonResponse.getMsg());
                        }
                    }
                }));
    }
}
