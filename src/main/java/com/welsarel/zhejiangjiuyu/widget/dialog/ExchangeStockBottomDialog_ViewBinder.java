/*
 * Connects the cart dialog to ButterKnife: bind passes the target, finder and source to a new
 * ExchangeStockBottomDialogUnbinder and returns it.
 */
package com.welsarel.zhejiangjiuyu.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public final class ExchangeStockBottomDialog_ViewBinder
    implements butterknife.internal.ViewBinder<ExchangeStockBottomDialog> {
  @Override public Unbinder bind(Finder finder, ExchangeStockBottomDialog target, Object source) {
    return new ExchangeStockBottomDialogUnbinder<>(target, finder, source);
  }
}
