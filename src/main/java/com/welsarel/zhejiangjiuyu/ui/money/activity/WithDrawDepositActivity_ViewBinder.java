/*
 * Connects WithDrawDepositActivity to ButterKnife by returning a WithDrawDepositActivityBinding,
 * created from the target, finder and source, as its Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithDrawDepositActivity_ViewBinder implements ViewBinder<WithDrawDepositActivity> {
  @Override
  public Unbinder bind(Finder finder, WithDrawDepositActivity target, Object source) {
    return new WithDrawDepositActivityBinding<>(target, finder, source);
  }
}
