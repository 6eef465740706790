/*
 * Dagger-style factory for AgencyMovePresenter. Each get() builds a new presenter around a
 * DataManager taken from the provider, then runs member injection on it. The static create method
 * is the usual way to obtain a factory.
 */
package com.welsarel.zhejiangjiuyu.ui.stockcontrol.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AgencyMovePresenterFactory implements Factory<AgencyMovePresenter> {
  private final MembersInjector<AgencyMovePresenter> presenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public AgencyMovePresenterFactory(
      MembersInjector<AgencyMovePresenter> presenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider is stored and
    // fails later, in get().
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AgencyMovePresenter get() {
    // No caching happens here: every call reads dataManagerProvider once and returns a fresh,
    // member-injected presenter.
    return MembersInjectors.injectMembers(
        presenterMembersInjector, new AgencyMovePresenter(dataManagerProvider.get()));
  }

  public static Factory<AgencyMovePresenter> create(
      MembersInjector<AgencyMovePresenter> presenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new AgencyMovePresenterFactory(presenterMembersInjector, dataManagerProvider);
  }
}
