/*
 * Supplies a ChangeNickNameActivity with its ChangeNickNamePresenter under Dagger's
 * MembersInjector contract. The injector holds a presenter provider given to create or the
 * constructor. injectMembers checks the activity for null, then hands the activity and the
 * provider to the shared BaseMvpActivity injector.
 */
package com.welsarel.zhejiangjiuyu.ui.userdata.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.userdata.presenter.ChangeNickNamePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChangeNickNameActivityMembersInjector implements MembersInjector<ChangeNickNameActivity> {
  private final Provider<ChangeNickNamePresenter> presenterProvider;

  public ChangeNickNameActivityMembersInjector(Provider<ChangeNickNamePresenter> presenterProvider) {
      assert presenterProvider != null;
      this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangeNickNameActivity> create(Provider<ChangeNickNamePresenter> presenterProvider) {
      return new ChangeNickNameActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChangeNickNameActivity instance) {
    // Rejects a null activity with a NullPointerException, so the shared injector never receives
    // one.
    if (instance == null) {
        throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
