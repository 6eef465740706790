/*
 * Butter Knife binder for ApplyStepThreeActivity: bind passes target, finder and source to a new
 * ApplyStepThreeBinder, which is returned as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.register.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ApplyStepThreeActivity_ViewBinder implements ViewBinder<ApplyStepThreeActivity> {
  @Override
  public Unbinder bind(Finder finder, ApplyStepThreeActivity target, Object source) {
    return new ApplyStepThreeBinder<>(target, finder, source);
  }
}
