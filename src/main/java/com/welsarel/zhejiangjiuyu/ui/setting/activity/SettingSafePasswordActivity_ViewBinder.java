/*
 * Butter Knife ViewBinder for SettingSafePasswordActivity: bind constructs the activity's binding
 * from the finder, target and source, and returns it as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.setting.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingSafePasswordActivity_ViewBinder implements ViewBinder<SettingSafePasswordActivity> {
  @Override
  public Unbinder bind(Finder finder, SettingSafePasswordActivity target, Object source) {
    return new SettingSafePasswordActivityViewBinding<>(target, finder, source);
  }
}
