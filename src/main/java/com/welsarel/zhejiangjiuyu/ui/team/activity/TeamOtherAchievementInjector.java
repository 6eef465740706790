/*
 * Gives a TeamOtherAchievementActivity its presenter by passing the instance and a
 * TeamTypePresenter provider to the base MVP activity injector. The provider is fixed at
 * construction. injectMembers forwards to injectActivity, which rejects a null instance with
 * NullPointerException.
 */
package com.welsarel.zhejiangjiuyu.ui.team.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.TeamTypePresenter;

public final class TeamOtherAchievementInjector implements dagger.MembersInjector<TeamOtherAchievementActivity> {
  private final javax.inject.Provider<TeamTypePresenter> presenterProvider;

  public TeamOtherAchievementInjector(javax.inject.Provider<TeamTypePresenter> presenterProvider) {
    // This null check on the provider only runs when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<TeamOtherAchievementActivity> create(
      javax.inject.Provider<TeamTypePresenter> presenterProvider) {
    return new TeamOtherAchievementInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TeamOtherAchievementActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(TeamOtherAchievementActivity instance) {

    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }

}
