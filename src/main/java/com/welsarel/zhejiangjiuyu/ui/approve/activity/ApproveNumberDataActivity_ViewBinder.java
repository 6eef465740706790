/*
 * Binds ApproveNumberDataActivity's views with ButterKnife by returning a new
 * ApproveNumberDataActivityBinding from the finder, target and source, which also serves as its
 * Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.approve.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ApproveNumberDataActivity_ViewBinder implements ViewBinder<ApproveNumberDataActivity> {
  @Override
  public Unbinder bind(Finder finder, ApproveNumberDataActivity target, Object source) {
    return new ApproveNumberDataActivityBinding<>(target, finder, source);
  }
}
