/*
 * ButterKnife entry point for the authorization web screen. Each bind call returns a new unbinder
 * that looks up the views at construction time.
 */
package com.welsarel.zhejiangjiuyu.ui.goodAuthorization.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebViewAuthActivity_ViewBinder implements ViewBinder<WebViewAuthActivity> {
  @Override
  public Unbinder bind(Finder finder, WebViewAuthActivity target, Object source) {
    return new WebViewAuthActivityUnbinder<>(target, finder, source);
  }
}
