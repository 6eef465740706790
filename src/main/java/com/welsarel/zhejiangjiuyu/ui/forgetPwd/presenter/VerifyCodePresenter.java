/*
 * Runs the forgot-password screen's network calls: sending a verification code and loading
 * verification timing data, each held as a subscription of the presenter. Replies with code 1 go
 * to the view's success handlers, and other codes surface msg through showMessage. A failed send,
 * whether from a non-1 code or from an error, also stops the view's countdown. Loading timing data
 * has no countdown handling.
 */
package com.welsarel.zhejiangjiuyu.ui.forgetPwd.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.VerifyTimeBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.welsarel.zhejiangjiuyu.ui.forgetPwd.contract.ForgetPwdContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class VerifyCodePresenter extends BasePresenter<ForgetPwdContract.ForgetPwdView>
                            implements ForgetPwdContract.ForgetPwdPresenter{

    private DataManager dataManager;

    public VerifyCodePresenter(DataManager dataManager) {
        this.dataManager = dataManager;

    }

    public void sendVerifyCode(Map<String, Object> map) {
        addSubscription(dataManager.getVerifyCode(map)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber<CommonResponse>(mView) {
                    @Override
                    public void onNext(CommonResponse response) {
                        super.onNext(response);
                        // Code 1 means the code was sent, and the server's msg is shown as a toast
                        // rather than as an error message.
                        if (response.getCode() == 1) {
                            mView.showToast(response.getMsg());
                        } else {
                            mView.showMessage(response.getMsg());
                            // A rejected send stops the countdown, so the view's timer does not
                            // keep running for a code that was not sent.
                            mView.stopCountdown();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, then the countdown stops just as in the
                        // rejected case, so both failure paths leave the view in the same state.
                        super.onError(e);
                        mView.stopCountdown();
                    }
                }));
    }

    public void loadVerifyTime(Map<String, Object> map) {
        addSubscription(dataManager.getVerifyTime(map)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber<CommonResponse<VerifyTimeBean>>(mView) {
                    @Override
                    public void onNext(CommonResponse<VerifyTimeBean> response) {
                        super.onNext(response);
                        if (response.getCode() == 1) {
                            mView.onVerifyTimeLoaded(response.getData());
                        } else {
                            mView.showMessage(response.getMsg());
                        }
                    }
                }));
    }
}
