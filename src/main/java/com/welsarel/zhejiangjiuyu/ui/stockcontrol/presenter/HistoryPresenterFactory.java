/*
 * Dagger-style factory for HistoryPresenter. Each get() builds a new presenter from the provided
 * DataManager and applies member injection to it. The static create method wraps the constructor.
 */
package com.welsarel.zhejiangjiuyu.ui.stockcontrol.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class HistoryPresenterFactory implements Factory<HistoryPresenter> {
  private final MembersInjector<HistoryPresenter> presenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public HistoryPresenterFactory(
      MembersInjector<HistoryPresenter> presenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    // The null checks rely on assert, so they take effect only when assertions are enabled.
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public HistoryPresenter get() {
    // A fresh presenter is built on each call; dataManagerProvider is read once per instance.
    return MembersInjectors.injectMembers(
        presenterMembersInjector, new HistoryPresenter(dataManagerProvider.get()));
  }

  public static Factory<HistoryPresenter> create(
      MembersInjector<HistoryPresenter> presenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new HistoryPresenterFactory(presenterMembersInjector, dataManagerProvider);
  }
}
