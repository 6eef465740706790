/*
 * Dagger factory that makes a new SystemMessagePresenter on each get(): it constructs the
 * presenter with the DataManager from its provider, then runs the members injector on that
 * instance. The constructor's asserts reject null arguments only when Java assertions are enabled.
 */
package com.welsarel.zhejiangjiuyu.ui.message.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SystemMessagePresenter_Factory implements Factory<SystemMessagePresenter> {
  private final MembersInjector<SystemMessagePresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public SystemMessagePresenter_Factory(MembersInjector<SystemMessagePresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SystemMessagePresenter get() {
    return newPresenter();
  }

  public SystemMessagePresenter newPresenter() {
    return MembersInjectors.injectMembers(membersInjector, new SystemMessagePresenter(dataManagerProvider.get()));
  }

  /**
   * Static entry point that wraps the given injector and provider in a new factory.
   */
  public static Factory<SystemMessagePresenter> create(MembersInjector<SystemMessagePresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    return new SystemMessagePresenter_Factory(membersInjector, dataManagerProvider);
  }
}
