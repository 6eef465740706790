/*
 * Gives ButterKnife a binder for ChangeNickNameActivity that builds the binding object from
 * target, finder and source, and returns it as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.userdata.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangeNickNameActivity_ViewBinder implements ViewBinder<ChangeNickNameActivity> {
  @Override
  public Unbinder bind(Finder finder, ChangeNickNameActivity target, Object source) {
    return new ChangeNickNameActivityViewBinder<>(target, finder, source);
  }
}
