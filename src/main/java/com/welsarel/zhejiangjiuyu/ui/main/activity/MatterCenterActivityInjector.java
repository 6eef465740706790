/*
 * Gives a MatterCenterActivity a presenter taken from a MatterTabPresenter provider, leaving the
 * assignment to BaseMvpActivity_MembersInjector.injectPresenter. create wraps the constructor.
 * injectMembers casts an untyped instance and forwards it to inject, which throws
 * NullPointerException for a null activity before the provider is used.
 */
package com.welsarel.zhejiangjiuyu.ui.main.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.MatterTabPresenter;

public final class MatterCenterActivityInjector implements dagger.MembersInjector {
  private final javax.inject.Provider<MatterTabPresenter> presenterProvider;

  @Override
  public void injectMembers(Object instance) {
    inject((MatterCenterActivity) instance);
  }

  public MatterCenterActivityInjector(javax.inject.Provider<MatterTabPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<MatterCenterActivity> create(
      javax.inject.Provider<MatterTabPresenter> presenterProvider) {
    return new MatterCenterActivityInjector(presenterProvider);
  }

  public void inject(MatterCenterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
