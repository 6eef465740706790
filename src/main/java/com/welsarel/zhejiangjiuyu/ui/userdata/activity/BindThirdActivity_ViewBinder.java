/*
 * Gives ButterKnife a binder for BindThirdActivity that builds the binding object from target,
 * finder and source, and returns it as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.userdata.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BindThirdActivity_ViewBinder implements ViewBinder<BindThirdActivity> {
  @Override
  public Unbinder bind(Finder finder, BindThirdActivity target, Object source) {
    return new BindThirdActivityViewBinder<>(target, finder, source);
  }
}
