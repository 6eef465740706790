/*
 * Supplies the change-account screen with its presenter through Dagger. create wraps a provider of
 * ChangeAccountPresenter, and injectMembers passes the activity and that provider to the shared
 * base-activity injector helper. The provider is stored here and never called.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.money.presenter.ChangeAccountPresenter;

public final class ChangeAccountMembersInjector implements dagger.MembersInjector<ChangeAccountActivity> {
  private final javax.inject.Provider<ChangeAccountPresenter> presenterProvider;

  public ChangeAccountMembersInjector(javax.inject.Provider<ChangeAccountPresenter> presenterProvider) {
    // The assert runs only when Java assertions are enabled; otherwise a null provider is stored
    // as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<ChangeAccountActivity> create(
      javax.inject.Provider<ChangeAccountPresenter> presenterProvider) {
    return new ChangeAccountMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChangeAccountActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The null check comes first, so a null activity fails here with a clear message rather than
    // inside the helper.
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
