/*
 * Supplies RewardListPresenter instances for dependency injection. get calls createPresenter,
 * which constructs a presenter around a DataManager obtained from the provider and then runs the
 * members injector on it. Because nothing is cached, every get call returns a new presenter.
 */
package com.welsarel.zhejiangjiuyu.ui.recommendAward.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class RewardListPresenterFactory implements Factory<RewardListPresenter> {
  private final MembersInjector<RewardListPresenter> membersInjector;
  private final Provider<DataManager> dataManagerProvider;

  public RewardListPresenterFactory(
      MembersInjector<RewardListPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // The null checks hold only when JVM assertions are on; otherwise a null argument is stored
    // and surfaces later, in createPresenter.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public RewardListPresenter get() {
    return createPresenter();
  }

  public RewardListPresenter createPresenter() {
    return MembersInjectors.injectMembers(
            membersInjector, new RewardListPresenter(dataManagerProvider.get()));
  }

  public static Factory<RewardListPresenter> create(
      MembersInjector<RewardListPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new RewardListPresenterFactory(membersInjector, dataManagerProvider);
  }
}
