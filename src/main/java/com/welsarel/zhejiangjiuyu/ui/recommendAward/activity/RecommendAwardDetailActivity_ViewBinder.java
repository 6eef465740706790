/*
 * Binds a RecommendAwardDetailActivity by returning a new RecommendAwardDetailUnbinder built from
 * the target, finder and source it is given.
 */
package com.welsarel.zhejiangjiuyu.ui.recommendAward.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommendAwardDetailActivity_ViewBinder implements ViewBinder<RecommendAwardDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, RecommendAwardDetailActivity target, Object source) {
    return new RecommendAwardDetailUnbinder<>(target, finder, source);
  }
}
