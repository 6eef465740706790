/*
 * Builds UserInfoPresenter instances for Dagger. get() obtains a DataManager from the provider,
 * constructs the presenter with it, and applies the members injector before handing the presenter
 * back. A new presenter is made on each get(), and create is a static wrapper around the
 * constructor.
 */
package com.welsarel.zhejiangjiuyu.ui.approve.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class UserInfoPresenter_Factory implements Factory<UserInfoPresenter> {
  private final MembersInjector<UserInfoPresenter> membersInjector;
  private final Provider<DataManager> dataManagerProvider;

  public UserInfoPresenter_Factory(
      MembersInjector<UserInfoPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // Checked only when Java assertions are on. Otherwise a null argument shows up when get() is
    // first called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public UserInfoPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new UserInfoPresenter(dataManagerProvider.get()));
  }

  public static Factory<UserInfoPresenter> create(
      MembersInjector<UserInfoPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new UserInfoPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
