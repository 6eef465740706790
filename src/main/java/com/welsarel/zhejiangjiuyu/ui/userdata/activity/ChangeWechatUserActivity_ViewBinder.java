/*
 * Gives ButterKnife a binder for ChangeWechatUserActivity that builds the binding object from
 * target, finder and source, and returns it as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.userdata.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangeWechatUserActivity_ViewBinder implements ViewBinder<ChangeWechatUserActivity> {
  @Override
  public Unbinder bind(Finder finder, ChangeWechatUserActivity target, Object source) {
    return new ChangeWechatUserActivity_ViewBinding<>(target, finder, source);
  }
}
