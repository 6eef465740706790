/*
 * Dagger factory that builds a GoodsPresenter on each get call. It constructs the presenter with a
 * DataManager taken from dataManagerProvider, runs membersInjector on the new instance, and then
 * returns it.
 */
package com.welsarel.zhejiangjiuyu.ui.goods.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class GoodsPresenterFactory implements Factory<GoodsPresenter> {
  private final MembersInjector<GoodsPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public GoodsPresenterFactory(
      MembersInjector<GoodsPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    // These are Java asserts, so they run only when assertions are enabled; otherwise null
    // arguments are stored as they are.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public GoodsPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new GoodsPresenter(dataManagerProvider.get()));
  }

  public static Factory<GoodsPresenter> create(
      MembersInjector<GoodsPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    return new GoodsPresenterFactory(membersInjector, dataManagerProvider);
  }
}
