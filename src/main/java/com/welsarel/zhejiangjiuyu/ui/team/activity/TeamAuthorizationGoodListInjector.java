/*
 * Gives a TeamAuthorizationGoodListActivity its presenter, drawn from a CertificatePresenter
 * provider, by delegating to the base MVP activity injector. The provider is set once, through
 * create or the constructor. injectMembers forwards to injectActivity, which throws
 * NullPointerException on a null instance before delegating.
 */
package com.welsarel.zhejiangjiuyu.ui.team.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.CertificatePresenter;

public final class TeamAuthorizationGoodListInjector implements dagger.MembersInjector<TeamAuthorizationGoodListActivity> {
  private final javax.inject.Provider<CertificatePresenter> presenterProvider;

  public TeamAuthorizationGoodListInjector(javax.inject.Provider<CertificatePresenter> presenterProvider) {
    // Guards against a null provider only when assertions are enabled at runtime.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<TeamAuthorizationGoodListActivity> create(
      javax.inject.Provider<CertificatePresenter> presenterProvider) {
    return new TeamAuthorizationGoodListInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TeamAuthorizationGoodListActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(TeamAuthorizationGoodListActivity instance) {

    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }

}
