/*
 * Supplies the presenter dependency to a MyAddressFragment. The injector holds an
 * AddressManagePresenter provider, and each injectMembers call hands the fragment and that
 * provider to the shared base fragment injector.
 */
package com.welsarel.zhejiangjiuyu.ui.receiveGoods.fragment;

import com.welsarel.zhejiangjiuyu.base.fragment.BaseFragmentMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.presenter.AddressManagePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyAddressFragment_MembersInjector implements MembersInjector<MyAddressFragment> {
    private final Provider<AddressManagePresenter> presenterProvider;

    public MyAddressFragment_MembersInjector(Provider<AddressManagePresenter> presenterProvider) {
        // Checked only when assertions are enabled; without them a null provider is kept
        // unchanged.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MyAddressFragment> create(Provider<AddressManagePresenter> presenterProvider) {
        return new MyAddressFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MyAddressFragment instance) {
        // Rejects a null fragment before the base injector is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseFragmentMembersInjector.injectFragment(instance, presenterProvider);
        }
    }
}
