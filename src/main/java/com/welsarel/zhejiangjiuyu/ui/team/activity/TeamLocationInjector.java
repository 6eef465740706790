/*
 * Gives a TeamLocationActivity its presenter by passing the instance and a TeamLocationPresenter
 * provider to the base MVP activity injector. The provider is stored once at construction.
 * injectMembers forwards to injectActivity, which throws NullPointerException on a null instance.
 */
package com.welsarel.zhejiangjiuyu.ui.team.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.TeamLocationPresenter;

public final class TeamLocationInjector implements dagger.MembersInjector<TeamLocationActivity> {
  private final javax.inject.Provider<TeamLocationPresenter> presenterProvider;

  public TeamLocationInjector(javax.inject.Provider<TeamLocationPresenter> presenterProvider) {
    // This null check is active only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<TeamLocationActivity> create(
      javax.inject.Provider<TeamLocationPresenter> presenterProvider) {
    return new TeamLocationInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TeamLocationActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(TeamLocationActivity instance) {

    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }

}
