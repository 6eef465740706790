/*
 * Butter Knife binding for PortionShipmentsFragment. The constructor resolves the list, the
 * refresh layout, the no-network area and the reload button from the source and stores them on the
 * fragment, and sends reload taps to netReload. unbind clears the fields and the listener. Use one
 * binding per view; calling unbind twice throws.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;

public class PortionShipmentsFragmentUnbinder<T extends PortionShipmentsFragment> implements Unbinder {
  protected T target;

  private View reloadButton;

  public PortionShipmentsFragmentUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails with an exception naming the quoted field if the id is missing or
    // the view type does not match.
    target.mRlCommon = finder.findRequiredViewAsType(source, R.id.rl_common, "field 'mRlCommon'", RecyclerView.class);
    target.mEasyRl = finder.findRequiredViewAsType(source, R.id.easy_rl, "field 'mEasyRl'", EasyRefreshLayout.class);
    target.mNoNetWorkArea = finder.findRequiredViewAsType(source, R.id.ll_no_network, "field 'mNoNetWorkArea'", LinearLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_reload, "method 'netReload'");
    reloadButton = view;
    // The debounce stops a quick double tap from firing netReload twice.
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

    // Detaching the listener removes the last reference this binding's click handler held to the
    // fragment.
    reloadButton.setOnClickListener(null);
    reloadButton = null;

    this.target = null;
  }
}
