/*
 * Dagger members injector for ApplyForUserTwoActivity: create wraps an ApplyAgentPresenter
 * provider, and injectMembers passes the activity and that provider to the base MVP activity's
 * injector, so the presenter is set through the shared base-class path.
 */
package com.welsarel.zhejiangjiuyu.ui.register.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.register.presenter.ApplyAgentPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ApplyForUserTwoInjector implements MembersInjector<ApplyForUserTwoActivity> {
  private final Provider<ApplyAgentPresenter> presenterProvider;

  public ApplyForUserTwoInjector(Provider<ApplyAgentPresenter> presenterProvider) {
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ApplyForUserTwoActivity> create(
      Provider<ApplyAgentPresenter> presenterProvider) {
    return new ApplyForUserTwoInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ApplyForUserTwoActivity instance) {
    // A null activity is rejected with an explicit message before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
