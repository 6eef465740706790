/*
 * Butter Knife binder for ApplyStepOneActivity: bind passes target, finder and source to a new
 * ApplyStepOneBinder, which is returned as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.register.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ApplyStepOneActivity_ViewBinder implements ViewBinder<ApplyStepOneActivity> {
  @Override
  public Unbinder bind(Finder finder, ApplyStepOneActivity target, Object source) {
    return new ApplyStepOneBinder<>(target, finder, source);
  }
}
