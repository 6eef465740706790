/*
 * Dagger members injector for ChooseAgencyActivity. create and the constructor capture a Provider
 * of AgencyMovePresenter. injectMembers routes through injectActivity, which rejects a null
 * activity with NullPointerException and then passes the activity and the provider to
 * BaseMvpActivity_MembersInjector.injectPresenter. The constructor's non-null check runs only when
 * Java assertions are enabled.
 */
package com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.presenter.AgencyMovePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChooseAgencyActivityInjector implements MembersInjector<ChooseAgencyActivity> {
  private final Provider<AgencyMovePresenter> presenterProvider;


  public static MembersInjector<ChooseAgencyActivity> create(Provider<AgencyMovePresenter>presenterProvider) {
    return new ChooseAgencyActivityInjector(presenterProvider);
  }



  public ChooseAgencyActivityInjector(
      Provider<AgencyMovePresenter> presenterProvider ) {
    assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
      }

  @Override
  public void injectMembers(ChooseAgencyActivity instance) {

    injectActivity(instance);
  }

  public void injectActivity(ChooseAgencyActivity instance) {
    if(instance == null){
      throw  new NullPointerException("Cannot inject members into a null reference");
    }

    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);


  }
}
