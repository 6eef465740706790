/*
 * Builds the ButterKnife view binding for SettingNewMessageActivity from the finder and view
 * source, and returns it as the Unbinder that releases the views.
 */
package com.welsarel.zhejiangjiuyu.ui.setting.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/* 新消息通知 */
public final class SettingNewMessageActivity_ViewBinder implements ViewBinder<SettingNewMessageActivity> {
  @Override
  public Unbinder bind(Finder finder, SettingNewMessageActivity target, Object source) {
    return new SettingNewMessageActivity_ViewBinding<>(target, finder, source);
  }
}
