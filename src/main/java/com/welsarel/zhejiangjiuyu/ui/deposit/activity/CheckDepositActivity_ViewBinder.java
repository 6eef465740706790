/*
 * Binds a CheckDepositActivity by building its unbinder, whose constructor performs the view
 * lookups right away.
 */
package com.welsarel.zhejiangjiuyu.ui.deposit.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckDepositActivity_ViewBinder implements ViewBinder<CheckDepositActivity> {
  @Override
  public Unbinder bind(Finder finder, final CheckDepositActivity target, Object source) {
    return new CheckDepositActivity_Unbinder<>(target, finder, source);
  }
}
