/*
 * Butter Knife view binder for ExchangeStockDetailActivity: bind passes target, finder and source
 * to a new ExchangeStockDetailActivityBinding and returns it as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExchangeStockDetailActivity_ViewBinder implements ViewBinder<ExchangeStockDetailActivity> {
    @Override public Unbinder bind(Finder finder, ExchangeStockDetailActivity target, Object source) {
        return new ExchangeStockDetailActivityBinding<>(target, finder, source);
    }
}
