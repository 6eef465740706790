/*
 * Implements the ViewBinder contract for ExpressListActivity by returning a new
 * ExpressListActivityBinding built from the finder, target and source.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExpressListActivity_ViewBinder
    implements ViewBinder<com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.ExpressListActivity> {
  @Override
  public Unbinder bind(Finder finder,
      com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.ExpressListActivity target,
      Object source) {
    return new ExpressListActivityBinding<>(target, finder, source);
  }
}
