/*
 * Gives ButterKnife a binder for ChangePwdActivity that builds the binding object from target,
 * finder and source, and returns it as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.userdata.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangePwdActivity_ViewBinder implements ViewBinder<ChangePwdActivity> {
  @Override
  public Unbinder bind(Finder finder, ChangePwdActivity target, Object source) {
    return new ChangePwdActivity_ViewBinding<>(target, finder, source);
  }
}
