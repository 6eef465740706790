/*
 * Gives TopUpActivity its RechargePresenter through Dagger's MembersInjector. create() and the
 * constructor store the provider, and injectMembers casts the raw Object to TopUpActivity.
 * injectTopUp then rejects null before delegating to the base activity's presenter injection.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.money.presenter.RechargePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TopUpActivityMembersInjector implements MembersInjector {
  private final Provider<RechargePresenter> presenterProvider;

  @Override
  public void injectMembers(Object instance) {
    injectTopUp((TopUpActivity) instance);
  }

  public TopUpActivityMembersInjector(
      Provider<RechargePresenter> presenterProvider) {
    // Effective only when JVM assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<com.welsarel.zhejiangjiuyu.ui.money.activity.TopUpActivity> create(
      Provider<RechargePresenter> presenterProvider) {
    return new TopUpActivityMembersInjector(presenterProvider);
  }

  public void injectTopUp(com.welsarel.zhejiangjiuyu.ui.money.activity.TopUpActivity instance) {
    // A null target fails here with its own message before the provider is handed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
