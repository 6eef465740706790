/*
 * Binds ScanGoodsBottomDialog by passing the finder, target and source to
 * ScanGoodsBottomDialogBinding and returning that object as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScanGoodsBottomDialog_ViewBinder implements ViewBinder<ScanGoodsBottomDialog> {
  @Override public Unbinder bind(final Finder finder, final ScanGoodsBottomDialog target,
      Object source) {
    return new ScanGoodsBottomDialogBinding<>(target, finder, source);
  }
}
