/*
 * Butter Knife binding for the main settings screen. Five views are written to SettingActivity
 * fields. Seven clickable views, the logout text plus six rows, each get a debouncing listener.
 * All seven forward to the single onViewClicked, which therefore has to tell them apart by the
 * clicked view. unbind reverses this: it nulls the fields, removes all seven listeners and
 * releases the activity.
 */
package com.welsarel.zhejiangjiuyu.ui.setting.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * The view* fields remember each clicked view so that unbind can detach its listener. Only the
   * logout view is also stored on the activity; the six rows exist nowhere else.
   */
  private View viewTvLogout;

  private View viewLlVersion;

  private View viewLlToAlipay;

  private View viewLlToSafe;

  private View viewLlChangePwd;

  private View viewLlBindAccount;

  private View viewLlToNewMessage;

  public SettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // A scratch variable reused for every clickable lookup: each view is fetched into it,
    // remembered and then given its listener.
    View view;
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", Toolbar.class);
    target.tvVersion = finder.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvNewVersion = finder.findRequiredViewAsType(source, R.id.tv_new_version, "field 'tvNewVersion'", TextView.class);
    // tv_logout is both a field and a click target. It is fetched once untyped, cast for the
    // field, and that same instance receives the listener.
    view = finder.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = finder.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    viewTvLogout = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAccountName = finder.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    // Rows bound only for their click have no activity field. Their description string names only
    // the method, and it appears in the failure message if the id is missing.
    view = finder.findRequiredView(source, R.id.ll_version, "method 'onViewClicked'");
    viewLlVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_to_alipay, "method 'onViewClicked'");
    viewLlToAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_to_safe, "method 'onViewClicked'");
    viewLlToSafe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_change_pwd, "method 'onViewClicked'");
    viewLlChangePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bind_account, "method 'onViewClicked'");
    viewLlBindAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_to_new_message, "method 'onViewClicked'");
    viewLlToNewMessage = view;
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
    // Guards against a repeated unbind once the target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvVersion = null;
    target.tvNewVersion = null;
    target.tvLogout = null;
    target.tvAccountName = null;

    // The listeners capture target. Removing them before the view references are dropped keeps the
    // views from holding on to the activity.
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;
    viewLlVersion.setOnClickListener(null);
    viewLlVersion = null;
    viewLlToAlipay.setOnClickListener(null);
    viewLlToAlipay = null;
    viewLlToSafe.setOnClickListener(null);
    viewLlToSafe = null;
    viewLlChangePwd.setOnClickListener(null);
    viewLlChangePwd = null;
    viewLlBindAccount.setOnClickListener(null);
    viewLlBindAccount = null;
    viewLlToNewMessage.setOnClickListener(null);
    viewLlToNewMessage = null;

    this.target = null;
  }
}
