/*
 * Supplies a new FinancePresenter on each get(), built with the DataManager from
 * dataManagerProvider and then passed through membersInjector before it is returned.
 */
package com.welsarel.zhejiangjiuyu.ui.money.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class FinancePresenterFactory implements Factory<FinancePresenter> {
  private final MembersInjector<FinancePresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public FinancePresenterFactory(MembersInjector<FinancePresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // These asserts run only when the JVM has assertions enabled; with them off, a null argument
    // is stored unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FinancePresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new FinancePresenter(dataManagerProvider.get()));
  }

  /**
   * Static shortcut that gives the same result as calling the constructor with these two
   * arguments.
   */
  public static Factory<FinancePresenter> create(
      MembersInjector<FinancePresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    return new FinancePresenterFactory(membersInjector, dataManagerProvider);
  }
}
