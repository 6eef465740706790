/*
 * Dagger members injector for HelperActivity that fills the activity's presenter by passing the
 * stored HelperPresenter provider to the base activity's static injectPresenter helper.
 */
package com.welsarel.zhejiangjiuyu.ui.helper;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HelperActivityMembersInjector implements MembersInjector<HelperActivity> {
  private final Provider<HelperPresenter> presenterProvider;

  public HelperActivityMembersInjector(Provider<HelperPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HelperActivity> create(
      Provider<HelperPresenter> presenterProvider) {
    return new HelperActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HelperActivity instance) {
    // A null activity fails at once with a NullPointerException and never reaches the base helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
