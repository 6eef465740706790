/*
 * Injects an OrderHoldPresenter provider into a DeliverGoodsListSearchActivity through Dagger's
 * MembersInjector contract. It keeps a single provider and forwards it to the base-activity
 * injector. injectMembers and injectListSearchActivity do the same thing: they throw
 * NullPointerException for a null activity and otherwise delegate.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter.OrderHoldPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeliverGoodsListSearchActivityMembersInjector implements MembersInjector<DeliverGoodsListSearchActivity> {
  private final Provider<OrderHoldPresenter> presenterProvider;

  public DeliverGoodsListSearchActivityMembersInjector(Provider<OrderHoldPresenter> presenterProvider) {
    // Evaluated only with assertions enabled; without them, a null provider is accepted here.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeliverGoodsListSearchActivity> create(Provider<OrderHoldPresenter> presenterProvider) {
    return new DeliverGoodsListSearchActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DeliverGoodsListSearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The stored provider is forwarded unchanged; this class never calls it.
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }

  public void injectListSearchActivity(DeliverGoodsListSearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
