/*
 * Dagger members injector for ApplyStepThreeActivity: create wraps an AgentPresenter2 provider,
 * and injectMembers passes the activity and that provider to the base MVP activity's injector, so
 * the presenter is set through the shared base-class path.
 */
package com.welsarel.zhejiangjiuyu.ui.register.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.register.presenter.AgentPresenter2;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ApplyStepThreeInjector implements MembersInjector<ApplyStepThreeActivity> {
  private final Provider<AgentPresenter2> presenterProvider;

  public ApplyStepThreeInjector(Provider<AgentPresenter2> presenterProvider) {
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ApplyStepThreeActivity> create(
      Provider<AgentPresenter2> presenterProvider) {
    return new ApplyStepThreeInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ApplyStepThreeActivity instance) {
    // A null activity is rejected with an explicit message before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
