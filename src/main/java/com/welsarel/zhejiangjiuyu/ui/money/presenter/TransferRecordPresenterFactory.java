/*
 * Supplies a new TransferRecordPresenter on each get(), constructed with the DataManager from
 * dataManagerProvider and then handed to membersInjector before it is returned.
 */
package com.welsarel.zhejiangjiuyu.ui.money.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class TransferRecordPresenterFactory implements Factory<TransferRecordPresenter> {
  private final MembersInjector<TransferRecordPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public TransferRecordPresenterFactory(MembersInjector<TransferRecordPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // These checks run only when assertions are enabled; with them off, null arguments pass
    // through and are stored as they are.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public TransferRecordPresenter get() {
    // The provider is queried on every call rather than once in the constructor.
    return MembersInjectors.injectMembers(membersInjector, new TransferRecordPresenter(dataManagerProvider.get()));
  }

  public static Factory<TransferRecordPresenter> create(
      MembersInjector<TransferRecordPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    // Static entry point equivalent to the public constructor.
    return new TransferRecordPresenterFactory(membersInjector, dataManagerProvider);
  }
}
