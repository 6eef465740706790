/*
 * Lets the view-binding library bind a MyAddressFragment by creating a
 * MyAddressFragment_ViewBinding; the caller must invoke unbind on that binding to release the
 * views.
 */
package com.welsarel.zhejiangjiuyu.ui.receiveGoods.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAddressFragment_ViewBinder implements ViewBinder<MyAddressFragment> {
    @Override
    public Unbinder bind(Finder finder, MyAddressFragment target, Object source) {
        return new MyAddressFragment_ViewBinding<>(target, finder, source);
    }
}
