/*
 * Checks the payment password, loads verify-time data and submits transfers for a
 * PaymentVerifyView, reporting each outcome through mView. None of these requests use
 * handleCommonResponse, so each subscriber receives the whole CommonResponse and treats code 1 as
 * the success branch. Each subscription is registered with addSubscription.
 */
package com.welsarel.zhejiangjiuyu.ui.money.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.SafeAuthErrBean;
import com.welsarel.zhejiangjiuyu.model.bean.VerifyTimeBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.welsarel.zhejiangjiuyu.ui.money.contract.PaymentVerifyContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

import javax.inject.Inject;

public class TransferPresenter extends BasePresenter<PaymentVerifyContract.PaymentVerifyView>
    implements PaymentVerifyContract.PaymentVerifyPresenter {
  private DataManager dataManager;

  @Inject
  public TransferPresenter(DataManager dataManager) {
    this.dataManager = dataManager;
  }

  @Override
  public void transferAccounts(Map<String, Object> params) {
    addSubscription(dataManager.transferAccounts(params)
        .compose(RxTransformers.applySchedulers())
        .subscribeWith(new CommonSubscriber<CommonResponse>(mView) {
          @Override
          public void onNext(CommonResponse commonResponse) {
            super.onNext(commonResponse);
            // Code 1 leads to showPaymentVerifyPass. Any other code calls showPaymentCodeSent and
            // then shows the server message, so the view gets both calls in that order.
            if (commonResponse.getCode() == 1) {
              mView.showPaymentVerifyPass();
            } else {
              mView.showPaymentCodeSent();
              mView.showMessage(commonResponse.getMsg());
            }
          }
        }));
  }

  @Override
  public void loadVerifyTime(Map<String, Object> params) {
    addSubscription(dataManager.getVerifyTime(params)
        .compose(RxTransformers.applySchedulers())
        .subscribeWith(new CommonSubscriber<CommonResponse<VerifyTimeBean>>(mView) {
          @Override
          public void onNext(CommonResponse<VerifyTimeBean> commonResponse) {
            super.onNext(commonResponse);
            // Only code 1 passes the VerifyTimeBean on; other codes show just the message.
            if (commonResponse.getCode() == 1) {
              mView.showPaymentVerifyTime(commonResponse.getData());
            } else {
              mView.showMessage(commonResponse.getMsg());
            }
          }
        }));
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
              mView.showPaymentVerifySending();
            } else {
              // A failing code with no data shows nothing from this branch. With data, its number
              // and the message go to showPaymentVerifyError.
              if (commonResponse.getData() != null) {
                mView.showPaymentVerifyError(commonResponse.getData().getNumber(), commonResponse.getMsg());
              }
            }
          }

          @Override
          public void onError(Throwable e) {
            // The base error handling runs first, then showPaymentVerifyFail, a separate path from
            // the code-based error branch in onNext.
            super.onError(e);
            mView.showPaymentVerifyFail();
          }
        }));
  }
}
