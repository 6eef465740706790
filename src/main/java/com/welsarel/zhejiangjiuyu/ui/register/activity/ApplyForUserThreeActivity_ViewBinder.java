/*
 * Supplies ButterKnife with a binder for ApplyForUserThreeActivity: bind passes the target, finder
 * and source to a new ApplyForUserThreeBinder and returns it as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.register.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ApplyForUserThreeActivity_ViewBinder implements ViewBinder<ApplyForUserThreeActivity> {
  @Override
  public Unbinder bind(Finder finder, ApplyForUserThreeActivity target, Object source) {
    return new ApplyForUserThreeBinder<>(target, finder, source);
  }
}
