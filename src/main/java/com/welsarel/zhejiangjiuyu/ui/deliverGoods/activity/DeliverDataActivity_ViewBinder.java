/*
 * ButterKnife's binder for DeliverDataActivity: bind passes the finder, target and source to a new
 * DeliverDataActivityBinding and returns it as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DeliverDataActivity_ViewBinder implements ViewBinder<DeliverDataActivity> {
  @Override
  public Unbinder bind(Finder finder, DeliverDataActivity target, Object source) {
    return new DeliverDataActivityBinding<>(target, finder, source);
  }
}
