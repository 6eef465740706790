/*
 * Dagger members injector for ApplyForUserThreeActivity: create wraps an AgentInfoPresenter
 * provider, and injectMembers passes the activity and that provider to the base MVP activity's
 * injector, so the presenter is set through the shared base-class path.
 */
package com.welsarel.zhejiangjiuyu.ui.register.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.register.presenter.AgentInfoPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ApplyForUserThreeInjector implements MembersInjector<ApplyForUserThreeActivity> {
  private final Provider<AgentInfoPresenter> presenterProvider;

  public ApplyForUserThreeInjector(Provider<AgentInfoPresenter> presenterProvider) {
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ApplyForUserThreeActivity> create(
      Provider<AgentInfoPresenter> presenterProvider) {
    return new ApplyForUserThreeInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ApplyForUserThreeActivity instance) {
    // A null activity is rejected with an explicit message before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
