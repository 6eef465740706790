/*
 * Dagger injector that supplies an ApplyCompleteActivity with its AgentPresenter by passing the
 * activity and the provider to the base MVP activity's injector; create builds one from a
 * provider.
 */
package com.welsarel.zhejiangjiuyu.ui.register.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.register.presenter.AgentPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ApplyCompleteActivity_MembersInjector implements MembersInjector<ApplyCompleteActivity> {
  private final Provider<AgentPresenter> presenterProvider;

  public ApplyCompleteActivity_MembersInjector(Provider<AgentPresenter> presenterProvider) {
    // Checked only when JVM assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ApplyCompleteActivity> create(Provider<AgentPresenter> presenterProvider) {
    return new ApplyCompleteActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ApplyCompleteActivity instance) {
    // A null target fails fast here instead of reaching the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
