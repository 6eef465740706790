/*
 * Binds a ScanDeliverGoodsActivity for ButterKnife by returning a new
 * ScanDeliverGoodsActivityBinding over the target, finder and source as its Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScanDeliverGoodsActivity_ViewBinder implements ViewBinder<ScanDeliverGoodsActivity> {
  @Override
  public Unbinder bind(Finder finder, ScanDeliverGoodsActivity target, Object source) {
    return new ScanDeliverGoodsActivityBinding<>(target, finder, source);
  }
}
