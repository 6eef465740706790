/*
 * Assigns the toolbar, audit list RecyclerView, EasyRefreshLayout and no-network layout of the
 * agent audit list screen to an AgentAuditListActivity's fields, and unbind nulls them again. No
 * listeners are attached, so teardown only clears the fields and the target; a second unbind
 * throws IllegalStateException.
 */
package com.welsarel.zhejiangjiuyu.ui.agency.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;

public class AgentAuditListActivityUnbinder<T extends AgentAuditListActivity> implements Unbinder {
  protected T target;

  /**
   * target need not be final here because no anonymous listener captures it.
   */
  public AgentAuditListActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.toolBar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.rvAgentAuditList = finder.findRequiredViewAsType(source, R.id.rv_agent_audit_list, "field 'rvAgentAuditList'", RecyclerView.class);
    target.mEasyRefreshLayout = finder.findRequiredViewAsType(source, R.id.easy_rl, "field 'mEasyRefreshLayout'", EasyRefreshLayout.class);
    target.llNoNetwork = finder.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBar = null;
    target.rvAgentAuditList = null;
    target.mEasyRefreshLayout = null;
    target.llNoNetwork = null;

    this.target = null;
  }
}
