/*
 * Hands ButterKnife's bind call for DeliverPartGoodsActivity to a new
 * DeliverPartGoodsActivityBinding, which is returned as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DeliverPartGoodsActivity_ViewBinder implements ViewBinder<DeliverPartGoodsActivity> {
  @Override
  public Unbinder bind(Finder finder, DeliverPartGoodsActivity target, Object source) {
    return new DeliverPartGoodsActivityBinding<>(target, finder, source);
  }
}
