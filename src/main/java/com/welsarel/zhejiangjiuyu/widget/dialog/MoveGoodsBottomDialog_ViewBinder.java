/*
 * Binds MoveGoodsBottomDialog's views by passing the target, finder and source to a new
 * MoveGoodsBottomDialogBinder, which is returned as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MoveGoodsBottomDialog_ViewBinder implements ViewBinder<MoveGoodsBottomDialog> {
  @Override
  public Unbinder bind(Finder finder, MoveGoodsBottomDialog target, Object source) {
    return new MoveGoodsBottomDialogBinder<>(target, finder, source);
  }
}
