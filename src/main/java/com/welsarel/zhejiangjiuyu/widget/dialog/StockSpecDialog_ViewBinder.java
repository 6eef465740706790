/*
 * Binds StockSpecDialog by handing the finder, target and source to StockSpecDialogBinding and
 * returning it as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StockSpecDialog_ViewBinder implements ViewBinder<StockSpecDialog> {
  @Override public Unbinder bind(final Finder finder, final StockSpecDialog target, Object source
  ) {
    return new StockSpecDialogBinding<>(target, finder, source);
  }
}
