/*
 * ViewBinder entry for AgentAuditWaitActivity: bind builds an AgentAuditWaitActivityUnbinder,
 * which does every lookup in its constructor, and returns it so the caller can later call unbind.
 */
package com.welsarel.zhejiangjiuyu.ui.agency.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AgentAuditWaitActivity_ViewBinder implements ViewBinder<AgentAuditWaitActivity> {
  @Override
  public Unbinder bind(Finder finder, AgentAuditWaitActivity target, Object source) {
    return new AgentAuditWaitActivityUnbinder<>(target, finder, source);
  }
}
