/*
 * Dagger factory that builds a VerifyCodePresenter from the DataManager provider, then runs the
 * members injector on the new instance. Constructor injection comes first and field injection
 * second.
 */
package com.welsarel.zhejiangjiuyu.ui.forgetPwd.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class VerifyCodePresenterFactory implements Factory<VerifyCodePresenter> {
  private final MembersInjector<VerifyCodePresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public VerifyCodePresenterFactory(
      MembersInjector<VerifyCodePresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    // The asserts only take effect with JVM assertions enabled; otherwise a null provider is
    // stored without complaint.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public VerifyCodePresenter get() {
    // No caching: every get() constructs and injects a new presenter.
    return MembersInjectors.injectMembers(
        membersInjector, new VerifyCodePresenter(dataManagerProvider.get()));
  }

  public static Factory<VerifyCodePresenter> create(
      MembersInjector<VerifyCodePresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new VerifyCodePresenterFactory(membersInjector, dataManagerProvider);
  }
}
