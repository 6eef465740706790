/*
 * Hands ButterKnife's bind call for DeliverGoodsListSearchActivity to a new
 * DeliverGoodsListSearchActivityBinding, which is returned as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DeliverGoodsListSearchActivity_ViewBinder implements ViewBinder<DeliverGoodsListSearchActivity> {
  @Override
  public Unbinder bind(Finder finder, DeliverGoodsListSearchActivity target, Object source) {
    return new DeliverGoodsListSearchActivityBinding<>(target, finder, source);
  }
}
