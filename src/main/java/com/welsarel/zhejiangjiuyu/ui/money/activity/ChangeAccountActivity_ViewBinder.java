/*
 * Connects ChangeAccountActivity to ButterKnife's ViewBinder interface. bind passes the target,
 * finder and source to a new ChangeAccountUnbinder and returns it.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangeAccountActivity_ViewBinder implements ViewBinder<ChangeAccountActivity> {
  @Override
  public Unbinder bind(Finder finder, ChangeAccountActivity target, Object source) {
    return new ChangeAccountUnbinder<>(target, finder, source);
  }
}
