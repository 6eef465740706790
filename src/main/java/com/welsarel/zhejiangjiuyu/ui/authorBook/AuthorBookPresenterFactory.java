/*
 * Dagger factory that produces a new AuthorBookPresenter on each get(), built with a DataManager
 * from the provider and then passed through the members injector.
 */
package com.welsarel.zhejiangjiuyu.ui.authorBook;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AuthorBookPresenterFactory implements Factory<AuthorBookPresenter> {
  private final MembersInjector<AuthorBookPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public AuthorBookPresenterFactory(
      MembersInjector<AuthorBookPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // These asserts are checked only when assertions are enabled; otherwise nulls are stored.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AuthorBookPresenter get() {
    // The presenter is constructed first and member-injected afterwards, so any injected fields
    // are not yet set inside its constructor.
    return MembersInjectors.injectMembers(
        membersInjector, new AuthorBookPresenter(dataManagerProvider.get()));
  }

  public static Factory<AuthorBookPresenter> create(
      MembersInjector<AuthorBookPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new AuthorBookPresenterFactory(membersInjector, dataManagerProvider);
  }
}
