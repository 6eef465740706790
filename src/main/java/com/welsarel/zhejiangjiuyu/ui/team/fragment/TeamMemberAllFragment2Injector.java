/*
 * Fills a TeamMemberAllFragment2's members from a Provider of TeamMemberPresenter by handing the
 * fragment and the provider to BaseFragmentMembersInjector.injectFragment. create only wraps the
 * constructor, and injectMembers forwards to injectFragment, so both entry points do the same
 * work.
 */
package com.welsarel.zhejiangjiuyu.ui.team.fragment;

import com.welsarel.zhejiangjiuyu.base.fragment.BaseFragmentMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.TeamMemberPresenter;

public final class TeamMemberAllFragment2Injector implements dagger.MembersInjector<TeamMemberAllFragment2> {
  private final javax.inject.Provider<TeamMemberPresenter> presenterProvider;

  public TeamMemberAllFragment2Injector(
      final javax.inject.Provider<TeamMemberPresenter> presenterProvider) {
    // This check runs only when the JVM has assertions enabled; otherwise a null provider is
    // stored as given.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<TeamMemberAllFragment2> create(
      final javax.inject.Provider<TeamMemberPresenter> presenterProvider) {
    return new TeamMemberAllFragment2Injector(presenterProvider);
  }

  @Override
  public void injectMembers(final TeamMemberAllFragment2 fragment) {
    injectFragment(fragment);
  }

  public void injectFragment(final TeamMemberAllFragment2 fragment) {
    // A null fragment fails here with an explicit message instead of being passed on to the
    // delegate.
    if (fragment == null) {
      throw new NullPointerException(
          "Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectFragment(
      fragment,
      presenterProvider
    );
  }
}
