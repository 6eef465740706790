/*
 * Builds the ButterKnife view binding for SettingActivity from the finder and view source, and
 * returns it as the Unbinder that releases the views.
 */
package com.welsarel.zhejiangjiuyu.ui.setting.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/* 设置页面 */
public final class SettingActivity_ViewBinder implements ViewBinder<SettingActivity> {
  @Override
  public Unbinder bind(Finder finder, SettingActivity target, Object source) {
    return new SettingActivity_ViewBinding<>(target, finder, source);
  }
}
