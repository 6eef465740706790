/*
 * Creates a GoodsListPriceActivityUnbinder whose constructor does all the binding; the returned
 * Unbinder is what later undoes it.
 */
package com.welsarel.zhejiangjiuyu.ui.goods.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsListPriceActivity_ViewBinder implements ViewBinder<GoodsListPriceActivity> {
  @Override public Unbinder bind(Finder finder, GoodsListPriceActivity target, Object source) {
    return new GoodsListPriceActivityUnbinder<>(target, finder, source);
  }
}
