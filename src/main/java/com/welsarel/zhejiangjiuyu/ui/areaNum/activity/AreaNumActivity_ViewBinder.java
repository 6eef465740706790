/*
 * ButterKnife entry point for AreaNumActivity: bind creates an AreaNumActivityUnbinder, whose
 * constructor performs the view lookups, and returns it so the bindings can be released later.
 */
package com.welsarel.zhejiangjiuyu.ui.areaNum.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AreaNumActivity_ViewBinder implements ViewBinder<AreaNumActivity> {
  @Override
  public Unbinder bind(Finder finder, AreaNumActivity target, Object source) {
    return new AreaNumActivityUnbinder<>(target, finder, source);
  }
}
