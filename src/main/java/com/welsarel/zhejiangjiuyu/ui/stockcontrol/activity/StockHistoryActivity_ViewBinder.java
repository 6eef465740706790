/*
 * ButterKnife entry point for StockHistoryActivity: bind creates a
 * StockHistoryActivity_ViewBinder2 for the target and view source, and returns it as the Unbinder
 * the caller later uses to release the binding.
 */
package com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StockHistoryActivity_ViewBinder implements ViewBinder<StockHistoryActivity> {
  @Override public Unbinder bind(Finder finder, final StockHistoryActivity target, Object source) {
    return new StockHistoryActivity_ViewBinder2<StockHistoryActivity>(target, finder, source);
  }
}
