/*
 * Performs member injection for the part-goods delivery activity. It holds a presenter provider
 * and, for each activity instance, hands that provider to the base MVP activity's injector rather
 * than building a presenter itself.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity;

import com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter.PartGoodsPresenter;

public final class DeliverPartGoodsActivityMembersInjector implements dagger.MembersInjector<DeliverPartGoodsActivity> {
  private final javax.inject.Provider<PartGoodsPresenter> presenterProvider;

  public DeliverPartGoodsActivityMembersInjector(javax.inject.Provider<PartGoodsPresenter> presenterProvider) {
    // Java asserts are checked only when assertions are enabled, so otherwise a null provider is
    // stored without error.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<DeliverPartGoodsActivity> create(
      javax.inject.Provider<PartGoodsPresenter> presenterProvider) {
    return new DeliverPartGoodsActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DeliverPartGoodsActivity instance) {
    injectDeliverPartGoodsActivity(instance);
  }

  public void injectDeliverPartGoodsActivity(DeliverPartGoodsActivity instance) {
    // Rejecting a null instance up front gives a clear message before anything is passed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
