/*
 * Creates a new RecommendAwardFragmentBinding for each bind call; the Unbinder it returns clears
 * those view fields.
 */
package com.welsarel.zhejiangjiuyu.ui.recommendAward.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommendAwardFragment_ViewBinder implements ViewBinder<RecommendAwardFragment> {
  @Override
  public Unbinder bind(Finder finder, RecommendAwardFragment target, Object source) {
    return new RecommendAwardFragmentBinding<>(target, finder, source);
  }
}
