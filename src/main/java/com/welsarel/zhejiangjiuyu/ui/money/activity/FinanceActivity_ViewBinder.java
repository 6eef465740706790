/*
 * Butter Knife entry point that binds a FinanceActivity by creating and returning a
 * FinanceActivityBinding as its Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FinanceActivity_ViewBinder implements ViewBinder<FinanceActivity> {
  @Override
  public Unbinder bind(Finder finder, FinanceActivity target, Object source) {
    return new FinanceActivityBinding<>(target, finder, source);
  }
}
