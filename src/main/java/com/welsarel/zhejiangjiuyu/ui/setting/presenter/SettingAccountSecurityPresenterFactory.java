/*
 * Builds a SettingAccountSecurityPresenter each time get is called. It reads a DataManager from
 * its provider, constructs a new presenter with it, and then runs the members injector on that
 * presenter before returning it. Any field injection therefore happens after the constructor has
 * run.
 */
package com.welsarel.zhejiangjiuyu.ui.setting.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SettingAccountSecurityPresenterFactory implements Factory<SettingAccountSecurityPresenter> {
  private final MembersInjector<SettingAccountSecurityPresenter> membersInjector;
  private final Provider<DataManager> dataManagerProvider;

  public SettingAccountSecurityPresenterFactory(MembersInjector<SettingAccountSecurityPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    // Both asserts check only when Java assertions are enabled. Otherwise a null argument is
    // stored as it is and fails later, when get uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SettingAccountSecurityPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new SettingAccountSecurityPresenter(dataManagerProvider.get()));
  }

  public static Factory<SettingAccountSecurityPresenter> create(MembersInjector<SettingAccountSecurityPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    return new SettingAccountSecurityPresenterFactory(membersInjector, dataManagerProvider);
  }
}
