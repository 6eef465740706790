/*
 * Dagger factory for OrderDetailPresenter. get builds a new presenter around the DataManager taken
 * from the provider at that moment, then runs the members injector on it. The static create method
 * only wraps the constructor. The constructor's null checks are asserts, so they run only when JVM
 * assertions are enabled.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class OrderDetailPresenterFactory implements Factory<OrderDetailPresenter> {
  private final MembersInjector<OrderDetailPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public OrderDetailPresenterFactory(
      MembersInjector<OrderDetailPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Returns a new instance on every call. Member injection happens after the constructor, so
   * members set that way are not yet set while the constructor runs.
   */
  @Override
  public OrderDetailPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new OrderDetailPresenter(dataManagerProvider.get()));
  }

  public static Factory<OrderDetailPresenter> create(
          MembersInjector<OrderDetailPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    return new OrderDetailPresenterFactory(membersInjector, dataManagerProvider);
  }
}
