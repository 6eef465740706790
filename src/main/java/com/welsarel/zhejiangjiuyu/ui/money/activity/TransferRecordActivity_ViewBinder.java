/*
 * Butter Knife binder for TransferRecordActivity: bind returns a TransferRecordActivityBinding
 * that ties the target's views using the given finder and source.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TransferRecordActivity_ViewBinder implements ViewBinder<TransferRecordActivity> {
  @Override
  public Unbinder bind(final Finder finder, final TransferRecordActivity target, Object source) {
    return new TransferRecordActivityBinding<>(target, finder, source);
  }
}
