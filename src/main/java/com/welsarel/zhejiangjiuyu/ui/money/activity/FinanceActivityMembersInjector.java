/*
 * Supplies FinanceActivity with its FinancePresenter: injectMembers casts the raw Object and
 * delegates to injectFinance, which rejects null and passes the provider on to the base activity's
 * presenter injection.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.money.presenter.FinancePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FinanceActivityMembersInjector implements MembersInjector {
  private final Provider<FinancePresenter> presenterProvider;

  @Override
  public void injectMembers(Object instance) {
    injectFinance((FinanceActivity) instance);
  }

  public FinanceActivityMembersInjector(
      Provider<FinancePresenter> presenterProvider) {
    // Enforced only when JVM assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory returning the injector typed to FinanceActivity; it does the same as calling
   * the constructor.
   */
  public static MembersInjector<com.welsarel.zhejiangjiuyu.ui.money.activity.FinanceActivity> create(
      Provider<FinancePresenter> presenterProvider) {
    return new FinanceActivityMembersInjector(presenterProvider);
  }

  public void injectFinance(com.welsarel.zhejiangjiuyu.ui.money.activity.FinanceActivity instance) {
    // Null is rejected before delegation, with a message that names the cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
