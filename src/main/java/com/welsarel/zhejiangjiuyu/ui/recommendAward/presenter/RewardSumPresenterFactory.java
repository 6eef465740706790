/*
 * Produces RewardSumPresenter instances for dependency injection. get delegates to
 * createPresenter, which builds a new presenter with a DataManager from the provider and then lets
 * the members injector fill in its members. No presenter is retained, so each get call returns a
 * separate instance.
 */
package com.welsarel.zhejiangjiuyu.ui.recommendAward.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class RewardSumPresenterFactory implements Factory<RewardSumPresenter> {
  private final MembersInjector<RewardSumPresenter> membersInjector;
  private final Provider<DataManager> dataManagerProvider;

  public RewardSumPresenterFactory(
      MembersInjector<RewardSumPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // These checks are active only with JVM assertions enabled; otherwise a null argument passes
    // and fails later, when createPresenter uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public RewardSumPresenter get() {
    return createPresenter();
  }

  public RewardSumPresenter createPresenter() {
    return MembersInjectors.injectMembers(
            membersInjector, new RewardSumPresenter(dataManagerProvider.get()));
  }

  public static Factory<RewardSumPresenter> create(
      MembersInjector<RewardSumPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new RewardSumPresenterFactory(membersInjector, dataManagerProvider);
  }
}
