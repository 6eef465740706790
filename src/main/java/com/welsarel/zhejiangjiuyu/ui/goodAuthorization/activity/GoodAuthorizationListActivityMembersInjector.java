/*
 * Dagger members injector for the certificate list screen. It rejects a null activity with a
 * NullPointerException, then fills the presenter through the base MVP activity's injector helper
 * using the given provider.
 */
package com.welsarel.zhejiangjiuyu.ui.goodAuthorization.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.goodAuthorization.presenter.GoodAuthorizationListPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GoodAuthorizationListActivityMembersInjector implements
    MembersInjector<GoodAuthorizationListActivity> {
  private final Provider<GoodAuthorizationListPresenter> presenterProvider;

  public GoodAuthorizationListActivityMembersInjector(
      Provider<GoodAuthorizationListPresenter> presenterProvider) {
    // Checked only when JVM assertions are on; otherwise a null provider fails later, at injection
    // time.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GoodAuthorizationListActivity> create(
      Provider<GoodAuthorizationListPresenter> presenterProvider) {
    return new GoodAuthorizationListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GoodAuthorizationListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field belongs to the base MVP activity, so injection is delegated to that
    // class's helper.
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
