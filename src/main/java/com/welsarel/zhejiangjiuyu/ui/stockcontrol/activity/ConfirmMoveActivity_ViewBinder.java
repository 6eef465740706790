/*
 * Binds ConfirmMoveActivity's views by returning a ConfirmMoveActivityBinding built from the
 * target, finder and source.
 */
package com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConfirmMoveActivity_ViewBinder implements ViewBinder<ConfirmMoveActivity> {
  @Override
  public Unbinder bind(Finder finder, ConfirmMoveActivity target, Object source) {
    return new ConfirmMoveActivityBinding<>(target, finder, source);
  }
}
