/*
 * Connects ButterKnife's binder interface to FinanceDetailActivity: bind hands the activity,
 * finder and source object to FinanceDetailActivityBinding and returns that object as the
 * Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public final class FinanceDetailActivity_ViewBinder
        implements butterknife.internal.ViewBinder<FinanceDetailActivity> {
    @Override
    public Unbinder bind(Finder finder, final FinanceDetailActivity financeDetailActivity, Object object) {
        return new FinanceDetailActivityBinding<>(financeDetailActivity, finder, object);
    }
}
