/*
 * Hands the deposit fragment's view binding to FinanceAccountDepositFragmentUnbinder, which does
 * the lookups and returns the object that later clears them.
 */
package com.welsarel.zhejiangjiuyu.ui.money.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FinanceAccountDepositFragment_ViewBinder implements ViewBinder<FinanceAccountDepositFragment> {

  @Override public Unbinder bind(Finder finder, FinanceAccountDepositFragment target, Object source) {
    return new FinanceAccountDepositFragmentUnbinder<>(target, finder, source);
  }
}
