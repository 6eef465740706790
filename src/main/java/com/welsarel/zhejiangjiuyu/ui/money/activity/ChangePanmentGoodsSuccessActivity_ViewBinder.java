/*
 * Connects ChangePanmentGoodsSuccessActivity to ButterKnife's ViewBinder interface. bind passes
 * the target, finder and source to a new ChangePanmentGoodsSuccessUnbinder and returns it.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangePanmentGoodsSuccessActivity_ViewBinder implements ViewBinder<ChangePanmentGoodsSuccessActivity> {
  @Override
  public Unbinder bind(Finder finder, ChangePanmentGoodsSuccessActivity target, Object source) {
    return new ChangePanmentGoodsSuccessUnbinder<>(target, finder, source);
  }
}
