/*
 * Binds an OrderConfirmSuccessActivity for ButterKnife by building an
 * OrderConfirmSuccessActivityBinding from the target, finder and source, and returning it as the
 * Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderConfirmSuccessActivity_ViewBinder implements ViewBinder<OrderConfirmSuccessActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderConfirmSuccessActivity target, Object source) {
    return new OrderConfirmSuccessActivityBinding<>(target, finder, source);
  }
}
