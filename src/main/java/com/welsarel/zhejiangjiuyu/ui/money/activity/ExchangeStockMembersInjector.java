/*
 * Dagger injector for the stock-exchange screen. create wraps a provider of
 * ExchangeStockPresenter, and injectMembers gives the activity and that provider to the
 * base-activity injector helper. The provider is kept but not called here.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.money.presenter.ExchangeStockPresenter;

public final class ExchangeStockMembersInjector implements dagger.MembersInjector<ExchangeStockActivity> {
  private final javax.inject.Provider<ExchangeStockPresenter> presenterProvider;

  public ExchangeStockMembersInjector(javax.inject.Provider<ExchangeStockPresenter> presenterProvider) {
    // Enforced only with Java assertions on; otherwise a null provider is stored.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<ExchangeStockActivity> create(
      javax.inject.Provider<ExchangeStockPresenter> presenterProvider) {
    return new ExchangeStockMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExchangeStockActivity instance) {
    // Fails fast on a null activity instead of passing it to the helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
