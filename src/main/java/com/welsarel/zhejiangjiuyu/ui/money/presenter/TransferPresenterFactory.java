/*
 * Supplies a new TransferPresenter on each get(), built with the DataManager from
 * dataManagerProvider and then passed through membersInjector before being returned.
 */
package com.welsarel.zhejiangjiuyu.ui.money.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class TransferPresenterFactory implements Factory<TransferPresenter> {
  private final MembersInjector<TransferPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public TransferPresenterFactory(MembersInjector<TransferPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // These null checks act only with assertions enabled; otherwise null arguments are stored and
    // first touched in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public TransferPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new TransferPresenter(dataManagerProvider.get()));
  }

  public static Factory<TransferPresenter> create(
      MembersInjector<TransferPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    // Static shortcut with the same result as calling the constructor directly.
    return new TransferPresenterFactory(membersInjector, dataManagerProvider);
  }
}
