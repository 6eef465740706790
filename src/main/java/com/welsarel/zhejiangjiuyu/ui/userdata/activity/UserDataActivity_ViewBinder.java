/*
 * Gives Butter Knife a binder for UserDataActivity that builds a new UserDataActivity_ViewBinding
 * from the target, finder and source on each bind call.
 */
package com.welsarel.zhejiangjiuyu.ui.userdata.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public final class UserDataActivity_ViewBinder implements butterknife.internal.ViewBinder<UserDataActivity> {
  @Override
  public Unbinder bind(Finder finder, UserDataActivity target, Object source) {
    return new UserDataActivity_ViewBinding<>(target, finder, source);
  }
}
