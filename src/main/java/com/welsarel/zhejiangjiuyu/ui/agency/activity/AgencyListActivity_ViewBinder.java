/*
 * Binding entry point for AgencyListActivity; each bind call returns a new
 * AgencyListActivityUnbinder built from the given finder and source.
 */
package com.welsarel.zhejiangjiuyu.ui.agency.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AgencyListActivity_ViewBinder
  implements ViewBinder<AgencyListActivity>
{
  @Override
  public Unbinder bind(Finder finder, AgencyListActivity target, Object source)
  {
    return new AgencyListActivityUnbinder<>(target, finder, source);
  }
}
