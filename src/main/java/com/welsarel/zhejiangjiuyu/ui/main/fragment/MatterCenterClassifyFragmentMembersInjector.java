/*
 * Supplies Dagger member injection for MatterCenterClassifyFragment with a MatterCenterPresenter
 * provider. injectMembers and create both lead to injectFragment, which rejects a null fragment
 * and then hands the fragment and the provider to BaseFragmentMembersInjector.injectFragment.
 */
package com.welsarel.zhejiangjiuyu.ui.main.fragment;

import com.welsarel.zhejiangjiuyu.base.fragment.BaseFragmentMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.MatterCenterPresenter;

public final class MatterCenterClassifyFragmentMembersInjector implements dagger.MembersInjector<MatterCenterClassifyFragment> {
  private final javax.inject.Provider<MatterCenterPresenter> presenterProvider;

  @Override
  public void injectMembers(MatterCenterClassifyFragment fragment) {
    injectFragment(fragment);
  }

  public MatterCenterClassifyFragmentMembersInjector(javax.inject.Provider<MatterCenterPresenter> presenterProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null provider is stored
    // and the failure surfaces later, when BaseFragmentMembersInjector uses it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<MatterCenterClassifyFragment> create(javax.inject.Provider<MatterCenterPresenter> presenterProvider) {  
      return new MatterCenterClassifyFragmentMembersInjector(presenterProvider);
  }

  public void injectFragment(MatterCenterClassifyFragment fragment) {
    // A null fragment fails here with a NullPointerException before anything reaches the shared
    // base injector.
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectFragment(fragment, presenterProvider);
  }
}
