/*
 * Butter Knife view binder for MineFragment: bind wraps the target, finder and source in a
 * MineFragmentViewBinder and returns it as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineFragment_ViewBinder implements ViewBinder<MineFragment> {
    @Override
    public Unbinder bind(Finder finder, MineFragment target, Object source) {
        return new MineFragmentViewBinder<>(target, finder, source);
    }
}
