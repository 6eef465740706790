/*
 * Butter Knife view binder for HomeActivity: bind passes the target, finder and source to a new
 * HomeActivityUnbinder and returns it as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/*
 * 采用butterknife绑定HomeActivity
 *
 */
public final class HomeActivity_ViewBinder implements ViewBinder<HomeActivity> {

  @Override
  public Unbinder bind(Finder finder, HomeActivity target, Object source) {
    return new HomeActivityUnbinder<>(target, finder, source);
  }
}
