/*
 * ButterKnife's binder for WebViewActivity: bind builds a WebViewActivityUnbinder, which looks up
 * the views right away and releases them later.
 */
package com.welsarel.zhejiangjiuyu.ui.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebViewActivity_ViewBinder implements ViewBinder<WebViewActivity> {
  @Override
  public Unbinder bind(Finder finder, WebViewActivity target, Object source) {
    return new WebViewActivityUnbinder<>(target, finder, source);
  }
}
