/*
 * Implements the ViewBinder contract for InputDeliverGoodsCodeActivity by returning a new
 * InputDeliverGoodsCodeActivityBinding built from the finder, target and source.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InputDeliverGoodsCodeActivity_ViewBinder
    implements ViewBinder<com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.InputDeliverGoodsCodeActivity> {
  @Override
  public Unbinder bind(Finder finder,
      com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.InputDeliverGoodsCodeActivity target,
      Object source) {
    return new InputDeliverGoodsCodeActivityBinding<>(target, finder, source);
  }
}
