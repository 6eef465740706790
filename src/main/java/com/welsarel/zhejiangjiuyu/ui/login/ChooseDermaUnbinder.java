/*
 * Looks up the toolbar and service list in the source when constructed, stores them in the
 * ChooseDermaActivity's fields, and clears those fields again on unbind; the target reference also
 * marks whether the binding is still live.
 */
package com.welsarel.zhejiangjiuyu.ui.login;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class ChooseDermaUnbinder<T extends ChooseDermaActivity> implements Unbinder {
    protected T target;

    public ChooseDermaUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        target.toolBar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.rlService = finder.findRequiredViewAsType(source, R.id.rl_service, "field 'rlService'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of doing
        // nothing; call it at most once per binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.toolBar = null;
            target.rlService = null;
            this.target = null;
        }
    }
}
