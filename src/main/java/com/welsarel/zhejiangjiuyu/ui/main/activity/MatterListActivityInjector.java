/*
 * Sets the presenter of a MatterListActivity from a MatterListPresenter provider by calling
 * BaseMvpActivity_MembersInjector.injectPresenter. create wraps the constructor. injectMembers
 * casts an untyped instance and forwards it to inject, which throws NullPointerException for a
 * null activity before using the provider.
 */
package com.welsarel.zhejiangjiuyu.ui.main.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.MatterListPresenter;

public final class MatterListActivityInjector implements dagger.MembersInjector {
  private final javax.inject.Provider<MatterListPresenter> presenterProvider;

  @Override
  public void injectMembers(Object instance) {
    inject((MatterListActivity) instance);
  }

  public MatterListActivityInjector(javax.inject.Provider<MatterListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<MatterListActivity> create(
      javax.inject.Provider<MatterListPresenter> presenterProvider) {
    return new MatterListActivityInjector(presenterProvider);
  }

  public void inject(MatterListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
