/*
 * Connects ButterKnife to the chooser activity: bind builds a
 * DeliverGoodsChooseAgentActivityBinding from the target, finder and source and returns it as the
 * Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DeliverGoodsChooseAgentActivity_ViewBinder implements ViewBinder<DeliverGoodsChooseAgentActivity> {
  @Override
  public Unbinder bind(Finder finder, DeliverGoodsChooseAgentActivity target, Object source) {
    return new DeliverGoodsChooseAgentActivityBinding<>(target, finder, source);
  }
}
