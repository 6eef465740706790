/*
 * Dagger members injector for PortionShipmentsFragment. The stored provider yields
 * OrderInfoPresenter instances. injectMembers calls injectFragment, which throws
 * NullPointerException for a null fragment and then hands the fragment together with the provider
 * to BaseFragmentMembersInjector.injectFragment to complete injection.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.fragment;

import com.welsarel.zhejiangjiuyu.base.fragment.BaseFragmentMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter.OrderInfoPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PortionShipmentsFragmentMembersInjector implements MembersInjector<PortionShipmentsFragment> {
  private final Provider<OrderInfoPresenter> componentProvider;

  public PortionShipmentsFragmentMembersInjector(Provider<OrderInfoPresenter> componentProvider) {  
    // The assert is only evaluated when assertions are enabled; in a normal run a null provider
    // passes here and fails at injection.
    assert componentProvider != null;
    this.componentProvider = componentProvider;
  }

  public static MembersInjector<PortionShipmentsFragment> create(Provider<OrderInfoPresenter> componentProvider) {  
      return new PortionShipmentsFragmentMembersInjector(componentProvider);
  }

  @Override
  public void injectMembers(PortionShipmentsFragment instance) {  
    injectFragment(instance);
  }

  public void injectFragment(PortionShipmentsFragment instance) {  
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectFragment(instance, componentProvider);
  }

}
