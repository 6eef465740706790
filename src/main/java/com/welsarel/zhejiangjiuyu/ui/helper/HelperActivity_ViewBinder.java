/*
 * Butter Knife entry point for HelperActivity: each bind call creates a new
 * HelperActivityViewBinding, which does the view lookups and is returned as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.helper;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HelperActivity_ViewBinder implements ViewBinder<HelperActivity> {
  @Override
  public Unbinder bind(Finder finder, HelperActivity target, Object source) {
    return new HelperActivityViewBinding<>(target, finder, source);
  }
}
