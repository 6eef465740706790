/*
 * Dagger members injector for ApplyForUserOneActivity: create wraps a VerifyPresenter provider,
 * and injectMembers passes the activity and that provider to the base MVP activity's injector, so
 * the presenter is set through the shared base-class path.
 */
package com.welsarel.zhejiangjiuyu.ui.register.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.register.presenter.VerifyPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ApplyForUserOneInjector implements MembersInjector<ApplyForUserOneActivity> {
  private final Provider<VerifyPresenter> presenterProvider;

  public ApplyForUserOneInjector(Provider<VerifyPresenter> presenterProvider) {
    // This check runs only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ApplyForUserOneActivity> create(
      Provider<VerifyPresenter> presenterProvider) {
    return new ApplyForUserOneInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ApplyForUserOneActivity instance) {
    // A null activity is rejected with an explicit message before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
