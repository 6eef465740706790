/*
 * Dagger factory for HelperPresenter. Each get call builds a new presenter around the DataManager
 * from dataManagerProvider, applies membersInjector to it, and returns that instance, so every
 * call yields a fresh presenter.
 */
package com.welsarel.zhejiangjiuyu.ui.helper;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class HelperPresenterFactory implements Factory<HelperPresenter> {
  private final MembersInjector<HelperPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public HelperPresenterFactory(
      MembersInjector<HelperPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    // These null checks are Java asserts and have no effect unless assertions are enabled at
    // runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public HelperPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new HelperPresenter(dataManagerProvider.get()));
  }

  public static Factory<HelperPresenter> create(
      MembersInjector<HelperPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    return new HelperPresenterFactory(membersInjector, dataManagerProvider);
  }
}
