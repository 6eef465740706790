/*
 * Implements the ViewBinder contract for OfflineDeliverGoodsListActivity by returning a new
 * OfflineDeliverGoodsListActivityBinding built from the finder, target and source.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OfflineDeliverGoodsListActivity_ViewBinder
    implements ViewBinder<com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.OfflineDeliverGoodsListActivity> {
  @Override
  public Unbinder bind(Finder finder,
      com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.OfflineDeliverGoodsListActivity target,
      Object source) {
    return new OfflineDeliverGoodsListActivityBinding<>(target, finder, source);
  }
}
