/*
 * Binds ChooseMoveGoodsActivity for ButterKnife by returning a ChooseMoveGoodsActivityBinding
 * built from the target, finder and source as its Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public final class ChooseMoveGoodsActivity_ViewBinder implements butterknife.internal.ViewBinder<ChooseMoveGoodsActivity> {
  @Override public Unbinder bind(Finder finder, ChooseMoveGoodsActivity target, Object source) {
    return new ChooseMoveGoodsActivityBinding<>(target, finder, source);
  }
}
