/*
 * Butter Knife binder for the activity: it creates an ExchangeStockActivityBinding from the
 * target, finder and source and returns it as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExchangeStockActivity_ViewBinder implements ViewBinder<ExchangeStockActivity> {
  @Override
  public Unbinder bind(Finder finder, ExchangeStockActivity target, Object source) {
    return new ExchangeStockActivityBinding<>(target, finder, source);
  }
}
