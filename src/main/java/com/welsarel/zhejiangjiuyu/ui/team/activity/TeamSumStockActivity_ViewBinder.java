/*
 * Butter Knife view binder for TeamSumStockActivity that hands target, finder and source to
 * SumStockActivityBinding and returns it as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.team.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TeamSumStockActivity_ViewBinder implements ViewBinder<TeamSumStockActivity> {
  @Override
  public Unbinder bind(final Finder finder, final TeamSumStockActivity target, Object source) {
    return new SumStockActivityBinding<>(target, finder, source);
  }
}
