/*
 * Supplies the presenter of a RecommendAwardListActivity from a Provider of RewardSumPresenter.
 * The constructor or create stores the provider. injectMembers forwards to injectList, which
 * rejects a null activity and then hands the activity and the provider to the shared base-activity
 * injector.
 */
package com.welsarel.zhejiangjiuyu.ui.recommendAward.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.presenter.RewardSumPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RecommendAwardListActivityInjector 
    implements MembersInjector<RecommendAwardListActivity> {
  private final Provider<RewardSumPresenter> presenterProvider;

  public RecommendAwardListActivityInjector(
      Provider<RewardSumPresenter> presenterProvider) {  
    // Runs only when assertions are enabled in the JVM; without them a null provider is accepted
    // and stored.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecommendAwardListActivity> create(
      Provider<RewardSumPresenter> presenterProvider) {  
    return new RecommendAwardListActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RecommendAwardListActivity instance) {  
     injectList(instance);
  }

  public void injectList(RecommendAwardListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
