/*
 * Binds the agent audit wait screen into an AgentAuditWaitActivity: the toolbar and four text
 * views go into target fields. The audit-detail text view and the wechat-send view both get
 * debounced click listeners that call the target's onViewClicked. unbind clears the fields,
 * detaches both listeners and drops the target; a repeated call throws IllegalStateException.
 */
package com.welsarel.zhejiangjiuyu.ui.agency.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class AgentAuditWaitActivityUnbinder<T extends AgentAuditWaitActivity> implements Unbinder {
  protected T target;

  private View viewTvSelectAuditDetail;

  /**
   * Only this member references the send view, since the activity has no field for it; unbind
   * relies on it to remove the listener.
   */
  private View viewIvWechatSend;

  public AgentAuditWaitActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolBar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    view = finder.findRequiredView(source, R.id.tv_select_audit_detail, "field 'tvSelectAuditDetail' and method 'onViewClicked'");
    target.tvSelectAuditDetail = finder.castView(view, R.id.tv_select_audit_detail, "field 'tvSelectAuditDetail'", TextView.class);
    viewTvSelectAuditDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAgencyName = finder.findRequiredViewAsType(source, R.id.tv_agency_name, "field 'tvAgencyName'", TextView.class);
    target.tvAgentPhone = finder.findRequiredViewAsType(source, R.id.tv_agent_phone, "field 'tvAgentPhone'", TextView.class);
    target.tvWaitSuperAudit = finder.findRequiredViewAsType(source, R.id.tv_wait_super_audit, "field 'tvWaitSuperAudit'", TextView.class);
    // Bound for the click only: the description names just the method, and no cast or target field
    // follows.
    view = finder.findRequiredView(source, R.id.iv_wechat_send, "method 'onViewClicked'");
    viewIvWechatSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBar = null;
    target.tvSelectAuditDetail = null;
    target.tvAgencyName = null;
    target.tvAgentPhone = null;
    target.tvWaitSuperAudit = null;

    // The listeners come off after the target fields are cleared, which works because these
    // private members, not the target fields, hold the views.
    viewTvSelectAuditDetail.setOnClickListener(null);
    viewTvSelectAuditDetail = null;
    viewIvWechatSend.setOnClickListener(null);
    viewIvWechatSend = null;

    this.target = null;
  }
}
