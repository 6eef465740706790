/*
 * Dagger members injector for DredgeAgencyActivity: it holds a provider of AgencyLevelPresenter
 * and, for each injectMembers call, delegates the activity and that provider to the base MVP
 * activity injector's injectPresenter.
 */
package com.welsarel.zhejiangjiuyu.ui.agency.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.agency.presenter.AgencyLevelPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DredgeAgencyActivityMembersInjector implements MembersInjector<DredgeAgencyActivity> {
  private final Provider<AgencyLevelPresenter> presenterProvider;

  public DredgeAgencyActivityMembersInjector(Provider<AgencyLevelPresenter> presenterProvider) {
    // This assert is skipped unless assertions are enabled, in which case a null provider is
    // stored unchanged.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DredgeAgencyActivity> create(
      Provider<AgencyLevelPresenter> presenterProvider) {
    return new DredgeAgencyActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DredgeAgencyActivity instance) {
    // A null activity is turned away with a NullPointerException before delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
