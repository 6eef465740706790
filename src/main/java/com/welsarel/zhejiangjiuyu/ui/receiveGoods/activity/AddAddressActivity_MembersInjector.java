/*
 * Dagger members injector for AddAddressActivity. It holds a provider of AddressPresenter, and
 * injectMembers passes the activity and that provider to
 * BaseMvpActivity_MembersInjector.injectPresenter, which fills the presenter held by the base
 * activity.
 */
package com.welsarel.zhejiangjiuyu.ui.receiveGoods.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.presenter.AddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAddressActivity_MembersInjector implements MembersInjector<AddAddressActivity> {
  private final Provider<AddressPresenter> presenterProvider;

  public AddAddressActivity_MembersInjector(Provider<AddressPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddAddressActivity> create(Provider<AddressPresenter> presenterProvider) {
    return new AddAddressActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddAddressActivity instance) {
    // A null activity is rejected here with NullPointerException before anything reaches the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
