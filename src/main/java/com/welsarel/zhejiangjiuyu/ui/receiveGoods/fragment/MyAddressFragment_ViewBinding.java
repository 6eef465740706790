/*
 * Looks up the list and the refresh layout in the source view and stores them in
 * MyAddressFragment's fields; unbind clears both fields and may be called only once.
 */
package com.welsarel.zhejiangjiuyu.ui.receiveGoods.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;

public class MyAddressFragment_ViewBinding<T extends MyAddressFragment> implements Unbinder {
    protected T target;

    public MyAddressFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.rlCommon = finder.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RecyclerView.class);
        target.easyRl = finder.findRequiredViewAsType(source, R.id.easy_rl, "field 'easyRl'", EasyRefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind nulls target at its end, so a second call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlCommon = null;
        target.easyRl = null;

        this.target = null;
    }
}
