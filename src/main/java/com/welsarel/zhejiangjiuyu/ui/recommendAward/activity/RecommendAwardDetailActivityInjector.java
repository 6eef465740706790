/*
 * Supplies the presenter of a RecommendAwardDetailActivity from a Provider of
 * RecommendAwardPresenter. The constructor or create stores the provider. injectMembers forwards
 * to injectDetail, which rejects a null activity and then hands the activity and the provider to
 * the shared base-activity injector.
 */
package com.welsarel.zhejiangjiuyu.ui.recommendAward.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.presenter.RecommendAwardPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RecommendAwardDetailActivityInjector 
    implements MembersInjector<RecommendAwardDetailActivity> {
  private final Provider<RecommendAwardPresenter> presenterProvider;

  public RecommendAwardDetailActivityInjector(
      Provider<RecommendAwardPresenter> presenterProvider) {  
    // Checked only when the JVM runs with assertions enabled; otherwise a null provider is stored
    // as given.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecommendAwardDetailActivity> create(
      Provider<RecommendAwardPresenter> presenterProvider) {  
    return new RecommendAwardDetailActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RecommendAwardDetailActivity instance) {  
     injectDetail(instance);
  }

  public void injectDetail(RecommendAwardDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
