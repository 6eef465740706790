/*
 * Butter Knife binder whose bind call returns a new CloseDeliverFragmentUnbinder built from the
 * fragment, finder and source; callers keep that Unbinder to release the bindings.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CloseDeliverFragment_ViewBinder
  implements ViewBinder<CloseDeliverFragment> {
  @Override
  public Unbinder bind(Finder finder, CloseDeliverFragment target, Object source) {
    return new CloseDeliverFragmentUnbinder<>(target, finder, source);
  }
}
