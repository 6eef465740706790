/*
 * Butter Knife binder for ChooseServiceActivity: bind passes target, finder and source to
 * ChooseServiceUnbinder and returns it as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseServiceActivity_ViewBinder implements ViewBinder<ChooseServiceActivity> {
  @Override
  public Unbinder bind(Finder finder, ChooseServiceActivity target, Object source) {
    return new ChooseServiceUnbinder<>(target, finder, source);
  }
}
