/*
 * Supplies the presenter dependency to a ClientAddressFragment. The injector keeps an
 * AddressListPresenter provider, and on each injection request it passes the fragment and that
 * provider to the shared base fragment injector.
 */
package com.welsarel.zhejiangjiuyu.ui.receiveGoods.fragment;

import com.welsarel.zhejiangjiuyu.base.fragment.BaseFragmentMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.presenter.AddressListPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ClientAddressFragment_MembersInjector implements MembersInjector<ClientAddressFragment> {
    private final Provider<AddressListPresenter> presenterProvider;

    public ClientAddressFragment_MembersInjector(Provider<AddressListPresenter> presenterProvider) {
        // The assert runs only when assertions are enabled; otherwise a null provider is stored as
        // is.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ClientAddressFragment> create(Provider<AddressListPresenter> presenterProvider) {
        return new ClientAddressFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ClientAddressFragment instance) {
        // A null fragment fails here, before it reaches the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseFragmentMembersInjector.injectFragment(instance, presenterProvider);
        }
    }
}
