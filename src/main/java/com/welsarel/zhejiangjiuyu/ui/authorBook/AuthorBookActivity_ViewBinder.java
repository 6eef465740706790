/*
 * Entry point Butter Knife calls to bind an AuthorBookActivity; it returns the binding object,
 * which also serves as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.authorBook;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AuthorBookActivity_ViewBinder implements ViewBinder<AuthorBookActivity> {
  @Override
  public Unbinder bind(Finder finder, AuthorBookActivity target, Object source) {
    return new AuthorBookActivityViewBinding<>(target, finder, source);
  }
}
