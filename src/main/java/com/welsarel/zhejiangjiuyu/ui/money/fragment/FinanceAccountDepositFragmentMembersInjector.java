/*
 * Supplies the deposit fragment's presenter when injected, by handing the fragment and the
 * presenter provider to the base fragment injector.
 */
package com.welsarel.zhejiangjiuyu.ui.money.fragment;

import com.welsarel.zhejiangjiuyu.base.fragment.BaseFragmentMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.money.presenter.AccountDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinanceAccountDepositFragmentMembersInjector
    implements MembersInjector<FinanceAccountDepositFragment> {
  private final Provider<AccountDetailPresenter> presenterProvider;

  public FinanceAccountDepositFragmentMembersInjector(
      Provider<AccountDetailPresenter> presenterProvider) {
    // The provider is kept and used on every injection; this check only runs when assertions are
    // enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FinanceAccountDepositFragment> create(
      Provider<AccountDetailPresenter> presenterProvider) {
    return new FinanceAccountDepositFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FinanceAccountDepositFragment instance) {
    // A null fragment fails at once, with an explicit message, rather than inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field lives in the base fragment, so the base injector does the actual
    // assignment.
    BaseFragmentMembersInjector.injectFragment(instance, presenterProvider);
  }
}
