/*
 * Dagger members injector for ApplyStepOneActivity: create wraps a RegisterPresenter provider, and
 * injectMembers passes the activity and that provider to the base MVP activity's injector, so the
 * presenter is set through the shared base-class path.
 */
package com.welsarel.zhejiangjiuyu.ui.register.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.register.presenter.RegisterPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ApplyStepOneInjector implements MembersInjector<ApplyStepOneActivity> {
  private final Provider<RegisterPresenter> presenterProvider;

  public ApplyStepOneInjector(Provider<RegisterPresenter> presenterProvider) {
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ApplyStepOneActivity> create(
      Provider<RegisterPresenter> presenterProvider) {
    return new ApplyStepOneInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ApplyStepOneActivity instance) {
    // A null activity is rejected with an explicit message before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
