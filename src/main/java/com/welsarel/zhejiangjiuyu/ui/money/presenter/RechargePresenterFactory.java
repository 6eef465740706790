/*
 * Supplies a new RechargePresenter on each get(), constructed with the DataManager from
 * dataManagerProvider and handed to membersInjector before being returned.
 */
package com.welsarel.zhejiangjiuyu.ui.money.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class RechargePresenterFactory implements Factory<RechargePresenter> {
  private final MembersInjector<RechargePresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public RechargePresenterFactory(MembersInjector<RechargePresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // These null checks depend on assertions being enabled; with them off, null arguments are
    // accepted and stored.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public RechargePresenter get() {
    // Each call asks the provider again for a DataManager.
    return MembersInjectors.injectMembers(membersInjector, new RechargePresenter(dataManagerProvider.get()));
  }

  /**
   * Static entry point equivalent to the public constructor.
   */
  public static Factory<RechargePresenter> create(
      MembersInjector<RechargePresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    return new RechargePresenterFactory(membersInjector, dataManagerProvider);
  }
}
