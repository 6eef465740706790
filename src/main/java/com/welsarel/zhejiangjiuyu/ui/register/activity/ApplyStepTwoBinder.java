/*
 * Binds an ApplyStepTwoActivity's toolbar and the ClearEditText et_up_level_phone to its fields,
 * and sends btn_phone_next clicks to onViewClicked. unbind clears both fields and that listener,
 * and throws if repeated.
 */
package com.welsarel.zhejiangjiuyu.ui.register.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.widget.ClearEditText;

public class ApplyStepTwoBinder<T extends ApplyStepTwoActivity> implements Unbinder {
  protected T target;

  /**
   * btn_phone_next has no activity field, so this is the only reference unbind can use to remove
   * its listener.
   */
  private View viewBtnPhoneNext;

  public ApplyStepTwoBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolBar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.etUpLevelPhone = finder.findRequiredViewAsType(source, R.id.et_up_level_phone, "field 'etUpLevelPhone'", ClearEditText.class);
    View view = finder.findRequiredView(source, R.id.btn_phone_next, "method 'onViewClicked'");
    viewBtnPhoneNext = view;
    // Debounced, so rapid repeat taps on next are dropped instead of each reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    target.etUpLevelPhone = null;

    viewBtnPhoneNext.setOnClickListener(null);
    viewBtnPhoneNext = null;

    this.target = null;
  }
}
