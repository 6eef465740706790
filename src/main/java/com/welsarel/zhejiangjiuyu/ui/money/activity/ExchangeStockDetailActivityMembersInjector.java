/*
 * Injects the ShiftChangePresenter into the exchange-stock detail activity through Dagger's
 * MembersInjector contract. injectMembers casts its Object argument and calls injectStockDetail.
 * That method rejects null and hands the provider to the base activity's presenter injector.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.money.presenter.ShiftChangePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExchangeStockDetailActivityMembersInjector implements MembersInjector {
  private final Provider<ShiftChangePresenter> presenterProvider;

  /**
   * Raw-typed entry point; an instance that is not an ExchangeStockDetailActivity fails here with
   * ClassCastException.
   */
  @Override
  public void injectMembers(Object instance) {
    injectStockDetail((ExchangeStockDetailActivity) instance);
  }

  public ExchangeStockDetailActivityMembersInjector(
      Provider<ShiftChangePresenter> presenterProvider) {
    // Checked only when JVM assertions are enabled; otherwise a null provider is stored as given.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<com.welsarel.zhejiangjiuyu.ui.money.activity.ExchangeStockDetailActivity> create(
      Provider<ShiftChangePresenter> presenterProvider) {
    return new ExchangeStockDetailActivityMembersInjector(presenterProvider);
  }

  public void injectStockDetail(com.welsarel.zhejiangjiuyu.ui.money.activity.ExchangeStockDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
