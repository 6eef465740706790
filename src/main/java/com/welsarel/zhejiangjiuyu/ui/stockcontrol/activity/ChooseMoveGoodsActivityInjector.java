/*
 * Dagger members injector for ChooseMoveGoodsActivity that holds a Provider of MoveGoodsPresenter.
 * Callers build it with create or the constructor; the constructor's null assertion runs only with
 * assertions enabled. injectMembers delegates to injectActivity, which throws NullPointerException
 * for a null activity and otherwise passes the activity and provider to
 * BaseMvpActivity_MembersInjector.injectPresenter.
 */
package com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.presenter.MoveGoodsPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChooseMoveGoodsActivityInjector implements MembersInjector<ChooseMoveGoodsActivity> {
  private final Provider<MoveGoodsPresenter> presenterProvider;


  public static MembersInjector<ChooseMoveGoodsActivity> create(Provider<MoveGoodsPresenter>presenterProvider) {
    return new ChooseMoveGoodsActivityInjector(presenterProvider);
  }



  public ChooseMoveGoodsActivityInjector(
      Provider<MoveGoodsPresenter> presenterProvider ) {
    assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
      }

  @Override
  public void injectMembers(ChooseMoveGoodsActivity instance) {

    injectActivity(instance);
  }

  public void injectActivity(ChooseMoveGoodsActivity instance) {
    if(instance == null){
      throw  new NullPointerException("Cannot inject members into a null reference");
    }

    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);


  }
}
