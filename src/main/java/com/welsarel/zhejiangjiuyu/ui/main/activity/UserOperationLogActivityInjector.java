/*
 * Dagger members injector for the operation log screen. create wraps a provider of the log
 * presenter, and injectMembers hands that provider to the base activity's injector so the
 * presenter field is filled.
 */
package com.welsarel.zhejiangjiuyu.ui.main.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.UserLogPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserOperationLogActivityInjector implements MembersInjector<UserOperationLogActivity> {
  private final Provider<UserLogPresenter> presenterProvider;

  public UserOperationLogActivityInjector(Provider<UserLogPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserOperationLogActivity> create(Provider<UserLogPresenter> presenterProvider) {
    return new UserOperationLogActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserOperationLogActivity instance) {
    // A null activity is rejected here, before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
