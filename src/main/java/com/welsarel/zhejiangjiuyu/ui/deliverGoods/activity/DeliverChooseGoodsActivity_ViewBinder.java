/*
 * ButterKnife's binder for DeliverChooseGoodsActivity: bind passes the finder, target and source
 * to a new ChooseGoodsActivityBinding and returns it as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DeliverChooseGoodsActivity_ViewBinder implements ViewBinder<DeliverChooseGoodsActivity> {
  @Override
  public Unbinder bind(Finder finder, DeliverChooseGoodsActivity target, Object source) {
    return new ChooseGoodsActivityBinding<>(target, finder, source);
  }
}
