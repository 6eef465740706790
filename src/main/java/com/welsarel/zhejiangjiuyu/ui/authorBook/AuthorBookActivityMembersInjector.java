/*
 * Dagger members injector for AuthorBookActivity. It rejects a null instance and sets the
 * activity's presenter from its provider through the shared BaseMvpActivity injector.
 */
package com.welsarel.zhejiangjiuyu.ui.authorBook;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthorBookActivityMembersInjector
    implements MembersInjector<AuthorBookActivity> {
  private final Provider<AuthorBookPresenter> presenterProvider;

  public AuthorBookActivityMembersInjector(Provider<AuthorBookPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AuthorBookActivity> create(
      Provider<AuthorBookPresenter> presenterProvider) {
    return new AuthorBookActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AuthorBookActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field belongs to the base activity, so injection is delegated to that class's
    // injector helper rather than assigned here.
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
