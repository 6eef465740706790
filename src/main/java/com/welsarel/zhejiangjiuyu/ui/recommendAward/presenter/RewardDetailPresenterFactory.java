/*
 * Creates RewardDetailPresenter objects for dependency injection. Both get and createPresenter
 * build a new presenter around a DataManager from the provider, then apply the members injector
 * before returning it. No instance is kept, so repeated get calls return distinct presenters.
 */
package com.welsarel.zhejiangjiuyu.ui.recommendAward.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class RewardDetailPresenterFactory implements Factory<RewardDetailPresenter> {
  private final MembersInjector<RewardDetailPresenter> membersInjector;
  private final Provider<DataManager> dataManagerProvider;

  public RewardDetailPresenterFactory(
      MembersInjector<RewardDetailPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // These asserts only take effect when assertions are enabled; without them a null injector or
    // provider is accepted and fails later, in createPresenter.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public RewardDetailPresenter get() {
    return createPresenter();
  }

  public RewardDetailPresenter createPresenter() {
    return MembersInjectors.injectMembers(
            membersInjector, new RewardDetailPresenter(dataManagerProvider.get()));
  }

  public static Factory<RewardDetailPresenter> create(
      MembersInjector<RewardDetailPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new RewardDetailPresenterFactory(membersInjector, dataManagerProvider);
  }
}
