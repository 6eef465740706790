/*
 * Connects ButterKnife to CompleteDeliverFragment.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CompleteDeliverFragment_ViewBinder implements ViewBinder<CompleteDeliverFragment> {
  @Override
  public Unbinder bind(Finder finder, CompleteDeliverFragment target, Object source) {
    // Returns a new CompleteDeliverFragmentUnbinder for the target, finder and source as the
    // Unbinder.
    return new CompleteDeliverFragmentUnbinder<>(target, finder, source);
  }
}
