/*
 * Implements the ViewBinder contract for OfflineDeliverGoodsSuccessActivity by returning a new
 * OfflineDeliverGoodsSuccessActivityBinding built from the finder, target and source.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OfflineDeliverGoodsSuccessActivity_ViewBinder
    implements ViewBinder<com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.OfflineDeliverGoodsSuccessActivity> {
  @Override
  public Unbinder bind(Finder finder,
      com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.OfflineDeliverGoodsSuccessActivity target,
      Object source) {
    return new OfflineDeliverGoodsSuccessActivityBinding<>(target, finder, source);
  }
}
