/*
 * Dagger factory that builds a ChangePwdPresenter from the DataManager provider and then runs the
 * members injector on it. Constructor injection comes first and field injection second.
 */
package com.welsarel.zhejiangjiuyu.ui.forgetPwd.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ChangePwdPresenterFactory implements Factory<ChangePwdPresenter> {
  private final MembersInjector<ChangePwdPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public ChangePwdPresenterFactory(
      MembersInjector<ChangePwdPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    // These asserts only run when the JVM has assertions enabled, so without them a null argument
    // is stored as is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ChangePwdPresenter get() {
    // Each get() call constructs a new presenter and injects it; nothing is cached, so callers get
    // a fresh instance every time.
    return MembersInjectors.injectMembers(
        membersInjector, new ChangePwdPresenter(dataManagerProvider.get()));
  }

  public static Factory<ChangePwdPresenter> create(
      MembersInjector<ChangePwdPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new ChangePwdPresenterFactory(membersInjector, dataManagerProvider);
  }
}
