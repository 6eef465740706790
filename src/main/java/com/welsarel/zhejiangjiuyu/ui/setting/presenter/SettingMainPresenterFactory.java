/*
 * Creates SettingMainPresenter instances for the injection graph. Each get call builds a new
 * presenter from the DataManager its provider returns at that moment, then applies the members
 * injector to it and returns the injected presenter.
 */
package com.welsarel.zhejiangjiuyu.ui.setting.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SettingMainPresenterFactory implements Factory<SettingMainPresenter> {
  private final MembersInjector<SettingMainPresenter> membersInjector;
  private final Provider<DataManager> dataManagerProvider;

  public SettingMainPresenterFactory(MembersInjector<SettingMainPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    // These asserts take effect only with Java assertions enabled, so without them a null argument
    // is kept as it is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SettingMainPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new SettingMainPresenter(dataManagerProvider.get()));
  }

  public static Factory<SettingMainPresenter> create(MembersInjector<SettingMainPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    return new SettingMainPresenterFactory(membersInjector, dataManagerProvider);
  }
}
