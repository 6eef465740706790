/*
 * Gives a TeamListSearchActivity its presenter by handing the instance and a TeamSearchPresenter
 * provider to the base MVP activity injector. The provider is stored once, by create or the
 * constructor. injectMembers forwards to injectActivity, which throws NullPointerException for a
 * null instance.
 */
package com.welsarel.zhejiangjiuyu.ui.team.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.TeamSearchPresenter;

public final class TeamListSearchInjector implements dagger.MembersInjector<TeamListSearchActivity> {
  private final javax.inject.Provider<TeamSearchPresenter> presenterProvider;

  public TeamListSearchInjector(javax.inject.Provider<TeamSearchPresenter> presenterProvider) {
    // The provider is checked for null only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<TeamListSearchActivity> create(
      javax.inject.Provider<TeamSearchPresenter> presenterProvider) {
    return new TeamListSearchInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TeamListSearchActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(TeamListSearchActivity instance) {

    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }

}
