/*
 * View binding for SystemMessageFragment. The constructor fills the fragment's five view fields
 * from source and routes reload button clicks to netReload. unbind undoes this exactly once: it
 * clears those fields, removes the listener and drops the target. Calling it again throws
 * IllegalStateException.
 */
package com.welsarel.zhejiangjiuyu.ui.message.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;

public class SystemMessageFragmentUnbinder<T extends SystemMessageFragment> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach the listener it installed.
   */
  private View reloadButton;

  public SystemMessageFragmentUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails with an error naming the quoted field when the id is not found,
    // rather than leaving the field null.
    target.mRlCommon = finder.findRequiredViewAsType(source, R.id.rl_common, "field 'mRlCommon'", RecyclerView.class);
    target.mEasyRl = finder.findRequiredViewAsType(source, R.id.easy_rl, "field 'mEasyRl'", EasyRefreshLayout.class);
    target.mNoNetWorkArea = finder.findRequiredViewAsType(source, R.id.ll_no_network, "field 'mNoNetWorkArea'", LinearLayout.class);
    target.mLlMessageSwitch = finder.findRequiredViewAsType(source, R.id.ll_message_switch, "field 'mLlMessageSwitch'", LinearLayout.class);
    target.mTvOpenSwitch = finder.findRequiredViewAsType(source, R.id.tv_open_switch, "field 'mTvOpenSwitch'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_reload, "method 'netReload'");
    reloadButton = view;
    // The debouncing listener filters rapid repeat taps before netReload runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.netReload();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlCommon = null;
    target.mEasyRl = null;
    target.mNoNetWorkArea = null;
    target.mLlMessageSwitch = null;
    target.mTvOpenSwitch = null;

    // Clearing the listener first stops the button from calling netReload on a fragment whose
    // bindings are released.
    reloadButton.setOnClickListener(null);
    reloadButton = null;

    this.target = null;
  }
}
