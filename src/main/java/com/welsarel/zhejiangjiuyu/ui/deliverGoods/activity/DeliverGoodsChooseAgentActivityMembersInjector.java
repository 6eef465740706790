/*
 * Supplies a DeliverGoodsChooseAgentActivity with an AgencyMovePresenter provider under Dagger's
 * MembersInjector contract. The provider is fixed at construction and forwarded to the shared
 * base-activity injector. Both public injection methods null-check the activity, throwing
 * NullPointerException, before delegating identically.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.presenter.AgencyMovePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeliverGoodsChooseAgentActivityMembersInjector implements MembersInjector<DeliverGoodsChooseAgentActivity> {
  private final Provider<AgencyMovePresenter> presenterProvider;

  public DeliverGoodsChooseAgentActivityMembersInjector(Provider<AgencyMovePresenter> presenterProvider) {
    // An assert, so it is enforced only when Java assertions are switched on.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeliverGoodsChooseAgentActivity> create(Provider<AgencyMovePresenter> presenterProvider) {
    return new DeliverGoodsChooseAgentActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DeliverGoodsChooseAgentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Delegation passes the provider itself; no presenter is created in this class.
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }

  public void injectChooseAgentActivity(DeliverGoodsChooseAgentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
