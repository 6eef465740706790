/*
 * Binds and releases the three view fields of AreaNumActivity for ButterKnife. The constructor
 * looks up each view by id in the source and stores it on the target, and it fails if a required
 * view is missing or has the wrong type. unbind clears those fields and the target reference.
 */
package com.welsarel.zhejiangjiuyu.ui.areaNum.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.widget.WordsNavigation;

public class AreaNumActivityUnbinder<T extends AreaNumActivity> implements Unbinder {
    protected T target;

    public AreaNumActivityUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.toolBar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.rlCommon = finder.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RecyclerView.class);
        target.wnWords = finder.findRequiredViewAsType(source, R.id.wn_words, "field 'wnWords'", WordsNavigation.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolBar = null;
        target.rlCommon = null;
        target.wnWords = null;

        this.target = null;
    }
}
