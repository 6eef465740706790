/*
 * Butter Knife entry point for MatterCenterClassifyFragment: bind passes the target, finder and
 * source to a new MatterCenterClassifyFragmentViewBinder and returns it as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MatterCenterClassifyFragment_ViewBinder implements ViewBinder<MatterCenterClassifyFragment> {
  @Override
  public Unbinder bind(Finder finder, MatterCenterClassifyFragment target,
      Object source) {
    return new MatterCenterClassifyFragmentViewBinder<>(target, finder, source);
  }
}
