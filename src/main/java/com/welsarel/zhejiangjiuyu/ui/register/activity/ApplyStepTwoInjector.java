/*
 * Dagger members injector for ApplyStepTwoActivity: create wraps a UserInfoCheckPresenter
 * provider, and injectMembers passes the activity and that provider to the base MVP activity's
 * injector, so the presenter is set through the shared base-class path.
 */
package com.welsarel.zhejiangjiuyu.ui.register.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.register.presenter.UserInfoCheckPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ApplyStepTwoInjector implements MembersInjector<ApplyStepTwoActivity> {
  private final Provider<UserInfoCheckPresenter> presenterProvider;

  public ApplyStepTwoInjector(Provider<UserInfoCheckPresenter> presenterProvider) {
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ApplyStepTwoActivity> create(
      Provider<UserInfoCheckPresenter> presenterProvider) {
    return new ApplyStepTwoInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ApplyStepTwoActivity instance) {
    // A null activity is rejected with an explicit message before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
