/*
 * Sends recharge requests and checks payment status for a ChargeView. Each request runs through
 * applySchedulers and handleCommonResponse, so the subscribers receive a ChargeBean or an Integer
 * status rather than the wrapped response. Both subscriptions are registered with addSubscription
 * and report back through mView.
 */
package com.welsarel.zhejiangjiuyu.ui.money.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.ChargeBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.ui.money.contract.ChargeContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

import javax.inject.Inject;

public class RechargePresenter extends BasePresenter<ChargeContract.ChargeView>
    implements ChargeContract.ChargePresenter {
  private DataManager dataManager;

  @Inject
  public RechargePresenter(DataManager dataManager) {
    this.dataManager = dataManager;
  }

  @Override
  public void recharge(Map<String, Object> params) {
    addSubscription(dataManager.userRecharge(params)
        .compose(RxTransformers.applySchedulers())
        .compose(RxTransformers.handleCommonResponse())
        .subscribeWith(new CommonSubscriber<ChargeBean>(mView) {
          @Override
          public void onNext(ChargeBean chargeBean) {
            super.onNext(chargeBean);
            mView.showChargeResult(chargeBean);
          }
        }));
  }

  @Override
  public void checkPayment(Map<String, Object> params) {
    addSubscription(dataManager.checkPayment(params)
        .compose(RxTransformers.applySchedulers())
        .compose(RxTransformers.handleCommonResponse())
        .subscribeWith(new CommonSubscriber<Integer>(mView, false) {
          @Override
          public void onNext(Integer status) {
            super.onNext(status);
            // The status integer is passed to the view unchanged; interpreting it is left to
            // showChargeStatus.
            mView.showChargeStatus(status);
          }
        }));
  }
}
