/*
 * Butter Knife binding for the account-safety screen. It fills thirteen SettingSafeActivity fields
 * from the source. Exactly one of those views, the safe-password row, also gets a debouncing click
 * listener that forwards to the activity's onClick. unbind nulls every field, removes that one
 * listener and releases the activity.
 */
package com.welsarel.zhejiangjiuyu.ui.setting.activity;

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

public class SettingSafeActivity_ViewBinding<T extends SettingSafeActivity> implements Unbinder {
  protected T target;

  /**
   * Only the safe-password row is clickable, so it is the only view kept for detaching in unbind.
   */
  private View viewRlSettingSafePassword;

  public SettingSafeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolBar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.ivSettingSafe = finder.findRequiredViewAsType(source, R.id.iv_setting_safe, "field 'ivSettingSafe'", ImageView.class);
    target.ivFingerprint = finder.findRequiredViewAsType(source, R.id.iv_fingerprint, "field 'ivFingerprint'", ImageView.class);
    // The four line* fields use the untyped lookup. They are checked only for presence, not for
    // class, and are assigned as plain views.
    target.lineSettingSafePassword = finder.findRequiredView(source, R.id.line_setting_safe_password, "field 'lineSettingSafePassword'");
    target.lineSettingFingerprint = finder.findRequiredView(source, R.id.line_setting_fingerprint, "field 'lineSettingFingerprint'");
    target.lineSettingSafePassword2 = finder.findRequiredView(source, R.id.line_setting_safe_password2, "field 'lineSettingSafePassword2'");
    target.lineSettingFingerprint2 = finder.findRequiredView(source, R.id.line_setting_fingerprint2, "field 'lineSettingFingerprint2'");
    target.llSafePassword = finder.findRequiredViewAsType(source, R.id.ll_safe_password, "field 'llSafePassword'", LinearLayout.class);
    // The row serves both as a RelativeLayout field and as a click target. It is found once, cast
    // for the field, and the same instance is wired below.
    view = finder.findRequiredView(source, R.id.rl_setting_safe_password, "field 'rlSettingSafePassword' and method 'onClick'");
    target.rlSettingSafePassword = finder.castView(view, R.id.rl_setting_safe_password, "field 'rlSettingSafePassword'", RelativeLayout.class);
    viewRlSettingSafePassword = view;
    // Quick repeat taps on the row are dropped, so onClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llSettingFingerprint = finder.findRequiredViewAsType(source, R.id.ll_setting_fingerprint, "field 'llSettingFingerprint'", LinearLayout.class);
    target.tvIsSettingSafePassword = finder.findRequiredViewAsType(source, R.id.tv_is_setting_safe_password, "field 'tvIsSettingSafePassword'", TextView.class);
    target.tvSettingSafePasswordTitle = finder.findRequiredViewAsType(source, R.id.tv_setting_safe_password_title, "field 'tvSettingSafePasswordTitle'", TextView.class);
    target.ivNumberAuthRed = finder.findRequiredViewAsType(source, R.id.iv_number_auth_red, "field 'ivNumberAuthRed'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBar = null;
    target.ivSettingSafe = null;
    target.ivFingerprint = null;
    target.lineSettingSafePassword = null;
    target.lineSettingFingerprint = null;
    target.lineSettingSafePassword2 = null;
    target.lineSettingFingerprint2 = null;
    target.llSafePassword = null;
    target.rlSettingSafePassword = null;
    target.llSettingFingerprint = null;
    target.tvIsSettingSafePassword = null;
    target.tvSettingSafePasswordTitle = null;
    target.ivNumberAuthRed = null;

    // The listener captures target, so it is removed before the view reference is dropped.
    viewRlSettingSafePassword.setOnClickListener(null);
    viewRlSettingSafePassword = null;

    this.target = null;
  }
}
