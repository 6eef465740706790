/*
 * Performs member injection for the manual delivery-code activity. It holds a provider of the scan
 * presenter and hands it to the base MVP activity's injector for each instance it is given.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity;

import com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter.ScanPresenter;

public final class InputDeliverGoodsCodeActivityMembersInjector implements dagger.MembersInjector<InputDeliverGoodsCodeActivity> {
  private final javax.inject.Provider<ScanPresenter> presenterProvider;

  public InputDeliverGoodsCodeActivityMembersInjector(
      javax.inject.Provider<ScanPresenter> presenterProvider) {
    // Enforced only when assertions are enabled; in normal runs a null provider is stored and any
    // failure would come later.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<InputDeliverGoodsCodeActivity> create(
      javax.inject.Provider<ScanPresenter> presenterProvider) {
    return new InputDeliverGoodsCodeActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InputDeliverGoodsCodeActivity instance) {
    injectInputDeliverGoodsCodeActivity(instance);
  }

  public void injectInputDeliverGoodsCodeActivity(InputDeliverGoodsCodeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The null check above guarantees that only a non-null activity reaches this call.
    com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
