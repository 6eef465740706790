/*
 * Sets a HomeActivity's presenter from a HomePresenter provider by passing both to
 * BaseMvpActivity_MembersInjector.injectPresenter. The create factory and the constructor build
 * the same injector. injectMembers casts its untyped argument and forwards it to inject, which
 * rejects null before delegating.
 */
package com.welsarel.zhejiangjiuyu.ui.main.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.HomePresenter;

public final class HomeActivityInjector implements dagger.MembersInjector {
  private final javax.inject.Provider<HomePresenter> presenterProvider;

  @Override
  public void injectMembers(Object instance) {
    // Any object that is not a HomeActivity makes this cast throw ClassCastException.
    inject((HomeActivity) instance);
  }

  public HomeActivityInjector(javax.inject.Provider<HomePresenter> presenterProvider) {
    // The assert runs only when assertions are enabled, so otherwise a null provider is stored
    // unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<HomeActivity> create(javax.inject.Provider<HomePresenter> presenterProvider) {
    return new HomeActivityInjector(presenterProvider);
  }

  public void inject(HomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
