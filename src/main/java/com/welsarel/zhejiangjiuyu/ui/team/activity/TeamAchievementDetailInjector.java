/*
 * Gives a TeamAchievementDetailActivity its presenter by passing the instance and a
 * TeamAchievementPresenter provider to the base MVP activity injector. The provider is fixed once,
 * by create or the constructor. injectMembers forwards to injectActivity, which rejects a null
 * instance with a NullPointerException before anything is injected.
 */
package com.welsarel.zhejiangjiuyu.ui.team.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.TeamAchievementPresenter;

public final class TeamAchievementDetailInjector implements dagger.MembersInjector<TeamAchievementDetailActivity> {
  private final javax.inject.Provider<TeamAchievementPresenter> presenterProvider;

  public TeamAchievementDetailInjector(javax.inject.Provider<TeamAchievementPresenter> presenterProvider) {
    // This null check on the provider runs only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<TeamAchievementDetailActivity> create(
      javax.inject.Provider<TeamAchievementPresenter> presenterProvider) {
    return new TeamAchievementDetailInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TeamAchievementDetailActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(TeamAchievementDetailActivity instance) {

    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }

}
