/*
 * Dagger injector for the goods-money record screen. create wraps a provider of
 * AccountDetailPresenter, and injectMembers passes the activity and that provider to the
 * base-activity injector helper. The provider itself is never called here.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.money.presenter.AccountDetailPresenter;

public final class ChangeGoodsMoneyRecordMembersInjector implements dagger.MembersInjector<ChangeGoodsMoneyRecordActivity> {
  private final javax.inject.Provider<AccountDetailPresenter> presenterProvider;

  public ChangeGoodsMoneyRecordMembersInjector(javax.inject.Provider<AccountDetailPresenter> presenterProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider is accepted and
    // stored.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<ChangeGoodsMoneyRecordActivity> create(
      javax.inject.Provider<AccountDetailPresenter> presenterProvider) {
    return new ChangeGoodsMoneyRecordMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChangeGoodsMoneyRecordActivity instance) {
    // Rejects a null activity before the helper sees it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
