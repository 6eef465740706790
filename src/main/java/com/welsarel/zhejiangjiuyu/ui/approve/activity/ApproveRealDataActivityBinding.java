/*
 * Binds the ApproveRealDataActivity layout to its fields through ButterKnife's Finder, with no
 * click handling. Several views come in pairs, one with a plain name and one with a Failure
 * suffix. All of them are looked up eagerly, so both members of each pair must exist in the
 * layout. unbind nulls every field once and then refuses further calls.
 */
package com.welsarel.zhejiangjiuyu.ui.approve.activity;

import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class ApproveRealDataActivityBinding<T extends ApproveRealDataActivity> implements Unbinder {
  protected T target;

  /**
   * Unlike the bindings that attach listeners, target need not be final here because nothing
   * captures it. Each field is set by findRequiredViewAsType, which throws if the id is absent or
   * the view is not of the given class, and names the field from the quoted string.
   */
  public ApproveRealDataActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTrueName = finder.findRequiredViewAsType(source, R.id.tv_true_name, "field 'tvTrueName'", TextView.class);
    target.tvTrueNameFailure = finder.findRequiredViewAsType(source, R.id.tv_true_name_failure, "field 'tvTrueNameFailure'", TextView.class);
    target.tvAuthTrueName = finder.findRequiredViewAsType(source, R.id.tv_auth_true_name, "field 'tvAuthTrueName'", TextView.class);
    target.tvIdNumberStatus = finder.findRequiredViewAsType(source, R.id.tv_id_number_status, "field 'tvIdNumberStatus'", TextView.class);
    target.tvIdNumberDetail = finder.findRequiredViewAsType(source, R.id.tv_id_number_detail, "field 'tvIdNumberDetail'", TextView.class);
    target.rlIdNumberBg = finder.findRequiredViewAsType(source, R.id.rl_id_number_bg, "field 'rlIdNumberBg'", RelativeLayout.class);
    target.rlIdNumberBgFailure = finder.findRequiredViewAsType(source, R.id.rl_id_number_bg_failure, "field 'rlIdNumberBgFailure'", RelativeLayout.class);
    target.tvIdNumberType = finder.findRequiredViewAsType(source, R.id.tv_id_number_type, "field 'tvIdNumberType'", TextView.class);
    target.tvIdNumberTypeFailure = finder.findRequiredViewAsType(source, R.id.tv_id_number_type_failure, "field 'tvIdNumberTypeFailure'", TextView.class);
    target.tvIdNumberAuthType = finder.findRequiredViewAsType(source, R.id.tv_id_number_auth_type, "field 'tvIdNumberAuthType'", TextView.class);
    target.ivSeal = finder.findRequiredViewAsType(source, R.id.iv_seal, "field 'ivSeal'", ImageView.class);
    target.ivSealFailure = finder.findRequiredViewAsType(source, R.id.iv_seal_failure, "field 'ivSealFailure'", ImageView.class);
    target.llAuditBg = finder.findRequiredViewAsType(source, R.id.ll_audit_bg, "field 'llAuditBg'", LinearLayout.class);
    target.tvIdNumber = finder.findRequiredViewAsType(source, R.id.tv_id_number, "field 'tvIdNumber'", TextView.class);
    target.tvIdNumberFailure = finder.findRequiredViewAsType(source, R.id.tv_id_number_failure, "field 'tvIdNumberFailure'", TextView.class);
    target.tvIdNumberAuth = finder.findRequiredViewAsType(source, R.id.tv_id_number_auth, "field 'tvIdNumberAuth'", TextView.class);
    // btnResetAuth is bound only as a TextView field; this binding attaches no listener to it.
    target.btnResetAuth = finder.findRequiredViewAsType(source, R.id.btn_reset_auth, "field 'btnResetAuth'", TextView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // With no listeners to detach, nulling these fields is all it takes to release the target's
    // references to the view tree.
    target.tvTrueName = null;
    target.tvTrueNameFailure = null;
    target.tvAuthTrueName = null;
    target.tvIdNumberStatus = null;
    target.tvIdNumberDetail = null;
    target.rlIdNumberBg = null;
    target.rlIdNumberBgFailure = null;
    target.tvIdNumberType = null;
    target.tvIdNumberTypeFailure = null;
    target.tvIdNumberAuthType = null;
    target.ivSeal = null;
    target.ivSealFailure = null;
    target.llAuditBg = null;
    target.tvIdNumber = null;
    target.tvIdNumberFailure = null;
    target.tvIdNumberAuth = null;
    target.btnResetAuth = null;
    target.toolBar = null;

    // This is cleared last, so the guard above trips only after every field has been released.
    this.target = null;
  }
}
