/*
 * Binding entry for PhoneLoginActivity: every bind call returns a new PhoneLoginActivityBinding
 * built from the target, finder and source.
 */
package com.welsarel.zhejiangjiuyu.ui.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhoneLoginActivity_ViewBinder implements ViewBinder<PhoneLoginActivity> {
  @Override
  public Unbinder bind(Finder finder, PhoneLoginActivity target, Object source) {
    return new PhoneLoginActivityBinding<>(target, finder, source);
  }
}
