/*
 * Passes a DeliverOrderPresenter provider into a DeliverDataActivity under Dagger's
 * MembersInjector contract. It stores the provider once and delegates to the base-activity
 * injector. injectMembers and injectDataActivity have identical bodies: a null activity throws
 * NullPointerException, and any other activity goes to the shared delegate.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter.DeliverOrderPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeliverDataActivityMembersInjector implements MembersInjector<DeliverDataActivity> {
  private final Provider<DeliverOrderPresenter> presenterProvider;

  public DeliverDataActivityMembersInjector(Provider<DeliverOrderPresenter> presenterProvider) {
    // Runs only with assertions enabled, so in a normal run a null provider passes silently.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeliverDataActivity> create(Provider<DeliverOrderPresenter> presenterProvider) {
    return new DeliverDataActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DeliverDataActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }

  public void injectDataActivity(DeliverDataActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is handed over unchanged; nothing in this class calls it.
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
