/*
 * Supplies ButterKnife with a binder for ApplyForUserTwoActivity: bind passes the target, finder
 * and source to a new ApplyForUserTwoBinder and returns it as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.register.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ApplyForUserTwoActivity_ViewBinder implements ViewBinder<ApplyForUserTwoActivity> {
  @Override
  public Unbinder bind(Finder finder, ApplyForUserTwoActivity target, Object source) {
    return new ApplyForUserTwoBinder<>(target, finder, source);
  }
}
