/*
 * Entry point for binding LoginActivity: each bind call creates a fresh LoginActivityUnbinder that
 * does all the view lookups.
 */
package com.welsarel.zhejiangjiuyu.ui.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginActivity_ViewBinder implements ViewBinder<LoginActivity> {
  @Override
  public Unbinder bind(Finder finder, LoginActivity target, Object source) {
    return new LoginActivityUnbinder<>(target, finder, source);
  }
}
