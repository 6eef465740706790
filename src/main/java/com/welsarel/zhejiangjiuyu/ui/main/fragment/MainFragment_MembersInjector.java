/*
 * Dagger members injector for MainFragment: it keeps one presenter provider and, in injectMembers,
 * hands the fragment and that provider to BaseFragmentMembersInjector.injectFragment.
 */
package com.welsarel.zhejiangjiuyu.ui.main.fragment;

import com.welsarel.zhejiangjiuyu.base.fragment.BaseFragmentMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.MainPagePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<MainPagePresenter> presenterProvider;

  public MainFragment_MembersInjector(Provider<MainPagePresenter> presenterProvider) {
    // The assert checks only when JVM assertions are enabled; otherwise a null provider is stored
    // as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainFragment> create(Provider<MainPagePresenter> presenterProvider) {
    return new MainFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // A null fragment is rejected here, before anything is delegated to the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectFragment(instance, presenterProvider);
  }
}
