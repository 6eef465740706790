/*
 * Dagger members injector for TeamStockDetailActivity that passes the activity and a Provider of
 * TeamStockPresenter to BaseMvpActivity_MembersInjector.injectPresenter. injectMembers simply
 * delegates to injectActivity, which rejects a null activity with a NullPointerException.
 */
package com.welsarel.zhejiangjiuyu.ui.team.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.TeamStockPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StockDetailActivityInjector implements MembersInjector<TeamStockDetailActivity> {
  private final Provider<TeamStockPresenter> presenterProvider;

  public StockDetailActivityInjector(Provider<TeamStockPresenter> presenterProvider) {
    // Checked only when assertions are enabled, so a null provider can get through and be passed
    // on at injection time.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeamStockDetailActivity> create(
          Provider<TeamStockPresenter> presenterProvider) {
    return new StockDetailActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TeamStockDetailActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(TeamStockDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
