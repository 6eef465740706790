/*
 * Dagger injector for LoginActivity that stores the LoginPresenter provider and, on each
 * injection, rejects a null activity, then passes activity and provider to
 * BaseMvpActivity_MembersInjector.injectPresenter.
 */
package com.welsarel.zhejiangjiuyu.ui.login;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginMembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> presenterProvider;

  public LoginMembersInjector(Provider<LoginPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<LoginPresenter> presenterProvider) {
    return new LoginMembersInjector(presenterProvider);}

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
