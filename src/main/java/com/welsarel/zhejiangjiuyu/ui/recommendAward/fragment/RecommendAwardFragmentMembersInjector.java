/*
 * Hands a RewardListPresenter provider to BaseFragmentMembersInjector, so that a
 * RecommendAwardFragment receives its presenter.
 */
package com.welsarel.zhejiangjiuyu.ui.recommendAward.fragment;

import com.welsarel.zhejiangjiuyu.base.fragment.BaseFragmentMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.presenter.RewardListPresenter;

public final class RecommendAwardFragmentMembersInjector implements dagger.MembersInjector<RecommendAwardFragment> {
  private final javax.inject.Provider<RewardListPresenter> presenterProvider;

  public RecommendAwardFragmentMembersInjector(javax.inject.Provider<RewardListPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled, so a null provider can otherwise get
    // through until injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<RecommendAwardFragment> create(
      javax.inject.Provider<RewardListPresenter> presenterProvider) {
    return new RecommendAwardFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RecommendAwardFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(RecommendAwardFragment instance) {
    // A null instance is rejected here, before the base injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectFragment(instance, presenterProvider);
  }
}
