/*
 * Supplies a StockHistoryFragment with its HistoryPresenter by passing the provider given at
 * construction, or through create, to the shared BaseFragmentMembersInjector.
 */
package com.welsarel.zhejiangjiuyu.ui.stockcontrol.fragment;

import com.welsarel.zhejiangjiuyu.base.fragment.BaseFragmentMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.presenter.HistoryPresenter;

import dagger.MembersInjector;

public final class StockHistoryFragment_MembersInjector implements MembersInjector<StockHistoryFragment> {
  private final javax.inject.Provider<HistoryPresenter> presenterProvider;

  public StockHistoryFragment_MembersInjector(javax.inject.Provider<HistoryPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StockHistoryFragment> create(javax.inject.Provider<HistoryPresenter> presenterProvider) {
    return new StockHistoryFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StockHistoryFragment instance) {
    // A null fragment fails at once with a NullPointerException, before the shared injector is
    // reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Delegates the actual injection to the shared fragment injector along with the presenter
    // provider.
    BaseFragmentMembersInjector.injectFragment(instance, presenterProvider);
  }
}
