/*
 * Implements ButterKnife's ViewBinder for OrderBuyCarDialog by returning a new
 * OrderBuyCarDialogBinder built from the target dialog, finder and source.
 */
package com.welsarel.zhejiangjiuyu.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderBuyCarDialog_ViewBinder implements ViewBinder<OrderBuyCarDialog> {
  @Override
  public Unbinder bind(Finder finder, OrderBuyCarDialog target, Object source) {
    return new OrderBuyCarDialogBinder<>(target, finder, source);
  }
}
