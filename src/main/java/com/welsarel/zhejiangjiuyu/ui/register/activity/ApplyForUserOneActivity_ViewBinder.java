/*
 * Butter Knife view binder that builds an ApplyForUserOneBinder for the target and source and
 * returns it as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.register.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ApplyForUserOneActivity_ViewBinder implements ViewBinder<ApplyForUserOneActivity> {
  @Override
  public Unbinder bind(Finder finder, ApplyForUserOneActivity target, Object source) {
    return new ApplyForUserOneBinder<>(target, finder, source);
  }
}
