/*
 * Dagger factory for OrderListPresenter. Each get call builds a new presenter with the provider's
 * current DataManager, then applies member injection to it. create only wraps the constructor. Its
 * null checks are asserts and run only when JVM assertions are enabled.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class OrderListPresenterFactory implements Factory<OrderListPresenter> {
  private final MembersInjector<OrderListPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public OrderListPresenterFactory(
      MembersInjector<OrderListPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public OrderListPresenter get() {
    // A new presenter is built on every call; injected members are set only after construction.
    return MembersInjectors.injectMembers(membersInjector, new OrderListPresenter(dataManagerProvider.get()));
  }

  public static Factory<OrderListPresenter> create(
      MembersInjector<OrderListPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    return new OrderListPresenterFactory(membersInjector, dataManagerProvider);
  }
}
