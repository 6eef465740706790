/*
 * Entry point ButterKnife uses to bind WithDrawDepositSuccessActivity: bind builds a
 * WithDrawDepositSuccessUnbinder, whose constructor does the lookups and attaches the listeners,
 * and returns it so the caller can undo them later.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithDrawDepositSuccessActivity_ViewBinder implements ViewBinder<WithDrawDepositSuccessActivity> {
  @Override
  public Unbinder bind(Finder finder, WithDrawDepositSuccessActivity target, Object source) {
    return new WithDrawDepositSuccessUnbinder<>(target, finder, source);
  }
}
