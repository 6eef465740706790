/*
 * Butter Knife binder that ties a TransferActivity's views and listeners by returning a
 * TransferActivityBinding built from finder and source.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TransferActivity_ViewBinder implements ViewBinder<TransferActivity> {
  @Override
  public Unbinder bind(final Finder finder, final TransferActivity target, Object source) {
    return new TransferActivityBinding<>(target, finder, source);
  }
}
