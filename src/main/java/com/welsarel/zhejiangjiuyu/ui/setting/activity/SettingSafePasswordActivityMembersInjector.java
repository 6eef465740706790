/*
 * Supplies the injection step for SettingSafePasswordActivity. It keeps a provider of
 * SettingSafePasswordPresenter, and when injectMembers runs it hands that provider, not a built
 * presenter, to the shared BaseMvpActivity injector, which fills in the presenter that the base
 * activity holds.
 */
package com.welsarel.zhejiangjiuyu.ui.setting.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.setting.presenter.SettingSafePasswordPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingSafePasswordActivityMembersInjector implements MembersInjector<SettingSafePasswordActivity> {
  private final Provider<SettingSafePasswordPresenter> presenterProvider;

  public SettingSafePasswordActivityMembersInjector(Provider<SettingSafePasswordPresenter> presenterProvider) {
    // This assert checks only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingSafePasswordActivity> create(Provider<SettingSafePasswordPresenter> presenterProvider) {
    return new SettingSafePasswordActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingSafePasswordActivity instance) {
    // The null check runs first, so a null activity is rejected before the base injector is ever
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }

}
