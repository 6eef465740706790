/*
 * Binds a DepositActivity by building a DepositActivity_Unbinder from the target, finder and
 * source, and returns it for later unbinding.
 */
package com.welsarel.zhejiangjiuyu.ui.deposit.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DepositActivity_ViewBinder implements ViewBinder<DepositActivity> {
  @Override
  public Unbinder bind(Finder finder, final DepositActivity target, Object source) {
    return new DepositActivity_Unbinder<>(target, finder, source);
  }
}
