/*
 * Binds a UserOperationLogActivity by creating a binding object for the target and source, which
 * is returned as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserOperationLogActivity_ViewBinder implements ViewBinder<UserOperationLogActivity> {
  @Override
  public Unbinder bind(Finder finder, UserOperationLogActivity target, Object source) {
    return new UserOperationLogActivityBinding<>(target, finder, source);
  }
}
