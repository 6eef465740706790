/*
 * Fills the presenter of a MatterCenterClassifyDetailActivity from a MatterCenterPresenter
 * provider through BaseMvpActivity_MembersInjector.injectPresenter. The static create and the
 * constructor yield the same injector. injectMembers casts its untyped argument to the activity
 * type and calls inject, which checks for null first.
 */
package com.welsarel.zhejiangjiuyu.ui.main.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.MatterCenterPresenter;

public final class MatterCenterClassifyDetailActivityInjector implements dagger.MembersInjector {
  private final javax.inject.Provider<MatterCenterPresenter> presenterProvider;

  @Override
  public void injectMembers(Object instance) {
    inject((MatterCenterClassifyDetailActivity) instance);
  }

  public MatterCenterClassifyDetailActivityInjector(
      javax.inject.Provider<MatterCenterPresenter> presenterProvider) {
    // This check runs only when assertions are enabled; otherwise a null provider is accepted and
    // stored.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<MatterCenterClassifyDetailActivity> create(
      javax.inject.Provider<MatterCenterPresenter> presenterProvider) {
    return new MatterCenterClassifyDetailActivityInjector(presenterProvider);
  }

  public void inject(MatterCenterClassifyDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
