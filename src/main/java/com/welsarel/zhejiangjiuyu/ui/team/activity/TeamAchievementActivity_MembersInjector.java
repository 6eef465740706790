/*
 * Dagger members injector for TeamAchievementActivity: it keeps a TeamTypePresenter provider given
 * at construction and, on each injection, passes it to the base MVP activity injector, which sets
 * the activity's presenter.
 */
package com.welsarel.zhejiangjiuyu.ui.team.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.TeamTypePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TeamAchievementActivity_MembersInjector implements MembersInjector<TeamAchievementActivity> {
  private final Provider<TeamTypePresenter> presenterProvider;

  public TeamAchievementActivity_MembersInjector(Provider<TeamTypePresenter> presenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider is stored
    // unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeamAchievementActivity> create(Provider<TeamTypePresenter> presenterProvider) {
    return new TeamAchievementActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TeamAchievementActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(TeamAchievementActivity activity) {
    // A null activity is rejected before the base injector runs.
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(activity, presenterProvider);
  }
}
