/*
 * Binds BrandMessageFragment's views by returning a BrandMessageFragmentUnbinder built from the
 * target, finder and source.
 */
package com.welsarel.zhejiangjiuyu.ui.message.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrandMessageFragment_ViewBinder implements ViewBinder<BrandMessageFragment> {
  @Override
  public Unbinder bind(Finder finder, BrandMessageFragment target, Object source) {
    return new BrandMessageFragmentUnbinder<>(target, finder, source);
  }
}
