/*
 * Dagger members injector for TeamSumStockActivity. injectMembers calls injectActivity, which
 * throws NullPointerException for a null activity and otherwise passes the activity, with the
 * stored TeamSumStockPresenter provider, to BaseMvpActivity_MembersInjector.injectPresenter.
 */
package com.welsarel.zhejiangjiuyu.ui.team.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.TeamSumStockPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SumStockActivityInjector implements MembersInjector<TeamSumStockActivity> {
  private final Provider<TeamSumStockPresenter> presenterProvider;

  public SumStockActivityInjector(Provider<TeamSumStockPresenter> presenterProvider) {
    // Active only when Java assertions are enabled; without them, a null provider is kept.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * A static factory equivalent to the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<TeamSumStockActivity> create(
          Provider<TeamSumStockPresenter> presenterProvider) {
    return new SumStockActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TeamSumStockActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(TeamSumStockActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
