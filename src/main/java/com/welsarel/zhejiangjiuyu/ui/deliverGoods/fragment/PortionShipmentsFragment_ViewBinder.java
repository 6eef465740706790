/*
 * Connects ButterKnife to PortionShipmentsFragment.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PortionShipmentsFragment_ViewBinder implements ViewBinder<PortionShipmentsFragment> {
  @Override
  public Unbinder bind(Finder finder, PortionShipmentsFragment target, Object source) {
    // Returns a new PortionShipmentsFragmentUnbinder for the target, finder and source as the
    // Unbinder.
    return new PortionShipmentsFragmentUnbinder<>(target, finder, source);
  }
}
