/*
 * Dagger members injector for TeamSameLevelAgencyActivity. It holds a Provider of
 * RecommendAgentPresenter, and injectMembers hands the activity and that provider to
 * BaseMvpActivity_MembersInjector.injectPresenter. The create factory does the same job as the
 * constructor.
 */
package com.welsarel.zhejiangjiuyu.ui.team.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.RecommendAgentPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SameLevelAgencyActivityInjector implements MembersInjector<TeamSameLevelAgencyActivity> {
  private final Provider<RecommendAgentPresenter> presenterProvider;

  public SameLevelAgencyActivityInjector(Provider<RecommendAgentPresenter> presenterProvider) {
    // This check runs only when Java assertions are enabled; without them, a null provider is
    // stored and passed on at injection time.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeamSameLevelAgencyActivity> create(
          Provider<RecommendAgentPresenter> presenterProvider) {
    return new SameLevelAgencyActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TeamSameLevelAgencyActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(TeamSameLevelAgencyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
