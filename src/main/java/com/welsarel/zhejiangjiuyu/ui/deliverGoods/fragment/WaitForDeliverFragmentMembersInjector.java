/*
 * Dagger members injector for WaitForDeliverFragment. It keeps a provider of OrderListPresenter.
 * injectMembers goes through injectFragment, which refuses a null fragment and then delegates to
 * BaseFragmentMembersInjector.injectFragment with the fragment and the presenter provider.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.fragment;

import com.welsarel.zhejiangjiuyu.base.fragment.BaseFragmentMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter.OrderListPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WaitForDeliverFragmentMembersInjector implements MembersInjector<WaitForDeliverFragment> {
  private final Provider<OrderListPresenter> presenterProvider;

  public WaitForDeliverFragmentMembersInjector(Provider<OrderListPresenter> presenterProvider) {  
    // Evaluated only when JVM assertions are on; otherwise a null provider is kept here and only
    // fails once injection needs it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WaitForDeliverFragment> create(Provider<OrderListPresenter> presenterProvider) {  
      return new WaitForDeliverFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WaitForDeliverFragment instance) {  
    injectFragment(instance);
  }

  public void injectFragment(WaitForDeliverFragment instance) {  
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectFragment(instance, presenterProvider);
  }

}
