/*
 * Binds an OrderDetailActivity for ButterKnife by returning a new OrderDetailActivityBinding,
 * built from the target, finder and source, as its Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderDetailActivity_ViewBinder implements ViewBinder<OrderDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderDetailActivity target, Object source) {
    return new OrderDetailActivityBinding<>(target, finder, source);
  }
}
