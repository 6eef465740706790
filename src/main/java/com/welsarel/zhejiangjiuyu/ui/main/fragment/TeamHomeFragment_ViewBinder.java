/*
 * Butter Knife view binder for TeamHomeFragment: bind wraps the target, finder and source in a
 * TeamHomeFragmentViewBinder and returns it as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TeamHomeFragment_ViewBinder implements ViewBinder<TeamHomeFragment> {
    @Override
    public Unbinder bind(Finder finder, TeamHomeFragment target, Object source) {
        return new TeamHomeFragmentViewBinder<>(target, finder, source);
    }
}
