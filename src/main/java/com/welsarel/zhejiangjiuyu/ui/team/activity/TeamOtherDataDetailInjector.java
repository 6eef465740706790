/*
 * Gives a TeamOtherDataDetailActivity its presenter through a TeamAchievementPresenter provider,
 * the same presenter type used by TeamAchievementDetailInjector, by delegating to the base MVP
 * activity injector. The provider is stored once. injectMembers forwards to injectActivity, which
 * throws NullPointerException on a null instance.
 */
package com.welsarel.zhejiangjiuyu.ui.team.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.TeamAchievementPresenter;

public final class TeamOtherDataDetailInjector implements dagger.MembersInjector<TeamOtherDataDetailActivity> {
  private final javax.inject.Provider<TeamAchievementPresenter> presenterProvider;

  public TeamOtherDataDetailInjector(javax.inject.Provider<TeamAchievementPresenter> presenterProvider) {
    // The null check on the provider is enforced only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<TeamOtherDataDetailActivity> create(
      javax.inject.Provider<TeamAchievementPresenter> presenterProvider) {
    return new TeamOtherDataDetailInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TeamOtherDataDetailActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(TeamOtherDataDetailActivity instance) {

    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }

}
