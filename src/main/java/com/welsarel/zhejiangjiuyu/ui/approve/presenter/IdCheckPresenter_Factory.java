/*
 * Builds IdCheckPresenter instances for Dagger. get() pulls a DataManager from the provider,
 * constructs a new presenter with it, and runs the members injector on that presenter before
 * returning it. Every get() yields a separate presenter, and create just wraps the constructor.
 */
package com.welsarel.zhejiangjiuyu.ui.approve.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class IdCheckPresenter_Factory implements Factory<IdCheckPresenter> {
  private final MembersInjector<IdCheckPresenter> membersInjector;
  private final Provider<DataManager> dataManagerProvider;

  public IdCheckPresenter_Factory(
      MembersInjector<IdCheckPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // The asserts only check for null when assertions are enabled. A null provider would otherwise
    // fail at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public IdCheckPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new IdCheckPresenter(dataManagerProvider.get()));
  }

  public static Factory<IdCheckPresenter> create(
      MembersInjector<IdCheckPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new IdCheckPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
