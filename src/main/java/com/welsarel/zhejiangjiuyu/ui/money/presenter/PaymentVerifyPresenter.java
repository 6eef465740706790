/*
 * Drives the payment-verification flow: payment password check, mobile code check, sending a
 * verify code, querying verify time and converting goods money. None of the five requests uses
 * handleCommonResponse, so each onNext receives the whole CommonResponse and branches on its code.
 * Each handler casts the raw Object, runs the base subscriber's onNext, and then picks a view
 * callback. Code 1 takes the first branch everywhere, and the other codes usually show the server
 * message. Every subscription is passed to addSubscription.
 */
package com.welsarel.zhejiangjiuyu.ui.money.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.ui.money.contract.VerifyTimeContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.SafeAuthErrBean;
import com.welsarel.zhejiangjiuyu.model.bean.VerifyTimeBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;

import java.util.Map;

public class PaymentVerifyPresenter extends BasePresenter<VerifyTimeContract.VerifyTimeView> implements VerifyTimeContract.VerifyTimePresenter {
    private DataManager dataManager;

    public PaymentVerifyPresenter( DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void checkPaymentPassword(Map<String, Object> params) {
        // The subscriber gets the extra flags false and true, unlike the single-argument
        // subscribers in the other methods.
        addSubscription(dataManager.checkPaymentPwd(params)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber(mView, false,true) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((CommonResponse<SafeAuthErrBean>) o);
                    }

                    public void handleResponse(CommonResponse<SafeAuthErrBean> response) {
                        super.onNext(response);
                        // Code 1 moves on to showSendingCode. Any other code reports the number
                        // from the SafeAuthErrBean with the server message.
                        if (response.getCode() == 1) {
                            mView.showSendingCode();
                        } else {
                            // If a failed response carries no data, the view gets no callback from
                            // this handler.
                            if (response.getData() != null) {
                                mView.showVerifyTimeError(response.getData().getNumber(), response.getMsg());
                            }
                        }
                    }
                }));
    }

    public void checkMobileCode(Map<String, Object> params) {
        addSubscription(dataManager.checkMobileCode(params)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber(mView) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((CommonResponse) o);
                    }

                    public void handleResponse(CommonResponse response) {
                        super.onNext(response);
                        // Code 1 calls showVerifyStart. Any other code shows the message first and
                        // then calls showVerifyPass.
                        if (response.getCode() == 1) {
                            mView.showVerifyStart();
                        } else {
                            mView.showMessage(response.getMsg());
                            mView.showVerifyPass();
                        }
                    }
                }));
    }

    public void getVerifyCode(Map<String, Object> params) {
        addSubscription(dataManager.getVerifyCode(params)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber(mView) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((CommonResponse) o);
                    }

                    public void handleResponse(CommonResponse response) {
                        super.onNext(response);
                        // Code 1 calls showVerifyFail. Any other code shows the message and then
                        // calls showCodeSent.
                        if (response.getCode() == 1) {
                            mView.showVerifyFail();
                        } else {
                            mView.showMessage(response.getMsg());
                            mView.showCodeSent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showCodeSent();
                    }
                }));
    }

    public void getVerifyTime(Map<String, Object> params) {
        addSubscription(dataManager.getVerifyTime(params)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber(mView) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((CommonResponse<VerifyTimeBean>) o);
                    }

                    public void handleResponse(CommonResponse<VerifyTimeBean> response) {
                        super.onNext(response);
                        // Only code 1 passes the VerifyTimeBean to the view. Any other code shows
                        // only the message, so showVerifyTime is not called.
                        if (response.getCode() == 1) {
                            mView.showVerifyTime(response.getData());
                        } else {
                            mView.showMessage(response.getMsg());
                        }
                    }
                }));
    }

    public void convertGoodsMoney(Map<String, Object> params) {
        addSubscription(dataManager.convertGoodsMoney(params)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber(mView) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((CommonResponse) o);
                    }

                    public void handleResponse(CommonResponse response) {
                        super.onNext(response);
                        // Code 1 calls showVerifyTimeout. Any other code shows only the server
                        // message.
                        if (response.getCode() == 1) {
                            mView.showVerifyTimeout();
                        } else {
                            mView.showMessage(response.getMsg());
                        }
                    }
                }));
    }
}
