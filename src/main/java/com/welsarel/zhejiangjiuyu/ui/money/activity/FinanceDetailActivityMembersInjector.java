/*
 * Injects FinanceDetailActivity's FinancePresenter, the same presenter type the finance home
 * injector uses. injectMembers casts the raw argument, and injectFinanceDetail checks for null
 * before delegating to the base activity's injectPresenter with the provider.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.money.presenter.FinancePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FinanceDetailActivityMembersInjector implements MembersInjector {
  private final Provider<FinancePresenter> presenterProvider;

  /**
   * Passing any object that is not a FinanceDetailActivity throws ClassCastException from this
   * cast.
   */
  @Override
  public void injectMembers(Object instance) {
    injectFinanceDetail((FinanceDetailActivity) instance);
  }

  public FinanceDetailActivityMembersInjector(
      Provider<FinancePresenter> presenterProvider) {
    // Ignored unless JVM assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<com.welsarel.zhejiangjiuyu.ui.money.activity.FinanceDetailActivity> create(
      Provider<FinancePresenter> presenterProvider) {
    return new FinanceDetailActivityMembersInjector(presenterProvider);
  }

  public void injectFinanceDetail(com.welsarel.zhejiangjiuyu.ui.money.activity.FinanceDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
