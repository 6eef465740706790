/*
 * Handles a withdrawal for an SmsVerifyView: checking the payment password, sending and checking a
 * verify code, loading verify-time data and applying the withdrawal. Only applyWithdraw runs
 * through handleCommonResponse. The other requests receive the whole CommonResponse and branch on
 * code 1. Each request is registered with addSubscription and reports back through mView, and the
 * class keeps no state beyond dataManager.
 */
package com.welsarel.zhejiangjiuyu.ui.money.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.SafeAuthErrBean;
import com.welsarel.zhejiangjiuyu.model.bean.VerifyTimeBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.welsarel.zhejiangjiuyu.ui.money.contract.SmsVerifyContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

import javax.inject.Inject;

public class WithdrawPresenter extends BasePresenter<SmsVerifyContract.SmsVerifyView>
    implements SmsVerifyContract.SmsVerifyPresenter {
  /**
   * Set once by the injected constructor and shared by all five requests.
   */
  private DataManager dataManager;

  @Inject
  public WithdrawPresenter(DataManager dataManager) {
    this.dataManager = dataManager;
  }

  @Override
  public void applyWithdraw(Map<String, Object> params) {
    addSubscription(dataManager.applyMoney(params)
        .compose(RxTransformers.applySchedulers())
        .compose(RxTransformers.handleCommonResponse())
        .subscribeWith(new CommonSubscriber<Object>(mView) {
          @Override
          public void onNext(Object objectCommonResponse) {
            super.onNext(objectCommonResponse);
            // The fixed text means "withdrawal succeeded".
            mView.showSmsVerifyMessage("提现成功");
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
              mView.showSmsSending();
            } else {
              // When the failure carries no data, nothing is shown from this branch.
              if (commonResponse.getData() != null) {
                mView.showSmsVerifyError(commonResponse.getData().getNumber(), commonResponse.getMsg());
              }
            }
          }
        }));
  }

  @Override
  public void checkMobileCode(Map<String, Object> params) {
    addSubscription(dataManager.checkMobileCode(params)
        .compose(RxTransformers.applySchedulers())
        .subscribeWith(new CommonSubscriber<CommonResponse>(mView) {
          @Override
          public void onNext(CommonResponse commonResponse) {
            super.onNext(commonResponse);
            // Code 1 calls showSmsVerifyStart. Any other code shows the server message and then
            // calls showSmsVerifyPass.
            if (commonResponse.getCode() == 1) {
              mView.showSmsVerifyStart();
            } else {
              mView.showMessage(commonResponse.getMsg());
              mView.showSmsVerifyPass();
            }
          }
        }));
  }

  @Override
  public void sendVerifyCode(Map<String, Object> params) {
    addSubscription(dataManager.getVerifyCode(params)
        .compose(RxTransformers.applySchedulers())
        .subscribeWith(new CommonSubscriber<CommonResponse>(mView) {
          @Override
          public void onNext(CommonResponse commonResponse) {
            super.onNext(commonResponse);
            // Code 1 calls onCodeSent. Any other code shows the server message before
            // onCodeSendFailed.
            if (commonResponse.getCode() == 1) {
              mView.onCodeSent();
            } else {
              mView.showMessage(commonResponse.getMsg());
              mView.onCodeSendFailed();
            }
          }

          @Override
          public void onError(Throwable e) {
            // After the base error handling, a failed request ends in the same onCodeSendFailed
            // call as the non-1 branch.
            super.onError(e);
            mView.onCodeSendFailed();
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
              mView.showSmsVerifyTime(commonResponse.getData());
            } else {
              mView.showMessage(commonResponse.getMsg());
            }
          }
        }));
  }
}
