/*
 * Dagger members injector for ConfirmMoveActivity built around a Provider of
 * StockTransferPresenter. create and the constructor store the provider; the constructor's assert
 * checks it only when assertions are enabled. injectMembers delegates to injectActivity, which
 * throws NullPointerException on a null activity before passing the activity and provider to
 * BaseMvpActivity_MembersInjector.injectPresenter.
 */
package com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.presenter.StockTransferPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConfirmMoveActivityInjector implements MembersInjector<ConfirmMoveActivity> {
  private final Provider<StockTransferPresenter> presenterProvider;


  public static MembersInjector<ConfirmMoveActivity> create(Provider<StockTransferPresenter>presenterProvider) {
    return new ConfirmMoveActivityInjector(presenterProvider);
  }



  public ConfirmMoveActivityInjector(
      Provider<StockTransferPresenter> presenterProvider ) {
    assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
      }

  @Override
  public void injectMembers(ConfirmMoveActivity instance) {

    injectActivity(instance);
  }

  public void injectActivity(ConfirmMoveActivity instance) {
    if(instance == null){
      throw  new NullPointerException("Cannot inject members into a null reference");
    }

    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);


  }
}
