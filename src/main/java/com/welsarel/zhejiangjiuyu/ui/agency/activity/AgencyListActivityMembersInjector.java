/*
 * Dagger members injector for AgencyListActivity: it holds a provider of AgencyListPresenter and,
 * on each injectMembers call, passes the activity and that provider to the base MVP activity
 * injector's injectPresenter.
 */
package com.welsarel.zhejiangjiuyu.ui.agency.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.agency.presenter.AgencyListPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AgencyListActivityMembersInjector implements MembersInjector<AgencyListActivity> {
  private final Provider<AgencyListPresenter> presenterProvider;

  public AgencyListActivityMembersInjector(Provider<AgencyListPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled; without them a null provider is stored as
    // is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AgencyListActivity> create(
      Provider<AgencyListPresenter> presenterProvider) {
    return new AgencyListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AgencyListActivity instance) {
    // A null activity is rejected with a NullPointerException before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
