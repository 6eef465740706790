/*
 * Dagger members injector for CompleteDeliverFragment. It holds a provider of OrderInfoPresenter,
 * given to the constructor or to create. injectMembers delegates to injectFragment, which throws
 * on a null fragment and otherwise passes the fragment and the provider to
 * BaseFragmentMembersInjector.injectFragment.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.fragment;

import com.welsarel.zhejiangjiuyu.base.fragment.BaseFragmentMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter.OrderInfoPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CompleteDeliverFragmentMembersInjector implements MembersInjector<CompleteDeliverFragment> {
  private final Provider<OrderInfoPresenter> componentProvider;

  public CompleteDeliverFragmentMembersInjector(Provider<OrderInfoPresenter> componentProvider) {  
    // This check only runs with JVM assertions enabled; without them a null provider is accepted
    // here and fails later, during injection.
    assert componentProvider != null;
    this.componentProvider = componentProvider;
  }

  public static MembersInjector<CompleteDeliverFragment> create(Provider<OrderInfoPresenter> componentProvider) {  
      return new CompleteDeliverFragmentMembersInjector(componentProvider);
  }

  @Override
  public void injectMembers(CompleteDeliverFragment instance) {  
    injectFragment(instance);
  }

  public void injectFragment(CompleteDeliverFragment instance) {  
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectFragment(instance, componentProvider);
  }

}
