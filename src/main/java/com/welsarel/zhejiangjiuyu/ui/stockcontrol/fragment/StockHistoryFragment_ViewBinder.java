/*
 * Binds a StockHistoryFragment by returning a new StockHistoryFragmentUnbinder, whose constructor
 * does the view lookups and which later undoes them in unbind.
 */
package com.welsarel.zhejiangjiuyu.ui.stockcontrol.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StockHistoryFragment_ViewBinder implements ViewBinder<StockHistoryFragment> {
  @Override
  public Unbinder bind(Finder finder, final StockHistoryFragment target, Object source) {
    return new StockHistoryFragmentUnbinder<>(target, finder, source);
  }
}
