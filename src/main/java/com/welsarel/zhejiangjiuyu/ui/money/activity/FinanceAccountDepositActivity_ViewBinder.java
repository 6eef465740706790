/*
 * Butter Knife binder that builds a FinanceAccountDepositActivityBinding for the target activity
 * and returns it as the Unbinder that releases those bindings.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FinanceAccountDepositActivity_ViewBinder implements ViewBinder<FinanceAccountDepositActivity> {
  @Override
  public Unbinder bind(Finder finder, FinanceAccountDepositActivity target, Object source) {
    return new FinanceAccountDepositActivityBinding<>(target, finder, source);
  }
}
