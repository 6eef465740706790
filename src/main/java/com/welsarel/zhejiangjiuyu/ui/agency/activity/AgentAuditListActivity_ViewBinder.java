/*
 * Binding entry point for AgentAuditListActivity; each bind call hands target, finder and source
 * to a new AgentAuditListActivityUnbinder and returns it.
 */
package com.welsarel.zhejiangjiuyu.ui.agency.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AgentAuditListActivity_ViewBinder
  implements ViewBinder<AgentAuditListActivity>
{
  @Override
  public Unbinder bind(Finder finder, AgentAuditListActivity target, Object source)
  {
    return new AgentAuditListActivityUnbinder<>(target, finder, source);
  }
}
