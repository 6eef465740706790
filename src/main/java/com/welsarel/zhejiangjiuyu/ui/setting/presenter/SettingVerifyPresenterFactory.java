/*
 * Supplies new SettingVerifyPresenter instances to the injection graph. Each get call fetches a
 * DataManager from the provider, constructs the presenter with it, runs the members injector over
 * the new object and returns it. So no two calls share a presenter.
 */
package com.welsarel.zhejiangjiuyu.ui.setting.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SettingVerifyPresenterFactory implements Factory<SettingVerifyPresenter> {
  private final MembersInjector<SettingVerifyPresenter> membersInjector;
  private final Provider<DataManager> dataManagerProvider;

  public SettingVerifyPresenterFactory(MembersInjector<SettingVerifyPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    // The asserts check only when Java assertions are enabled. Otherwise a null argument is
    // accepted here and fails first inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SettingVerifyPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new SettingVerifyPresenter(dataManagerProvider.get()));
  }

  public static Factory<SettingVerifyPresenter> create(MembersInjector<SettingVerifyPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    return new SettingVerifyPresenterFactory(membersInjector, dataManagerProvider);
  }
}
