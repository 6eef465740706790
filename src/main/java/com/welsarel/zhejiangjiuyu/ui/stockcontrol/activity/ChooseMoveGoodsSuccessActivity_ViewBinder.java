/*
 * Binds ChooseMoveGoodsSuccessActivity for ButterKnife by returning a
 * ChooseMoveGoodsSuccessActivityBinding built from the target, finder and source as its Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public final class ChooseMoveGoodsSuccessActivity_ViewBinder
    implements butterknife.internal.ViewBinder<ChooseMoveGoodsSuccessActivity> {
  @Override
  public Unbinder bind(Finder finder, ChooseMoveGoodsSuccessActivity target, Object source) {
    return new ChooseMoveGoodsSuccessActivityBinding<>(target, finder, source);
  }
}
