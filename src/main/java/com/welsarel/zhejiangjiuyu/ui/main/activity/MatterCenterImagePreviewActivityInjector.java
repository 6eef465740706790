/*
 * Sets the presenter of a MatterCenterImagePreviewActivity from a MatterDownloadPresenter provider
 * through BaseMvpActivity_MembersInjector.injectPresenter. create wraps the constructor.
 * injectMembers casts an untyped instance to the activity type and forwards it to inject.
 */
package com.welsarel.zhejiangjiuyu.ui.main.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.MatterDownloadPresenter;

public final class MatterCenterImagePreviewActivityInjector implements dagger.MembersInjector {
  private final javax.inject.Provider<MatterDownloadPresenter> presenterProvider;

  @Override
  public void injectMembers(Object instance) {
    // An instance of any other class makes this cast throw ClassCastException.
    inject((MatterCenterImagePreviewActivity) instance);
  }

  public MatterCenterImagePreviewActivityInjector(
      javax.inject.Provider<MatterDownloadPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<MatterCenterImagePreviewActivity> create(
      javax.inject.Provider<MatterDownloadPresenter> presenterProvider) {
    return new MatterCenterImagePreviewActivityInjector(presenterProvider);
  }

  public void inject(MatterCenterImagePreviewActivity instance) {
    // A null activity is rejected here, before the provider is passed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
