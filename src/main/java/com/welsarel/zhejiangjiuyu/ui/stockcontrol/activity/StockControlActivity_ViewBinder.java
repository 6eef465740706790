/*
 * Binds StockControlActivity's views by returning a StockControlActivity_ViewBinder2 built from
 * the target, finder and source.
 */
package com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StockControlActivity_ViewBinder implements ViewBinder<StockControlActivity> {
  @Override
  public Unbinder bind(Finder finder, StockControlActivity target, Object source) {
    return new StockControlActivity_ViewBinder2<>(target, finder, source);
  }
}
