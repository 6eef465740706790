/*
 * ButterKnife's binder for DeliverGoodsActivity: bind passes the finder, target and source to a
 * new DeliverGoodsActivityBinding and returns it as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DeliverGoodsActivity_ViewBinder implements ViewBinder<DeliverGoodsActivity> {
  @Override
  public Unbinder bind(Finder finder, DeliverGoodsActivity target, Object source) {
    return new DeliverGoodsActivityBinding<>(target, finder, source);
  }
}
