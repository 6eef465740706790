/*
 * Binds ApproveDataActivity's views with ButterKnife by returning a new ApproveDataActivityBinding
 * built from the finder, target and source, which also serves as its Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.approve.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ApproveDataActivity_ViewBinder implements ViewBinder<ApproveDataActivity> {
  @Override
  public Unbinder bind(Finder finder, ApproveDataActivity target, Object source) {
    return new ApproveDataActivityBinding<>(target, finder, source);
  }
}
