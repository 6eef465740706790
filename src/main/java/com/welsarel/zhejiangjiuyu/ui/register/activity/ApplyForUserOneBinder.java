/*
 * Binds an ApplyForUserOneActivity's phone input, code input, get-code text and next button to its
 * fields, and sends clicks on iv_back to the activity's back method. unbind clears those four
 * fields and the back listener, and throws if it is called a second time.
 */
package com.welsarel.zhejiangjiuyu.ui.register.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class ApplyForUserOneBinder<T extends ApplyForUserOneActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the back listener, since the back view has no activity field.
   */
  private View viewIvBack;

  public ApplyForUserOneBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.edLoginPhoneByCode = finder.findRequiredViewAsType(source, R.id.ed_login_phone_by_code, "field 'edLoginPhoneByCode'", EditText.class);
    target.edLoginCode = finder.findRequiredViewAsType(source, R.id.ed_login_code, "field 'edLoginCode'", EditText.class);
    target.tvGetCode = finder.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.btnPhoneNext = finder.findRequiredViewAsType(source, R.id.btn_phone_next, "field 'btnPhoneNext'", TextView.class);
    // A missing iv_back throws here with a message naming the 'back' method.
    View view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edLoginPhoneByCode = null;
    target.edLoginCode = null;
    target.tvGetCode = null;
    target.btnPhoneNext = null;

    // Removing the listener ends the view's hold on the activity captured inside it.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    this.target = null;
  }
}
