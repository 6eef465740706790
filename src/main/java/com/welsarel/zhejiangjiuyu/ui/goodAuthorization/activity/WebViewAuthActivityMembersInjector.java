/*
 * Dagger members injector for the authorization web screen. It rejects a null activity with a
 * NullPointerException, then sets the presenter through the base MVP activity's injector helper
 * from the stored provider.
 */
package com.welsarel.zhejiangjiuyu.ui.goodAuthorization.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.goodAuthorization.presenter.GoodsAuthorizationPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WebViewAuthActivityMembersInjector implements
    MembersInjector<WebViewAuthActivity> {
  private final Provider<GoodsAuthorizationPresenter> presenterProvider;

  public WebViewAuthActivityMembersInjector(
      Provider<GoodsAuthorizationPresenter> presenterProvider) {
    // Enforced only with JVM assertions enabled; otherwise a null provider is kept until injection
    // uses it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WebViewAuthActivity> create(
      Provider<GoodsAuthorizationPresenter> presenterProvider) {
    return new WebViewAuthActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WebViewAuthActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field is declared in the base MVP activity, so injection goes through that
    // class's helper.
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
