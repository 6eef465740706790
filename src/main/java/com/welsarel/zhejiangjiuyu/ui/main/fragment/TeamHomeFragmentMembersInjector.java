/*
 * Injects a TeamHomeFragment by handing it, together with the main presenter provider, to the base
 * fragment's injector; it sets nothing of its own.
 */
package com.welsarel.zhejiangjiuyu.ui.main.fragment;

import com.welsarel.zhejiangjiuyu.base.fragment.BaseFragmentMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.MainPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TeamHomeFragmentMembersInjector implements MembersInjector<TeamHomeFragment> {
  private final Provider<MainPresenter> presenterProvider;

  public TeamHomeFragmentMembersInjector(Provider<MainPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that does the same as calling the constructor.
   */
  public static MembersInjector<TeamHomeFragment> create(Provider<MainPresenter> presenterProvider) {
      return new TeamHomeFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TeamHomeFragment instance) {
    // A null fragment is rejected before any injection is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectFragment(instance, presenterProvider);
  }
}
