/*
 * Butter Knife entry point: bind creates a WaitForDeliverFragmentUnbinder, which binds the views
 * immediately and is returned so they can be unbound later.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WaitForDeliverFragment_ViewBinder implements ViewBinder<WaitForDeliverFragment> {
  @Override
  public Unbinder bind(Finder finder, WaitForDeliverFragment target, Object source) {
    return new WaitForDeliverFragmentUnbinder<>(target, finder, source);
  }
}
