/*
 * Supplies Dagger member injection for MatterFragment with a MatterListPresenter provider.
 * injectMembers and create both route to injectFragment, which rejects a null fragment and then
 * passes the fragment and the provider on to BaseFragmentMembersInjector.injectFragment.
 */
package com.welsarel.zhejiangjiuyu.ui.main.fragment;

import com.welsarel.zhejiangjiuyu.base.fragment.BaseFragmentMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.MatterListPresenter;

public final class MatterFragmentMembersInjector implements dagger.MembersInjector<MatterFragment> {
  private final javax.inject.Provider<MatterListPresenter> presenterProvider;

  @Override
  public void injectMembers(MatterFragment fragment) {
    injectFragment(fragment);
  }

  public MatterFragmentMembersInjector(javax.inject.Provider<MatterListPresenter> presenterProvider) {
    // Enforced only when assertions are enabled; otherwise a null provider is accepted here.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<MatterFragment> create(javax.inject.Provider<MatterListPresenter> presenterProvider) {  
      return new MatterFragmentMembersInjector(presenterProvider);
  }

  public void injectFragment(MatterFragment fragment) {
    // A null fragment is rejected before the call to the base injector.
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectFragment(fragment, presenterProvider);
  }
}
