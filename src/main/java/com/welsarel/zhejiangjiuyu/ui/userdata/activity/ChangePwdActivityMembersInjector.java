/*
 * Injects a ChangePwdPresenter provider into a ChangePwdActivity for Dagger. create wraps the
 * provider in a new injector. injectMembers throws on a null activity and otherwise delegates to
 * the shared BaseMvpActivity injector with the activity and the provider.
 */
package com.welsarel.zhejiangjiuyu.ui.userdata.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.userdata.presenter.ChangePwdPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChangePwdActivityMembersInjector implements MembersInjector<ChangePwdActivity> {
  private final Provider<ChangePwdPresenter> presenterProvider;

  public ChangePwdActivityMembersInjector(Provider<ChangePwdPresenter> presenterProvider) {
      assert presenterProvider != null;
      this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangePwdActivity> create(Provider<ChangePwdPresenter> presenterProvider) {
      return new ChangePwdActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChangePwdActivity instance) {
    if (instance == null) {
        throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The same base injector is used by the binding and nickname injectors too, each passing its
    // own presenter provider.
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
