/*
 * Builds the ButterKnife view binding for ForgetSafePasswordActivity from the given finder and
 * view source, and returns it as the Unbinder used to release the views.
 */
package com.welsarel.zhejiangjiuyu.ui.setting.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/* 忘记安全密码 */
public final class ForgetSafePasswordActivity_ViewBinder implements ViewBinder<ForgetSafePasswordActivity> {
  @Override
  public Unbinder bind(Finder finder, ForgetSafePasswordActivity target, Object source) {
    return new ForgetSafePasswordActivity_ViewBinding<>(target, finder, source);
  }
}
