/*
 * Dagger factory that builds an AreaNumPresenter. Each get() pulls a DataManager from its
 * provider, constructs a new presenter with it, then runs the members injector on that instance
 * before returning it.
 */
package com.welsarel.zhejiangjiuyu.ui.areaNum.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AreaNumPresenterFactory implements Factory<AreaNumPresenter> {
  private final MembersInjector<AreaNumPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public AreaNumPresenterFactory(
      MembersInjector<AreaNumPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // Asserts fire only when assertions are enabled in the JVM; otherwise null arguments are
    // stored as they are.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AreaNumPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new AreaNumPresenter(dataManagerProvider.get()));
  }

  public static Factory<AreaNumPresenter> create(
      MembersInjector<AreaNumPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new AreaNumPresenterFactory(membersInjector, dataManagerProvider);
  }
}
