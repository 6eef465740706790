/*
 * Dagger-style factory for MoveGoodsPresenter. Each get() constructs a new presenter with a
 * DataManager from the provider, then applies member injection. The static create method wraps the
 * constructor.
 */
package com.welsarel.zhejiangjiuyu.ui.stockcontrol.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class MoveGoodsPresenterFactory implements Factory<MoveGoodsPresenter> {
  private final MembersInjector<MoveGoodsPresenter> presenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public MoveGoodsPresenterFactory(
      MembersInjector<MoveGoodsPresenter> presenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    // These asserts guard the arguments only when assertions are enabled.
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MoveGoodsPresenter get() {
    // No instance is reused: each call produces a new, injected presenter.
    return MembersInjectors.injectMembers(
        presenterMembersInjector, new MoveGoodsPresenter(dataManagerProvider.get()));
  }

  public static Factory<MoveGoodsPresenter> create(
      MembersInjector<MoveGoodsPresenter> presenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new MoveGoodsPresenterFactory(presenterMembersInjector, dataManagerProvider);
  }
}
