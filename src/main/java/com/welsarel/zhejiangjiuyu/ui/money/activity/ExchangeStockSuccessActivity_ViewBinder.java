/*
 * Butter Knife binder that builds an ExchangeStockSuccessActivityBinding for the target activity
 * and returns it as the Unbinder that releases those bindings.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExchangeStockSuccessActivity_ViewBinder implements ViewBinder<ExchangeStockSuccessActivity> {
  @Override
  public Unbinder bind(Finder finder, ExchangeStockSuccessActivity target, Object source) {
    return new ExchangeStockSuccessActivityBinding<>(target, finder, source);
  }
}
