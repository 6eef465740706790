/*
 * Binds the agent audit detail screen's views into an AgentAuditDetailActivity and releases them
 * again. The constructor resolves every view by resource id through the Finder and assigns it to
 * the matching target field. Four of them, the phone, open, refuse and cancel-apply text views,
 * also get click listeners that all call the target's onViewClicked with the clicked view. unbind
 * is the single teardown: it nulls every field, detaches the four listeners and drops the target,
 * and any call after the first throws IllegalStateException.
 */
package com.welsarel.zhejiangjiuyu.ui.agency.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class AgentAuditDetailActivityUnbinder<T extends AgentAuditDetailActivity> implements Unbinder {
  protected T target;

  /**
   * These view members keep the clickable views apart from the target's fields so unbind can still
   * reach them to remove listeners after target.tvAgentPhone and the others are nulled.
   */
  private View viewTvAgentPhone;

  private View viewTvAgentSuperNowOpen;

  private View viewTvAgentSuperRefuse;

  private View viewTvAgentInviteCancelApply;

  /**
   * target is final because the anonymous click listeners capture it; they keep calling that
   * activity until unbind removes them.
   */
  public AgentAuditDetailActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolBar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.rlContent = finder.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tvTrueName = finder.findRequiredViewAsType(source, R.id.tv_true_name, "field 'tvTrueName'", TextView.class);
    // A single findRequiredView result is cast for the field and also kept for the listener, so
    // field and listener sit on the same view; the description names both uses for the finder's
    // error message.
    view = finder.findRequiredView(source, R.id.tv_agent_phone, "field 'tvAgentPhone' and method 'onViewClicked'");
    target.tvAgentPhone = finder.castView(view, R.id.tv_agent_phone, "field 'tvAgentPhone'", TextView.class);
    viewTvAgentPhone = view;
    // Butter Knife's DebouncingOnClickListener drops further clicks until the main thread has
    // handled the first, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view p0 lets the one onViewClicked method serve all four clickable
        // views of this screen.
        target.onViewClicked(p0);
      }
    });
    target.llAgentLevel = finder.findRequiredViewAsType(source, R.id.ll_agent_level, "field 'llAgentLevel'", LinearLayout.class);
    target.tvAgentLevel = finder.findRequiredViewAsType(source, R.id.tv_agent_level, "field 'tvAgentLevel'", TextView.class);
    target.ivSelectAgentLevel = finder.findRequiredViewAsType(source, R.id.iv_select_agent_level, "field 'ivSelectAgentLevel'", ImageView.class);
    target.ivAgentAuditStatus = finder.findRequiredViewAsType(source, R.id.iv_agent_audit_status, "field 'ivAgentAuditStatus'", ImageView.class);
    target.llSuperManageMan = finder.findRequiredViewAsType(source, R.id.ll_super_manage_man, "field 'llSuperManageMan'", LinearLayout.class);
    target.tvSuperManageMan = finder.findRequiredViewAsType(source, R.id.tv_super_manage_man, "field 'tvSuperManageMan'", TextView.class);
    // The il divider views are looked up without a type, so any View fits; they are still
    // required, and a layout lacking one fails binding.
    target.ilSuperManageManLine = finder.findRequiredView(source, R.id.il_super_manage_man_line, "field 'ilSuperManageManLine'");
    target.llAgentInviteSuperManagePhone = finder.findRequiredViewAsType(source, R.id.ll_agent_invite_super_manage_phone, "field 'llAgentInviteSuperManagePhone'", LinearLayout.class);
    target.tvAgentInviteSuperManagePhone = finder.findRequiredViewAsType(source, R.id.tv_agent_invite_super_manage_phone, "field 'tvAgentInviteSuperManagePhone'", TextView.class);
    target.ilAgentInviteSuperManagePhoneLine = finder.findRequiredView(source, R.id.il_agent_invite_super_manage_phone_line, "field 'ilAgentInviteSuperManagePhoneLine'");
    target.llAgentInviteMan = finder.findRequiredViewAsType(source, R.id.ll_agent_invite_man, "field 'llAgentInviteMan'", LinearLayout.class);
    target.tvAgentInviteMan = finder.findRequiredViewAsType(source, R.id.tv_agent_invite_man, "field 'tvAgentInviteMan'", TextView.class);
    target.ilAgentInviteManLine = finder.findRequiredView(source, R.id.il_agent_invite_man_line, "field 'ilAgentInviteManLine'");
    target.llApplyTime = finder.findRequiredViewAsType(source, R.id.ll_apply_time, "field 'llApplyTime'", LinearLayout.class);
    target.tvApplyTime = finder.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.ilApplyTimeLine = finder.findRequiredView(source, R.id.il_apply_time_line, "field 'ilApplyTimeLine'");
    target.llDisposeTime = finder.findRequiredViewAsType(source, R.id.ll_dispose_time, "field 'llDisposeTime'", LinearLayout.class);
    target.tvDisposeTime = finder.findRequiredViewAsType(source, R.id.tv_dispose_time, "field 'tvDisposeTime'", TextView.class);
    target.ilDisposeTimeLine = finder.findRequiredView(source, R.id.il_dispose_time_line, "field 'ilDisposeTimeLine'");
    target.llFailureTime = finder.findRequiredViewAsType(source, R.id.ll_failure_time, "field 'llFailureTime'", LinearLayout.class);
    target.tvFailureTime = finder.findRequiredViewAsType(source, R.id.tv_failure_time, "field 'tvFailureTime'", TextView.class);
    target.ilFailureTimeLine = finder.findRequiredView(source, R.id.il_failure_time_line, "field 'ilFailureTimeLine'");
    target.llDredgeMoney = finder.findRequiredViewAsType(source, R.id.ll_dredge_money, "field 'llDredgeMoney'", LinearLayout.class);
    target.tvDredgeMoney = finder.findRequiredViewAsType(source, R.id.tv_dredge_money, "field 'tvDredgeMoney'", TextView.class);
    target.tvAgentInviteReminder = finder.findRequiredViewAsType(source, R.id.tv_agent_invite_reminder, "field 'tvAgentInviteReminder'", TextView.class);
    target.llAgentSuperManage = finder.findRequiredViewAsType(source, R.id.ll_agent_super_manage, "field 'llAgentSuperManage'", LinearLayout.class);
    // The open and refuse views follow the phone view's pattern: one lookup, a cast into the
    // field, a private member and the same debounced onViewClicked listener.
    view = finder.findRequiredView(source, R.id.tv_agent_super_now_open, "field 'tvAgentSuperNowOpen' and method 'onViewClicked'");
    target.tvAgentSuperNowOpen = finder.castView(view, R.id.tv_agent_super_now_open, "field 'tvAgentSuperNowOpen'", TextView.class);
    viewTvAgentSuperNowOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_agent_super_refuse, "field 'tvAgentSuperRefuse' and method 'onViewClicked'");
    target.tvAgentSuperRefuse = finder.castView(view, R.id.tv_agent_super_refuse, "field 'tvAgentSuperRefuse'", TextView.class);
    viewTvAgentSuperRefuse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFailureReason = finder.findRequiredViewAsType(source, R.id.ll_failure_reason, "field 'llFailureReason'", LinearLayout.class);
    target.tvFailureReason = finder.findRequiredViewAsType(source, R.id.tv_failure_reason, "field 'tvFailureReason'", TextView.class);
    target.ilFailureReasonLine = finder.findRequiredView(source, R.id.il_failure_reason_line, "field 'ilFailureReasonLine'");
    // Lookups run in order, so if several ids are absent, the first one missing in this sequence
    // is the one reported.
    view = finder.findRequiredView(source, R.id.tv_agent_invite_cancel_apply, "field 'tvAgentInviteCancelApply' and method 'onViewClicked'");
    target.tvAgentInviteCancelApply = finder.castView(view, R.id.tv_agent_invite_cancel_apply, "field 'tvAgentInviteCancelApply'", TextView.class);
    viewTvAgentInviteCancelApply = view;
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
    // Guards against a second unbind, because this.target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments the activity holds no references to the bound views, and its code
    // reads null from them.
    target.toolBar = null;
    target.rlContent = null;
    target.tvTrueName = null;
    target.tvAgentPhone = null;
    target.llAgentLevel = null;
    target.tvAgentLevel = null;
    target.ivSelectAgentLevel = null;
    target.ivAgentAuditStatus = null;
    target.llSuperManageMan = null;
    target.tvSuperManageMan = null;
    target.ilSuperManageManLine = null;
    target.llAgentInviteSuperManagePhone = null;
    target.tvAgentInviteSuperManagePhone = null;
    target.ilAgentInviteSuperManagePhoneLine = null;
    target.llAgentInviteMan = null;
    target.tvAgentInviteMan = null;
    target.ilAgentInviteManLine = null;
    target.llApplyTime = null;
    target.tvApplyTime = null;
    target.ilApplyTimeLine = null;
    target.llDisposeTime = null;
    target.tvDisposeTime = null;
    target.ilDisposeTimeLine = null;
    target.llFailureTime = null;
    target.tvFailureTime = null;
    target.ilFailureTimeLine = null;
    target.llDredgeMoney = null;
    target.tvDredgeMoney = null;
    target.tvAgentInviteReminder = null;
    target.llAgentSuperManage = null;
    target.tvAgentSuperNowOpen = null;
    target.tvAgentSuperRefuse = null;
    target.llFailureReason = null;
    target.tvFailureReason = null;
    target.ilFailureReasonLine = null;
    target.tvAgentInviteCancelApply = null;

    // Each listener is removed through the private member, which is the only remaining reference
    // once the target's fields are cleared; this stops the views from calling into the activity
    // after unbind.
    viewTvAgentPhone.setOnClickListener(null);
    viewTvAgentPhone = null;
    viewTvAgentSuperNowOpen.setOnClickListener(null);
    viewTvAgentSuperNowOpen = null;
    viewTvAgentSuperRefuse.setOnClickListener(null);
    viewTvAgentSuperRefuse = null;
    viewTvAgentInviteCancelApply.setOnClickListener(null);
    viewTvAgentInviteCancelApply = null;

    // Clearing target last is what the guard at the top checks, so the teardown runs only once.
    this.target = null;
  }
}
