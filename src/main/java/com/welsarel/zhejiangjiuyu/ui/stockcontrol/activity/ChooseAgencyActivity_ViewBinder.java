/*
 * Butter Knife view binder: bind passes the target activity, finder and source to
 * ChooseAgencyActivityBinding, which serves as the returned Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseAgencyActivity_ViewBinder implements ViewBinder<ChooseAgencyActivity> {
  @Override
  public Unbinder bind(Finder finder, ChooseAgencyActivity target, Object source) {
    return new ChooseAgencyActivityBinding<>(target, finder, source);
  }
}
