/*
 * Butter Knife entry point for MatterFragment: bind passes the target, finder and source to a new
 * MatterFragmentViewBinder and returns it as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MatterFragment_ViewBinder implements ViewBinder<MatterFragment> {
  @Override
  public Unbinder bind(Finder finder, MatterFragment target,
      Object source) {
    return new MatterFragmentViewBinder<>(target, finder, source);
  }
}
