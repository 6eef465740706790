/*
 * Connects ChangeGoodsMoneyRecordActivity to ButterKnife's ViewBinder interface. bind passes the
 * target, finder and source to a new ChangeGoodsMoneyRecordUnbinder and returns it.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangeGoodsMoneyRecordActivity_ViewBinder implements ViewBinder<ChangeGoodsMoneyRecordActivity> {
  @Override
  public Unbinder bind(Finder finder, ChangeGoodsMoneyRecordActivity target, Object source) {
    return new ChangeGoodsMoneyRecordUnbinder<>(target, finder, source);
  }
}
