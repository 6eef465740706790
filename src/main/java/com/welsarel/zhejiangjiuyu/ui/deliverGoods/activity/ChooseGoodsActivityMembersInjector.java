/*
 * Gives a DeliverChooseGoodsActivity its DeliverGoodsPresenter provider through Dagger's
 * MembersInjector contract. The class holds one provider from construction and passes it to the
 * shared base-activity injector. Both injection methods reject a null activity with
 * NullPointerException and then delegate in the same way.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter.DeliverGoodsPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChooseGoodsActivityMembersInjector implements MembersInjector<DeliverChooseGoodsActivity> {
  private final Provider<DeliverGoodsPresenter> presenterProvider;

  public ChooseGoodsActivityMembersInjector(Provider<DeliverGoodsPresenter> presenterProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider is stored without
    // complaint.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeliverChooseGoodsActivity> create(Provider<DeliverGoodsPresenter> presenterProvider) {
    return new ChooseGoodsActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DeliverChooseGoodsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Hands over the stored provider as is; this class never calls the provider itself.
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }

  public void injectChooseGoodsActivity(DeliverChooseGoodsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
