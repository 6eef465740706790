/*
 * Connects ButterKnife's binder interface to TopUpActivity: bind wraps the activity, finder and
 * source object in a TopUpActivityBinding and returns it as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public final class TopUpActivity_ViewBinder
        implements butterknife.internal.ViewBinder<TopUpActivity> {
    @Override
    public Unbinder bind(Finder finder, final TopUpActivity topUpActivity, Object object) {
        return new TopUpActivityBinding<>(topUpActivity, finder, object);
    }
}
