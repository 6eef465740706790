/*
 * Dagger injector for the change-payment-goods screen. create wraps a provider of
 * PaymentVerifyPresenter, and injectMembers hands the activity and that provider to the
 * base-activity injector helper. The provider is not invoked in this class.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.money.presenter.PaymentVerifyPresenter;

public final class ChangePaymentGoodsMembersInjector implements dagger.MembersInjector<ChangePaymentGoodsActivity> {
  private final javax.inject.Provider<PaymentVerifyPresenter> presenterProvider;

  public ChangePaymentGoodsMembersInjector(javax.inject.Provider<PaymentVerifyPresenter> presenterProvider) {
    // Active only with Java assertions enabled; otherwise a null provider is kept without
    // complaint.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<ChangePaymentGoodsActivity> create(
      javax.inject.Provider<PaymentVerifyPresenter> presenterProvider) {
    return new ChangePaymentGoodsMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChangePaymentGoodsActivity instance) {
    // A null activity is rejected before delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
