/*
 * Binds the ApproveNumberDataActivity layout, which holds the name and identity inputs, to the
 * activity's fields through ButterKnife's Finder. The certificate type row and the next button
 * send clicks to target.onViewClicked through debouncing listeners. Every view is required, so a
 * missing id fails in the constructor. unbind nulls the fields, detaches both listeners and throws
 * if it is called again.
 */
package com.welsarel.zhejiangjiuyu.ui.approve.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class ApproveNumberDataActivityBinding<T extends ApproveNumberDataActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach its listener; the same view is also stored on the target as
   * llCertificateType.
   */
  private View llCertificateTypeView;

  /**
   * The next button has no field on the target, so this is unbind's only way to reach it.
   */
  private View btnNextView;

  /**
   * target is final because both listeners capture it.
   */
  public ApproveNumberDataActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolBar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.llContent = finder.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.etInputName = finder.findRequiredViewAsType(source, R.id.et_input_name, "field 'etInputName'", EditText.class);
    target.etInputIdentity = finder.findRequiredViewAsType(source, R.id.et_input_identity, "field 'etInputIdentity'", EditText.class);
    // Found once as a View, then cast to LinearLayout for the field, so the field and the listener
    // share one instance.
    view = finder.findRequiredView(source, R.id.ll_certificate_type, "field 'llCertificateType' and method 'onViewClicked'");
    target.llCertificateType = finder.castView(view, R.id.ll_certificate_type, "field 'llCertificateType'", LinearLayout.class);
    llCertificateTypeView = view;view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCertificateType = finder.findRequiredViewAsType(source, R.id.tv_certificate_type, "field 'tvCertificateType'", TextView.class);
    // Bound for its click only. It shares onViewClicked with the certificate row, so the view
    // argument decides which action runs.
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBar = null;
    target.llContent = null;
    target.etInputName = null;
    target.etInputIdentity = null;
    target.llCertificateType = null;
    target.tvCertificateType = null;

    // Clearing the listeners stops the views from keeping the captured target reachable after
    // unbind.
    llCertificateTypeView.setOnClickListener(null);
    llCertificateTypeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    this.target = null;
  }
}
