/*
 * Fills a TeamOtherAchievementTypeFragment's members from a Provider of TeamTypePresenter by
 * handing the fragment and the provider to BaseFragmentMembersInjector.injectFragment. create only
 * wraps the constructor, and injectMembers forwards to injectFragment, so both entry points do the
 * same work.
 */
package com.welsarel.zhejiangjiuyu.ui.team.fragment;

import com.welsarel.zhejiangjiuyu.base.fragment.BaseFragmentMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.TeamTypePresenter;

public final class TeamOtherAchievementTypeFragmentInjector implements dagger.MembersInjector<TeamOtherAchievementTypeFragment> {
  private final javax.inject.Provider<TeamTypePresenter> presenterProvider;

  public TeamOtherAchievementTypeFragmentInjector(
      final javax.inject.Provider<TeamTypePresenter> presenterProvider) {
    // This check runs only when the JVM has assertions enabled; otherwise a null provider is
    // stored as given.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<TeamOtherAchievementTypeFragment> create(
      final javax.inject.Provider<TeamTypePresenter> presenterProvider) {
    return new TeamOtherAchievementTypeFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(final TeamOtherAchievementTypeFragment fragment) {
    injectFragment(fragment);
  }

  public void injectFragment(final TeamOtherAchievementTypeFragment fragment) {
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
