/*
 * Lets Dagger set WelcomeActivity's presenter. The provider given to create() or to the
 * constructor is kept. Each injectMembers call hands that provider to the BaseMvpActivity helper.
 */
package com.welsarel.zhejiangjiuyu.ui.welcome;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects only the presenter, through the shared BaseMvpActivity helper.
 */
public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<WelcomePresenter> presenterProvider;

  public WelcomeActivity_MembersInjector(Provider<WelcomePresenter> presenterProvider) {
    // Runs only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WelcomeActivity> create(Provider<WelcomePresenter> presenterProvider) {
    return new WelcomeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    // A null instance is rejected here, with an explicit message, before the shared helper touches
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
