/*
 * Binds the operation log screen's toolbar, list, refresh layout and no-network panel to the
 * activity, and wires the reload button to the activity's onViewClicked. Unbind nulls those four
 * fields, removes the button's listener and leaves the binder unusable, so a second unbind throws.
 */
package com.welsarel.zhejiangjiuyu.ui.main.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;

public class UserOperationLogActivityBinding<T extends UserOperationLogActivity> implements Unbinder {
  protected T target;

  /**
   * The reload button has no field on the activity, so this reference is the only way unbind can
   * reach it to drop the listener.
   */
  private View btnReloadView;

  public UserOperationLogActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolBar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.rlCommon = finder.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RecyclerView.class);
    target.easyRl = finder.findRequiredViewAsType(source, R.id.easy_rl, "field 'easyRl'", EasyRefreshLayout.class);
    target.llNoNetwork = finder.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    // Only the click handler needs this view, which is why the lookup message names a method
    // rather than a field.
    View view = finder.findRequiredView(source, R.id.btn_reload, "method 'onViewClicked'");
    btnReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.rlCommon = null;
    target.easyRl = null;
    target.llNoNetwork = null;

    btnReloadView.setOnClickListener(null);
    btnReloadView = null;
  }
}
