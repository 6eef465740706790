/*
 * Connects the views of the safe-password screen to fields of the activity and later releases
 * them. The constructor looks up each view by resource id in the given source through the Finder
 * and stores it on the target. unbind clears those same fields and drops the target, so a binding
 * can be released only once.
 */
package com.welsarel.zhejiangjiuyu.ui.setting.activity;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.widget.gridpasswordview.GridPasswordView;

public class SettingSafePasswordActivityViewBinding<T extends SettingSafePasswordActivity> implements Unbinder {
  protected T target;

  public SettingSafePasswordActivityViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is missing or the view is not of the
    // given class, and the quoted field name goes into that error message.
    target.toolBar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.gpvNormailTwice = finder.findRequiredViewAsType(source, R.id.gpv_normail_twice, "field 'gpvNormailTwice'", GridPasswordView.class);
    target.btnNext = finder.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", TextView.class);
    target.tvSafePasswordTips = finder.findRequiredViewAsType(source, R.id.tv_safe_password_tips, "field 'tvSafePasswordTips'", TextView.class);
    target.tvError = finder.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds the target already cleared and throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBar = null;
    target.gpvNormailTwice = null;
    target.btnNext = null;
    target.tvSafePasswordTips = null;
    target.tvError = null;

    this.target = null;
  }
}
