/*
 * Dagger members injector for ForgetSafePasswordActivity. It stores a SettingVerifyPresenter
 * provider and, on each injectMembers call, hands the activity and that provider to
 * BaseMvpActivity_MembersInjector.injectPresenter, which does the actual presenter assignment.
 */
package com.welsarel.zhejiangjiuyu.ui.setting.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.setting.presenter.SettingVerifyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetSafePasswordActivity_MembersInjector implements MembersInjector<ForgetSafePasswordActivity> {
  /**
   * Set once in the constructor and passed unchanged to the base injector on every injection.
   */
  private final Provider<SettingVerifyPresenter> presenterProvider;

  public ForgetSafePasswordActivity_MembersInjector(Provider<SettingVerifyPresenter> presenterProvider) {
    // This check is an assert, so it runs only when JVM assertions are enabled; otherwise a null
    // provider is stored without complaint.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ForgetSafePasswordActivity> create(Provider<SettingVerifyPresenter> presenterProvider) {
    return new ForgetSafePasswordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ForgetSafePasswordActivity instance) {
    // A null activity fails here before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
