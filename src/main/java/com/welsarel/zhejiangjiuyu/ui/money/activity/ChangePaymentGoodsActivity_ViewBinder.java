/*
 * ButterKnife binder for ChangePaymentGoodsActivity: bind passes the target, finder and source to
 * a new ChangePaymentGoodsUnbinder and returns it as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangePaymentGoodsActivity_ViewBinder implements ViewBinder<ChangePaymentGoodsActivity> {
  @Override
  public Unbinder bind(Finder finder, ChangePaymentGoodsActivity target, Object source) {
    return new ChangePaymentGoodsUnbinder<>(target, finder, source);
  }
}
