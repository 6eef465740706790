/*
 * Supplies a new WithdrawPresenter on each get(), built with the DataManager from
 * dataManagerProvider and then passed through membersInjector before being returned.
 */
package com.welsarel.zhejiangjiuyu.ui.money.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class WithdrawPresenterFactory implements Factory<WithdrawPresenter> {
  private final MembersInjector<WithdrawPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public WithdrawPresenterFactory(MembersInjector<WithdrawPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // These null checks take effect only with assertions enabled; otherwise null arguments are
    // stored unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public WithdrawPresenter get() {
    // The DataManager comes fresh from the provider on each call.
    return MembersInjectors.injectMembers(membersInjector, new WithdrawPresenter(dataManagerProvider.get()));
  }

  public static Factory<WithdrawPresenter> create(
      MembersInjector<WithdrawPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    // Static shortcut equivalent to calling the constructor.
    return new WithdrawPresenterFactory(membersInjector, dataManagerProvider);
  }
}
