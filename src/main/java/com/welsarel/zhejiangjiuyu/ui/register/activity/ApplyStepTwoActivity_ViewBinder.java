/*
 * Butter Knife view binder for ApplyStepTwoActivity; bind hands target, finder and source to
 * ApplyStepTwoBinder and returns it as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.register.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ApplyStepTwoActivity_ViewBinder implements ViewBinder<ApplyStepTwoActivity> {
    @Override
    public Unbinder bind(Finder finder, ApplyStepTwoActivity target, Object source) {
        return new ApplyStepTwoBinder<>(target, finder, source);
    }
}
