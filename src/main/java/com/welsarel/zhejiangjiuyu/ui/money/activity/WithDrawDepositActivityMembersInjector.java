/*
 * Injects a WithdrawPresenter into a WithDrawDepositActivity by passing the provider from
 * construction to the base activity's presenter injector, and create builds an instance just as
 * the constructor does.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.money.presenter.WithdrawPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WithDrawDepositActivityMembersInjector implements MembersInjector<WithDrawDepositActivity> {
  private final Provider<WithdrawPresenter> presenterProvider;

  public WithDrawDepositActivityMembersInjector(Provider<WithdrawPresenter> presenterProvider) {
    // The assert fires only when assertions are enabled, so by default a null provider is not
    // rejected here.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WithDrawDepositActivity> create(Provider<WithdrawPresenter> presenterProvider) {
    return new WithDrawDepositActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WithDrawDepositActivity instance) {
    // A null activity throws NullPointerException before delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
