/*
 * Performs member injection for the express list activity. It keeps a provider of the express
 * presenter and, for each instance, passes that provider to the base MVP activity's injector.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity;

import com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter.ExpressPresenter;

public final class ExpressListActivityMembersInjector implements dagger.MembersInjector<ExpressListActivity> {
  private final javax.inject.Provider<ExpressPresenter> presenterProvider;

  public ExpressListActivityMembersInjector(javax.inject.Provider<ExpressPresenter> presenterProvider) {
    // This check runs only with assertions enabled; otherwise a null provider is accepted
    // silently.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<ExpressListActivity> create(
      javax.inject.Provider<ExpressPresenter> presenterProvider) {
    return new ExpressListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExpressListActivity instance) {
    injectExpressListActivity(instance);
  }

  public void injectExpressListActivity(ExpressListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed, not a presenter, so when the presenter is created is left to
    // the base injector.
    com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
