/*
 * Dagger factory that makes a new BrandMessagePresenter on each get(): it constructs the presenter
 * with the DataManager from its provider, then runs the members injector on that instance. The
 * constructor's asserts reject null arguments only when Java assertions are enabled.
 */
package com.welsarel.zhejiangjiuyu.ui.message.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class BrandMessagePresenter_Factory implements Factory<BrandMessagePresenter> {
  private final MembersInjector<BrandMessagePresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public BrandMessagePresenter_Factory(MembersInjector<BrandMessagePresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public BrandMessagePresenter get() {
    return newPresenter();
  }

  public BrandMessagePresenter newPresenter() {
    return MembersInjectors.injectMembers(membersInjector, new BrandMessagePresenter(dataManagerProvider.get()));
  }

  /**
   * Static entry point that wraps the given injector and provider in a new factory.
   */
  public static Factory<BrandMessagePresenter> create(MembersInjector<BrandMessagePresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    return new BrandMessagePresenter_Factory(membersInjector, dataManagerProvider);
  }
}
