/*
 * Drives the verification screen for a SettingContract.View2: sending a mobile code, checking it,
 * and loading the verify time. Each method sends a request through DataManager, runs it on the
 * RxTransformers schedulers, subscribes with a CommonSubscriber bound to mView and registers it
 * with addSubscription. Code 1 in a response counts as success, and other codes show the server
 * message. Only sendVerifyCode also handles a request error itself, by resetting the countdown.
 */
package com.welsarel.zhejiangjiuyu.ui.setting.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.VerifyTimeBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.welsarel.zhejiangjiuyu.ui.setting.contract.SettingContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class SettingVerifyPresenter extends BasePresenter<SettingContract.View2> implements SettingContract.Presenter {

    /**
     * Only the constructor sets this, and all three requests share it.
     */
    DataManager dataManager;

    public SettingVerifyPresenter(DataManager dataManager) {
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
                        // On success the view is told the code was sent. On failure the countdown is
                        // reset as well, so a rejected send never leaves it running.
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
                        // onNext never runs when the request errors, so the countdown reset is
                        // repeated here, after the base error handling.
                        mView.resetCountdown();
                    }
                })
        );
    }

    @Override
    public void checkMobileCode(Map<String, Object> params) {
        // There is no onError override here, so a failed check is left to CommonSubscriber's
        // default error handling, and neither onMobileCodeVerified nor onMobileCodeRejected is
        // called.
        addSubscription(dataManager.checkMobileCode(params)
                .compose(RxTransformers.<CommonResponse>applySchedulers())
                .subscribeWith(new CommonSubscriber<CommonResponse>(mView) {
                    @Override
                    public void onNext(CommonResponse commonResponse) {
                        super.onNext(commonResponse);
                        // Success reports the code as verified; failure shows the message and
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
    public void loadVerifyTime(Map<String, Object> params) {
        // The raw CommonResponse is kept, not unwrapped, so its code can be checked. On code 1,
        // getData goes to showVerifyTime unchecked, so a missing payload reaches the view as null.
        addSubscription(dataManager.getVerifyTime(params)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber<CommonResponse<VerifyTimeBean>>(mView) {
                    @Override
                    public void onNext(CommonResponse<VerifyTimeBean> commonResponse) {
                        super.onNext(commonResponse);
                        if (commonResponse.getCode() == 1) {
                            mView.showVerifyTime(commonResponse.getData());
                        } else {
                            mView.showMessage(commonResponse.getMsg());
                        }
                    }
                })
        );
    }
}
