/*
 * Butter Knife binder for ChooseDermaActivity: bind passes target, finder and source to
 * ChooseDermaUnbinder and returns it as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseDermaActivity_ViewBinder implements ViewBinder<ChooseDermaActivity> {
    @Override
    public Unbinder bind(Finder finder, ChooseDermaActivity target, Object source) {
        return new ChooseDermaUnbinder<>(target, finder, source);
    }
}
