/*
 * ButterKnife unbinder for the list screen. Its constructor looks up the toolbar, grid, refresh
 * layout and no-network layout by id and stores them on the target. unbind nulls those fields and
 * drops the target, so a second unbind throws IllegalStateException.
 */
package com.welsarel.zhejiangjiuyu.ui.goodAuthorization.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;

public class GoodAuthorizationListActivityUnbinder<T extends GoodAuthorizationListActivity> implements Unbinder {
  protected T target;

  public GoodAuthorizationListActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each view is required. The quoted field description is used in the failure message if an id
    // is missing or has the wrong type.
    target.toolBar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.rlCommon = finder.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RecyclerView.class);
    target.easyRl = finder.findRequiredViewAsType(source, R.id.easy_rl, "field 'easyRl'", EasyRefreshLayout.class);
    target.llNoNetwork = finder.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy is used so the fields can be cleared before this.target is dropped.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBar = null;
    target.rlCommon = null;
    target.easyRl = null;
    target.llNoNetwork = null;

    // Clearing the reference is what makes any later unbind hit the already-cleared check above.
    this.target = null;
  }
}
