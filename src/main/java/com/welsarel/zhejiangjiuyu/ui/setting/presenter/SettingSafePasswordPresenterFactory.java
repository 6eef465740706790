/*
 * Produces SettingSafePasswordPresenter objects when the injector asks for one. get constructs a
 * fresh presenter around the DataManager supplied by its provider, passes it through the members
 * injector so field injection follows construction, and returns that same instance.
 */
package com.welsarel.zhejiangjiuyu.ui.setting.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SettingSafePasswordPresenterFactory implements Factory<SettingSafePasswordPresenter> {
  private final MembersInjector<SettingSafePasswordPresenter> membersInjector;
  private final Provider<DataManager> dataManagerProvider;

  public SettingSafePasswordPresenterFactory(MembersInjector<SettingSafePasswordPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    // These assertions run only when Java assertions are switched on. Without that, a null
    // provider or injector is stored as it is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SettingSafePasswordPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new SettingSafePasswordPresenter(dataManagerProvider.get()));
  }

  public static Factory<SettingSafePasswordPresenter> create(MembersInjector<SettingSafePasswordPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    return new SettingSafePasswordPresenterFactory(membersInjector, dataManagerProvider);
  }
}
