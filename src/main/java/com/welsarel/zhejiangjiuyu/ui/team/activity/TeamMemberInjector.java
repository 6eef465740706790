/*
 * Gives a TeamMemberActivity its presenter by handing the instance and a TeamMemberPresenter
 * provider to the base MVP activity injector. The provider is set once at construction.
 * injectMembers forwards to injectActivity, which throws NullPointerException on a null instance.
 */
package com.welsarel.zhejiangjiuyu.ui.team.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.TeamMemberPresenter;

public final class TeamMemberInjector implements dagger.MembersInjector<TeamMemberActivity> {
  private final javax.inject.Provider<TeamMemberPresenter> presenterProvider;

  public TeamMemberInjector(javax.inject.Provider<TeamMemberPresenter> presenterProvider) {
    // Checked for null only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<TeamMemberActivity> create(
      javax.inject.Provider<TeamMemberPresenter> presenterProvider) {
    return new TeamMemberInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TeamMemberActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(TeamMemberActivity instance) {

    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }

}
