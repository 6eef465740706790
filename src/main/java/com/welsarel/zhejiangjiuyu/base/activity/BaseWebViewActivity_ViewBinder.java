/*
 * Gives ButterKnife a binder for BaseWebViewActivity; bind returns an unbinder that does the view
 * lookups at once.
 */
package com.welsarel.zhejiangjiuyu.base.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseWebViewActivity_ViewBinder implements ViewBinder<BaseWebViewActivity> {
  @Override public Unbinder bind(Finder finder, BaseWebViewActivity target, Object source) {
    return new BaseWebViewActivity_Unbinder<>(target, finder, source);
  }
}
