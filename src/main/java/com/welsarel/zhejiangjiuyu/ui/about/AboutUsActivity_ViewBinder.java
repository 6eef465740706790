/*
 * Binding entry point for AboutUsActivity; each bind call builds a new AboutUsActivityUnbinder,
 * which does the lookups.
 */
package com.welsarel.zhejiangjiuyu.ui.about;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutUsActivity_ViewBinder
  implements ViewBinder<AboutUsActivity>
{
  @Override
  public Unbinder bind(Finder finder, AboutUsActivity target, Object source)
  {
    return new AboutUsActivityUnbinder<>(target, finder, source);
  }
}
