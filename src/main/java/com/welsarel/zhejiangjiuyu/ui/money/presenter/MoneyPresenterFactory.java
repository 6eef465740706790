/*
 * Supplies ExchangeStockPresenter instances, constructing each one with the DataManager taken from
 * dataManagerProvider and then running membersInjector over it before returning it.
 */
package com.welsarel.zhejiangjiuyu.ui.money.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Dagger factory for ExchangeStockPresenter. Every get() builds a new presenter and nothing is cached.
 */
public final class MoneyPresenterFactory implements Factory<ExchangeStockPresenter> {
  private final MembersInjector<ExchangeStockPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public MoneyPresenterFactory(MembersInjector<ExchangeStockPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // These null checks act only when assertions are enabled at run time; without them a null is
    // stored and first used inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ExchangeStockPresenter get() {
    // The DataManager is asked for again on each call, so whether presenters share one instance
    // depends on that provider.
    return MembersInjectors.injectMembers(membersInjector, new ExchangeStockPresenter(dataManagerProvider.get()));
  }

  public static Factory<ExchangeStockPresenter> create(
      MembersInjector<ExchangeStockPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    return new MoneyPresenterFactory(membersInjector, dataManagerProvider);
  }
}
