/*
 * Butter Knife binder for ReceiveGoodsActivity; bind hands all view wiring to a new
 * ReceiveGoodsActivityBinding.
 */
package com.welsarel.zhejiangjiuyu.ui.receiveGoods.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReceiveGoodsActivity_ViewBinder implements ViewBinder<ReceiveGoodsActivity> {
  @Override
  public Unbinder bind(Finder finder, final ReceiveGoodsActivity target, Object source) {
    return new ReceiveGoodsActivityBinding<>(target, finder, source);
  }
}
