/*
 * Supplies the presenter of a RecommendAwardMonthlyActivity from a Provider of
 * RewardDetailPresenter. The constructor or create stores the provider. injectMembers forwards to
 * injectMonthly, which rejects a null activity and then hands the activity and the provider to the
 * shared base-activity injector.
 */
package com.welsarel.zhejiangjiuyu.ui.recommendAward.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.presenter.RewardDetailPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RecommendAwardMonthlyActivityInjector 
    implements MembersInjector<RecommendAwardMonthlyActivity> {
  private final Provider<RewardDetailPresenter> presenterProvider;

  public RecommendAwardMonthlyActivityInjector(
      Provider<RewardDetailPresenter> presenterProvider) {  
    // Checked only when the JVM runs with assertions enabled; otherwise a null provider is stored
    // as given.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecommendAwardMonthlyActivity> create(
      Provider<RewardDetailPresenter> presenterProvider) {  
    return new RecommendAwardMonthlyActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RecommendAwardMonthlyActivity instance) {  
     injectMonthly(instance);
  }

  public void injectMonthly(RecommendAwardMonthlyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
