/*
 * Butter Knife binding for ForgetSafePasswordActivity. Construction looks up five required views
 * in the source and writes them into the activity's fields, so it must run before those fields are
 * used. unbind nulls the same fields and drops the activity. No click listeners are bound, so
 * unbind has nothing to detach.
 */
package com.welsarel.zhejiangjiuyu.ui.setting.activity;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.widget.gridpasswordview.GridPasswordView;

public class ForgetSafePasswordActivity_ViewBinding<T extends ForgetSafePasswordActivity> implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind relies on it being null to detect a
   * repeated call.
   */
  protected T target;

  public ForgetSafePasswordActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails if the id is absent from the source or the view is not of the
    // requested class.
    target.toolBar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.gpvNormailTwice = finder.findRequiredViewAsType(source, R.id.gpv_normail_twice, "field 'gpvNormailTwice'", GridPasswordView.class);
    target.tvUserPhone = finder.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvGetCode = finder.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.tvCodeText = finder.findRequiredViewAsType(source, R.id.tv_code_text, "field 'tvCodeText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already released and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBar = null;
    target.gpvNormailTwice = null;
    target.tvUserPhone = null;
    target.tvGetCode = null;
    target.tvCodeText = null;

    // Released last, so that any later unbind call hits the guard above.
    this.target = null;
  }
}
