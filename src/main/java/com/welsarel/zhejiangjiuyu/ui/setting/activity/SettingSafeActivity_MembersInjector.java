/*
 * Dagger members injector for SettingSafeActivity. It holds a SettingAccountSecurityPresenter
 * provider and, each time injectMembers runs, passes the activity and that provider to
 * BaseMvpActivity_MembersInjector.injectPresenter, which performs the presenter assignment.
 */
package com.welsarel.zhejiangjiuyu.ui.setting.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.setting.presenter.SettingAccountSecurityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingSafeActivity_MembersInjector implements MembersInjector<SettingSafeActivity> {
  /**
   * Final and set once; every injection reuses this same provider.
   */
  private final Provider<SettingAccountSecurityPresenter> presenterProvider;

  public SettingSafeActivity_MembersInjector(Provider<SettingAccountSecurityPresenter> presenterProvider) {
    // This check happens only when assertions are enabled at runtime; otherwise a null provider is
    // stored unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingSafeActivity> create(Provider<SettingAccountSecurityPresenter> presenterProvider) {
    return new SettingSafeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingSafeActivity instance) {
    // A null activity is refused with an exception before the base injector is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
