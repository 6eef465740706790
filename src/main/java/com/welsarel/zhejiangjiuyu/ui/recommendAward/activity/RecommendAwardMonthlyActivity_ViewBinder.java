/*
 * Binds a RecommendAwardMonthlyActivity by constructing a RecommendAwardMonthlyUnbinder, whose
 * constructor performs every view lookup; the returned Unbinder later releases them.
 */
package com.welsarel.zhejiangjiuyu.ui.recommendAward.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommendAwardMonthlyActivity_ViewBinder
    implements ViewBinder<RecommendAwardMonthlyActivity> {
  @Override
  public Unbinder bind(Finder finder, RecommendAwardMonthlyActivity target,
      Object source) {
    return new RecommendAwardMonthlyUnbinder<>(target, finder, source);
  }
}
