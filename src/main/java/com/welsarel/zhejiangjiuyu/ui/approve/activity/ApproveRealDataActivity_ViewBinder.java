/*
 * Binds ApproveRealDataActivity's views with ButterKnife by returning a new
 * ApproveRealDataActivityBinding from the finder, target and source, which also serves as its
 * Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.approve.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ApproveRealDataActivity_ViewBinder implements ViewBinder<ApproveRealDataActivity> {
  @Override
  public Unbinder bind(Finder finder, ApproveRealDataActivity target, Object source) {
    return new ApproveRealDataActivityBinding<>(target, finder, source);
  }
}
