/*
 * Supplies TeamSumStockPresenter instances. Each get() builds a presenter from the DataManager
 * provider, then runs the members injector on it before returning it.
 */
package com.welsarel.zhejiangjiuyu.ui.team.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class TeamDeliverPresenter_Factory implements Factory<TeamSumStockPresenter> {
  private final MembersInjector<TeamSumStockPresenter> membersInjector;
  private final Provider<DataManager> dataManagerProvider;

  public TeamDeliverPresenter_Factory(MembersInjector<TeamSumStockPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    // These asserts run only when assertions are enabled. Otherwise null arguments are stored
    // without error.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public TeamSumStockPresenter get() {
    // Every call creates a new presenter, and nothing is cached between calls.
    return MembersInjectors.injectMembers(membersInjector, new TeamSumStockPresenter(dataManagerProvider.get()));
  }

  /**
   * Static entry point that wraps the constructor with the same two arguments.
   */
  public static Factory<TeamSumStockPresenter> create(MembersInjector<TeamSumStockPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    return new TeamDeliverPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
