/*
 * Fills the presenter of a BindThirdActivity under Dagger's MembersInjector contract. The create
 * method or the constructor stores a provider of ThirdPartyBindPresenter. Each injectMembers call
 * rejects a null activity, then passes the activity and that provider to the shared
 * BaseMvpActivity injector.
 */
package com.welsarel.zhejiangjiuyu.ui.userdata.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.userdata.presenter.ThirdPartyBindPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BindThirdActivityMembersInjector implements MembersInjector<BindThirdActivity> {
  private final Provider<ThirdPartyBindPresenter> presenterProvider;

  public BindThirdActivityMembersInjector(Provider<ThirdPartyBindPresenter> presenterProvider) {
      assert presenterProvider != null;
      this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BindThirdActivity> create(Provider<ThirdPartyBindPresenter> presenterProvider) {
      return new BindThirdActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BindThirdActivity instance) {
    // A null activity fails here with a NullPointerException before the shared injector or the
    // provider is touched.
    if (instance == null) {
        throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
