/*
 * Performs member injection for the order detail activity. It holds a provider of the order detail
 * presenter and, for each instance, passes that provider to the base MVP activity's injector.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity;

import com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter.OrderDetailPresenter;

public final class OrderDetailActivityMembersInjector implements dagger.MembersInjector<OrderDetailActivity> {
  private final javax.inject.Provider<OrderDetailPresenter> presenterProvider;

  public OrderDetailActivityMembersInjector(
      javax.inject.Provider<OrderDetailPresenter> presenterProvider) {
    // With assertions disabled, this check does nothing and a null provider is kept.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<OrderDetailActivity> create(
      javax.inject.Provider<OrderDetailPresenter> presenterProvider) {
    return new OrderDetailActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailActivity instance) {
    injectOrderDetailActivity(instance);
  }

  public void injectOrderDetailActivity(OrderDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is handed over unchanged; this class creates no presenter itself.
    com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
