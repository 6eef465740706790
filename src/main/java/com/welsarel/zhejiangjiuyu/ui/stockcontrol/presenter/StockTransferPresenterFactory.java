/*
 * Dagger-style factory for StockTransferPresenter. Each get() builds a new presenter around the
 * DataManager from the provider and runs member injection on it before returning. The static
 * create method wraps the constructor.
 */
package com.welsarel.zhejiangjiuyu.ui.stockcontrol.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class StockTransferPresenterFactory implements Factory<StockTransferPresenter> {
  private final MembersInjector<StockTransferPresenter> presenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public StockTransferPresenterFactory(
      MembersInjector<StockTransferPresenter> presenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    // The asserts only fire with assertions enabled; otherwise null arguments are stored and fail
    // in get().
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public StockTransferPresenter get() {
    // Each call creates a new presenter and reads dataManagerProvider once for it.
    return MembersInjectors.injectMembers(
        presenterMembersInjector, new StockTransferPresenter(dataManagerProvider.get()));
  }

  public static Factory<StockTransferPresenter> create(
      MembersInjector<StockTransferPresenter> presenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new StockTransferPresenterFactory(presenterMembersInjector, dataManagerProvider);
  }
}
