/*
 * Builds the ButterKnife view binding for SettingSafeActivity from the given finder and view
 * source, and returns it as the Unbinder that releases the views.
 */
package com.welsarel.zhejiangjiuyu.ui.setting.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/* 安全设置页面 */
public final class SettingSafeActivity_ViewBinder implements ViewBinder<SettingSafeActivity> {
  @Override
  public Unbinder bind(Finder finder, SettingSafeActivity target, Object source) {
    return new SettingSafeActivity_ViewBinding<>(target, finder, source);
  }
}
