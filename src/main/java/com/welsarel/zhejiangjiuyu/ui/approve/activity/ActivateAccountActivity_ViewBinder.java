/*
 * Supplies ButterKnife's ViewBinder for ActivateAccountActivity, passing all binding to an
 * ActivateAccountActivityBinding built from the target, finder and source.
 */
package com.welsarel.zhejiangjiuyu.ui.approve.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActivateAccountActivity_ViewBinder implements ViewBinder<ActivateAccountActivity> {
  @Override
  public Unbinder bind(Finder finder, ActivateAccountActivity target, Object source) {
    return new ActivateAccountActivityBinding<>(target, finder, source);
  }
}
