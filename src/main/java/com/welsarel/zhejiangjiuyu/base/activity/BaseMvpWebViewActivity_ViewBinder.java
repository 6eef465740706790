/*
 * Gives ButterKnife a binder for BaseMvpWebViewActivity; bind returns an unbinder whose
 * constructor does the view lookups at once.
 */
package com.welsarel.zhejiangjiuyu.base.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseMvpWebViewActivity_ViewBinder implements ViewBinder<BaseMvpWebViewActivity> {
  @Override public Unbinder bind(Finder finder, BaseMvpWebViewActivity target, Object source) {
    return new BaseMvpWebViewActivity_Unbinder<>(target, finder, source);
  }
}
