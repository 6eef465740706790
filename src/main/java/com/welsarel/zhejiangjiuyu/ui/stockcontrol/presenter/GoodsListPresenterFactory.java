/*
 * Dagger-style factory for GoodsListPresenter. Each get() reads a DataManager from the provider,
 * builds a new presenter and applies member injection before returning it. The static create
 * method wraps the constructor.
 */
package com.welsarel.zhejiangjiuyu.ui.stockcontrol.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class GoodsListPresenterFactory implements Factory<GoodsListPresenter> {
  private final MembersInjector<GoodsListPresenter> presenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public GoodsListPresenterFactory(
      MembersInjector<GoodsListPresenter> presenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    // The asserts check the arguments only when assertions are enabled; otherwise a null provider
    // is stored silently.
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public GoodsListPresenter get() {
    // Every get() yields a new presenter, so any scoping has to be handled by whoever calls this
    // factory.
    return MembersInjectors.injectMembers(
        presenterMembersInjector, new GoodsListPresenter(dataManagerProvider.get()));
  }

  public static Factory<GoodsListPresenter> create(
      MembersInjector<GoodsListPresenter> presenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new GoodsListPresenterFactory(presenterMembersInjector, dataManagerProvider);
  }
}
