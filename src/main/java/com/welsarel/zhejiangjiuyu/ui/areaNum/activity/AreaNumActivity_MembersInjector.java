/*
 * Injects AreaNumActivity's dependencies for Dagger. injectMembers rejects a null activity, then
 * hands the activity and the AreaNumPresenter provider to
 * BaseMvpActivity_MembersInjector.injectPresenter. create is a static wrapper around the
 * constructor.
 */
package com.welsarel.zhejiangjiuyu.ui.areaNum.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.areaNum.presenter.AreaNumPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AreaNumActivity_MembersInjector implements MembersInjector<AreaNumActivity> {
  private final Provider<AreaNumPresenter> presenterProvider;

  public AreaNumActivity_MembersInjector(Provider<AreaNumPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AreaNumActivity> create(
      Provider<AreaNumPresenter> presenterProvider) {
    return new AreaNumActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AreaNumActivity instance) {
    // Null is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
