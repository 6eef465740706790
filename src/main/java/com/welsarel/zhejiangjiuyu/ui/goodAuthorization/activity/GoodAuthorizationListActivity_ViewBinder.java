/*
 * ButterKnife entry point for the list activity. Each bind call returns a new unbinder that does
 * all view lookups in its constructor.
 */
package com.welsarel.zhejiangjiuyu.ui.goodAuthorization.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodAuthorizationListActivity_ViewBinder implements ViewBinder<GoodAuthorizationListActivity> {
  @Override
  public Unbinder bind(Finder finder, GoodAuthorizationListActivity target, Object source) {
    return new GoodAuthorizationListActivityUnbinder<>(target, finder, source);
  }
}
