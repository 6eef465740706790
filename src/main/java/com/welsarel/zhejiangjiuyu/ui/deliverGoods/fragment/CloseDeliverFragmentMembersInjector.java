/*
 * Dagger members injector for CloseDeliverFragment. The constructor or create stores a provider of
 * OrderInfoPresenter. injectMembers forwards to injectFragment, which rejects a null fragment and
 * then passes the fragment and the provider to BaseFragmentMembersInjector.injectFragment, which
 * performs the injection.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.fragment;

import com.welsarel.zhejiangjiuyu.base.fragment.BaseFragmentMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter.OrderInfoPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CloseDeliverFragmentMembersInjector implements MembersInjector<CloseDeliverFragment> {
  private final Provider<OrderInfoPresenter> componentProvider;

  public CloseDeliverFragmentMembersInjector(Provider<OrderInfoPresenter> componentProvider) {  
    // The assert only runs when the JVM has assertions enabled; otherwise a null provider is
    // stored and is only noticed when injection uses it.
    assert componentProvider != null;
    this.componentProvider = componentProvider;
  }

  public static MembersInjector<CloseDeliverFragment> create(Provider<OrderInfoPresenter> componentProvider) {  
      return new CloseDeliverFragmentMembersInjector(componentProvider);
  }

  @Override
  public void injectMembers(CloseDeliverFragment instance) {  
    injectFragment(instance);
  }

  public void injectFragment(CloseDeliverFragment instance) {  
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectFragment(instance, componentProvider);
  }

}
