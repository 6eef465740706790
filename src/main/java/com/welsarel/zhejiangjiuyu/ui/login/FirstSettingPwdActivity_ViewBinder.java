/*
 * Butter Knife binder for FirstSettingPwdActivity: bind passes target, finder and source to
 * FirstSettingPwdUnbinder and returns it as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FirstSettingPwdActivity_ViewBinder implements ViewBinder<FirstSettingPwdActivity> {
  @Override
  public Unbinder bind(Finder finder, FirstSettingPwdActivity target, Object source) {
    return new FirstSettingPwdUnbinder<>(target, finder, source);
  }
}
