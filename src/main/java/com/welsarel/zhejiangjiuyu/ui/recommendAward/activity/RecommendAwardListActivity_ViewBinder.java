/*
 * Binds a RecommendAwardListActivity by returning a new RecommendAwardListUnbinder built from the
 * target, finder and source it is given.
 */
package com.welsarel.zhejiangjiuyu.ui.recommendAward.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommendAwardListActivity_ViewBinder implements ViewBinder<RecommendAwardListActivity> {
  @Override
  public Unbinder bind(Finder finder, RecommendAwardListActivity target, Object source) {
    return new RecommendAwardListUnbinder<>(target, finder, source);
  }
}
