/*
 * Builds RecommendAwardPresenter instances for dependency injection. get delegates to
 * createPresenter, which constructs a new presenter with a DataManager taken from the provider and
 * then runs the members injector on it. Nothing is cached, so every get call yields a separate
 * presenter.
 */
package com.welsarel.zhejiangjiuyu.ui.recommendAward.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class RecommendAwardPresenterFactory implements Factory<RecommendAwardPresenter> {
  private final MembersInjector<RecommendAwardPresenter> membersInjector;
  private final Provider<DataManager> dataManagerProvider;

  public RecommendAwardPresenterFactory(
      MembersInjector<RecommendAwardPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // These null checks run only when JVM assertions are enabled; otherwise a null argument is
    // stored and fails later, in createPresenter.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public RecommendAwardPresenter get() {
    return createPresenter();
  }

  public RecommendAwardPresenter createPresenter() {
    return MembersInjectors.injectMembers(
            membersInjector, new RecommendAwardPresenter(dataManagerProvider.get()));
  }

  public static Factory<RecommendAwardPresenter> create(
      MembersInjector<RecommendAwardPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new RecommendAwardPresenterFactory(membersInjector, dataManagerProvider);
  }
}
