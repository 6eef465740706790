/*
 * Supplies the ButterKnife binder for MainFragment: bind passes the target, finder and source to a
 * new MainFragmentViewBinder and returns it as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainFragment_ViewBinder implements ViewBinder<MainFragment> {
    @Override
    public Unbinder bind(Finder finder, MainFragment target, Object source) {
        return new MainFragmentViewBinder<MainFragment>(target, finder, source);
    }
}
