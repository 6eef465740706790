/*
 * Dagger members injector for FirstSettingPwdActivity that keeps the ChangePwdPresenter provider
 * and, on each injection, passes the activity and that provider to
 * BaseMvpActivity_MembersInjector.injectPresenter.
 */
package com.welsarel.zhejiangjiuyu.ui.login;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.forgetPwd.presenter.ChangePwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirstSettingPwdMembersInjector implements MembersInjector<FirstSettingPwdActivity> {
  private final Provider<ChangePwdPresenter> presenterProvider;

  public FirstSettingPwdMembersInjector(Provider<ChangePwdPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor; each call returns a new injector over
   * the given provider.
   */
  public static MembersInjector<FirstSettingPwdActivity> create(
      Provider<ChangePwdPresenter> presenterProvider) {
    return new FirstSettingPwdMembersInjector(presenterProvider);}

  @Override
  public void injectMembers(FirstSettingPwdActivity instance) {
    // The null check runs before delegation, so the base injector is never handed a null activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
