/*
 * Requests a shift change and checks the payment password for the security-code view. Neither
 * request uses handleCommonResponse, so each handler receives the full CommonResponse and branches
 * on its code after the base subscriber's onNext. changeShift passes the response data string to
 * showSecurityCodeHint on code 1. The password check follows the same pattern as
 * PaymentVerifyPresenter.checkPaymentPassword.
 */
package com.welsarel.zhejiangjiuyu.ui.money.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.ui.money.contract.SecurityCodeContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.SafeAuthErrBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;

import java.util.Map;

public class ShiftChangePresenter extends BasePresenter<SecurityCodeContract.SecurityCodeView> implements SecurityCodeContract.SecurityCodePresenter{
    private DataManager dataManager;

    public ShiftChangePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void changeShift(Map<String, Object> params) {
        addSubscription(dataManager.changeShift(params)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber(mView) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((CommonResponse<String>) o);
                    }

                    public void handleResponse(CommonResponse<String> response) {
                        super.onNext(response);
                        // Code 1 passes the data string to showSecurityCodeHint. Any other code
                        // calls showSecurityCodeSuccess before showing the message, so the view
                        // sees these two in that order.
                        if (response.getCode() == 1) {
                            mView.showSecurityCodeHint(response.getData());
                        } else {
                            mView.showSecurityCodeSuccess();
                            mView.showMessage(response.getMsg());
                        }
                    }
                }));
    }

    public void checkPaymentPassword(Map<String, Object> params) {
        addSubscription(dataManager.checkPaymentPwd(params)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber(mView, false,true) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((CommonResponse<SafeAuthErrBean>) o);
                    }

                    public void handleResponse(CommonResponse<SafeAuthErrBean> response) {
                        super.onNext(response);
                        // Code 1 calls showSecurityCodeSending. Any other code reports the
                        // SafeAuthErrBean number with the message, and only when data is non-null;
                        // otherwise the view gets nothing.
                        if (response.getCode() == 1) {
                            mView.showSecurityCodeSending();
                        } else {
                            if (response.getData() != null) {
                                mView.showSecurityCodeError(response.getData().getNumber(), response.getMsg());
                            }
                        }
                    }
                }));
    }
}
