/*
 * Supplies Dagger member injection for MineFragment using a LoginPresenter provider. Both
 * injectMembers and the static create factory lead to injectFragment, which rejects a null
 * fragment and then passes it with the provider to BaseFragmentMembersInjector.injectFragment.
 */
package com.welsarel.zhejiangjiuyu.ui.main.fragment;

import com.welsarel.zhejiangjiuyu.base.fragment.BaseFragmentMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.LoginPresenter;

public final class MineFragmentMembersInjector implements dagger.MembersInjector<MineFragment> {
  private final javax.inject.Provider<LoginPresenter> presenterProvider;

  @Override
  public void injectMembers(MineFragment fragment) {
    injectFragment(fragment);
  }

  public MineFragmentMembersInjector(javax.inject.Provider<LoginPresenter> presenterProvider) {
    // This null check runs only with assertions enabled; without them a null provider is stored
    // silently.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<MineFragment> create(javax.inject.Provider<LoginPresenter> presenterProvider) {  
      return new MineFragmentMembersInjector(presenterProvider);
  }

  public void injectFragment(MineFragment fragment) {
    // A null fragment throws NullPointerException here, before any delegation happens.
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectFragment(fragment, presenterProvider);
  }
}
