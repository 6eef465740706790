/*
 * Butter Knife view binder for TeamStockDetailActivity that hands target, finder and source to
 * StockDetailActivityBinding and returns it as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.team.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TeamStockDetailActivity_ViewBinder implements ViewBinder<TeamStockDetailActivity> {
  @Override
  public Unbinder bind(final Finder finder, final TeamStockDetailActivity target, Object source) {
    return new StockDetailActivityBinding<>(target, finder, source);
  }
}
