/*
 * Performs member injection for the offline delivery-order list activity. It keeps a provider of
 * the offline-order presenter and hands it to the base MVP activity's injector for each instance.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity;

import com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter.OfflineOrderPresenter;

public final class OfflineDeliverGoodsListActivityMembersInjector implements dagger.MembersInjector<OfflineDeliverGoodsListActivity> {
  private final javax.inject.Provider<OfflineOrderPresenter> presenterProvider;

  public OfflineDeliverGoodsListActivityMembersInjector(
      javax.inject.Provider<OfflineOrderPresenter> presenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider passes this point
    // unnoticed.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<OfflineDeliverGoodsListActivity> create(
      javax.inject.Provider<OfflineOrderPresenter> presenterProvider) {
    return new OfflineDeliverGoodsListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OfflineDeliverGoodsListActivity instance) {
    // Both entry points lead to the same injection, so injectMembers and the named method behave
    // identically.
    injectOfflineDeliverGoodsListActivity(instance);
  }

  public void injectOfflineDeliverGoodsListActivity(OfflineDeliverGoodsListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
