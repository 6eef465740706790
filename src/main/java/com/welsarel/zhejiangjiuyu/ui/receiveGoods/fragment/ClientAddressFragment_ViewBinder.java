/*
 * Gives ButterKnife a binder for ClientAddressFragment: bind wraps the target, finder and source
 * in a ClientAddressFragment_ViewBinding and returns it as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.receiveGoods.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClientAddressFragment_ViewBinder implements ViewBinder<ClientAddressFragment> {
    public ClientAddressFragment_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, ClientAddressFragment target, Object source) {
        return new ClientAddressFragment_ViewBinding<>(target, finder, source);
    }
}
