/*
 * Binding entry point for AgentAuditDetailActivity; every bind call passes target, finder and
 * source to a new AgentAuditDetailActivityUnbinder and returns it.
 */
package com.welsarel.zhejiangjiuyu.ui.agency.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AgentAuditDetailActivity_ViewBinder
  implements ViewBinder<AgentAuditDetailActivity>
{
  @Override
  public Unbinder bind(Finder finder, AgentAuditDetailActivity target, Object source)
  {
    return new AgentAuditDetailActivityUnbinder<>(target, finder, source);
  }
}
