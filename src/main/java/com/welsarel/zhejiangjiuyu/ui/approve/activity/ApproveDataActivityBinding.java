/*
 * Binds the ApproveDataActivity layout to its fields through ButterKnife's Finder, and sends three
 * clicks to target.onViewClicked: the two identity image panels and the submit button. Every view
 * is required, so a layout missing any of the listed ids fails in the constructor. unbind nulls
 * the fields, detaches the listeners and may run only once.
 */
package com.welsarel.zhejiangjiuyu.ui.approve.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class ApproveDataActivityBinding<T extends ApproveDataActivity> implements Unbinder {
  protected T target;

  /**
   * The views that carry listeners are kept so unbind can detach them. The submit button has no
   * field on the target, so btnSubmitView is its only reference.
   */
  private View rlIdentityView;

  private View rlIdentityBackView;

  private View btnSubmitView;

  /**
   * target is final because each listener below captures it.
   */
  public ApproveDataActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolBar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.ivIdentity = finder.findRequiredViewAsType(source, R.id.iv_identity, "field 'ivIdentity'", ImageView.class);
    target.ivIdentityBack = finder.findRequiredViewAsType(source, R.id.iv_identity_back, "field 'ivIdentityBack'", ImageView.class);
    // Looked up once as a View and then cast to RelativeLayout, so the same instance backs both
    // the field and the listener.
    view = finder.findRequiredView(source, R.id.rl_identity, "field 'rlIdentity' and method 'onViewClicked'");
    target.rlIdentity = finder.castView(view, R.id.rl_identity, "field 'rlIdentity'", RelativeLayout.class);
    rlIdentityView = view;view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Uses the same pattern as the front panel. Both panels share onViewClicked and are told apart
    // only by the view passed in.
    view = finder.findRequiredView(source, R.id.rl_identity_back, "field 'rlIdentityBack' and method 'onViewClicked'");
    target.rlIdentityBack = finder.castView(view, R.id.rl_identity_back, "field 'rlIdentityBack'", RelativeLayout.class);
    rlIdentityBackView = view;view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCertificateType = finder.findRequiredViewAsType(source, R.id.tv_certificate_type, "field 'tvCertificateType'", TextView.class);
    target.tvCertificateBackType = finder.findRequiredViewAsType(source, R.id.tv_certificate_back_type, "field 'tvCertificateBackType'", TextView.class);
    target.ivIdentityAdd = finder.findRequiredViewAsType(source, R.id.iv_identity_add, "field 'ivIdentityAdd'", ImageView.class);
    target.ivIdentityBackAdd = finder.findRequiredViewAsType(source, R.id.iv_identity_back_add, "field 'ivIdentityBackAdd'", ImageView.class);
    // Bound for its click only; the target gets no field for this button.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    // The debouncing listener drops a click that arrives before the previous one has been
    // dispatched, so a rapid double tap reaches onViewClicked once.
    btnSubmitView = view;view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here, because target was nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBar = null;
    target.ivIdentity = null;
    target.ivIdentityBack = null;
    target.rlIdentity = null;
    target.rlIdentityBack = null;
    target.tvCertificateType = null;
    target.tvCertificateBackType = null;
    target.ivIdentityAdd = null;
    target.ivIdentityBackAdd = null;

    // Detaching the listeners removes each view's hold on target through the captured reference.
    rlIdentityView.setOnClickListener(null);
    rlIdentityView = null;
    rlIdentityBackView.setOnClickListener(null);
    rlIdentityBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
