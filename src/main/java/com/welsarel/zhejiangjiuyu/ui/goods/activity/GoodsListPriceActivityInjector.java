/*
 * Puts a GoodsPresenter from its Provider into a GoodsListPriceActivity by delegating to
 * BaseMvpActivity_MembersInjector.injectPresenter; create is the factory for it.
 */
package com.welsarel.zhejiangjiuyu.ui.goods.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.goods.presenter.GoodsPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GoodsListPriceActivityInjector implements MembersInjector<GoodsListPriceActivity> {
  private final Provider<GoodsPresenter> presenterProvider;

  public GoodsListPriceActivityInjector(Provider<GoodsPresenter> presenterProvider) {
    // The assert only runs when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GoodsListPriceActivity> create(Provider<GoodsPresenter> presenterProvider) {
    return new GoodsListPriceActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GoodsListPriceActivity instance) {
    // A null activity fails fast with an explicit message instead of reaching the delegate.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
