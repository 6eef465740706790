/*
 * Dagger members injector for StockControlActivity holding a Provider of GoodsListPresenter. The
 * provider comes in through create or the constructor, whose assert runs only with assertions
 * enabled. injectMembers calls injectActivity, which refuses a null activity with
 * NullPointerException and then passes the activity and provider to
 * BaseMvpActivity_MembersInjector.injectPresenter.
 */
package com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.presenter.GoodsListPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StockControlActivityInjector implements MembersInjector<StockControlActivity> {
  private final Provider<GoodsListPresenter> presenterProvider;


  public static MembersInjector<StockControlActivity> create(Provider<GoodsListPresenter>presenterProvider) {
    return new StockControlActivityInjector(presenterProvider);
  }



  public StockControlActivityInjector(
      Provider<GoodsListPresenter> presenterProvider ) {
    assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
      }

  @Override
  public void injectMembers(StockControlActivity instance) {

    injectActivity(instance);
  }

  public void injectActivity(StockControlActivity instance) {
    if(instance == null){
      throw  new NullPointerException("Cannot inject members into a null reference");
    }

    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);


  }
}
