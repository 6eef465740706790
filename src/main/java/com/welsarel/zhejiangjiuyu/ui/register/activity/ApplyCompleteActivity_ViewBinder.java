/*
 * Butter Knife view binder that builds an ApplyCompleteActivityBinder for the target and source
 * and returns it as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.register.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ApplyCompleteActivity_ViewBinder implements ViewBinder<ApplyCompleteActivity> {
  @Override
  public Unbinder bind(Finder finder, ApplyCompleteActivity target, Object source) {
    return new ApplyCompleteActivityBinder<>(target, finder, source);
  }
}
