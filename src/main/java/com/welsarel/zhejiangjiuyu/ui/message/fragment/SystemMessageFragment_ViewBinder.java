/*
 * ButterKnife entry point for SystemMessageFragment. Each bind call creates a
 * SystemMessageFragmentUnbinder, which does the view lookups and is returned as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.message.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SystemMessageFragment_ViewBinder implements ViewBinder<SystemMessageFragment> {
  @Override public Unbinder bind(Finder finder, SystemMessageFragment target, Object source) {
    return new SystemMessageFragmentUnbinder<>(target, finder, source);
  }
}
