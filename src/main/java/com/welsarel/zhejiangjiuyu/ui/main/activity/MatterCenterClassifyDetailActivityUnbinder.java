/*
 * Attaches the list, refresh layout, toolbar and empty-state layout of a
 * MatterCenterClassifyDetailActivity, looked up by id in source, and detaches them on unbind. The
 * list is requested as EmptyRecyclerView, so a view of another class under that id fails the typed
 * lookup. unbind clears the four fields and then the target, which makes a repeated unbind throw.
 */
package com.welsarel.zhejiangjiuyu.ui.main.activity;

import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.widget.EmptyRecyclerView;

public class MatterCenterClassifyDetailActivityUnbinder<T extends MatterCenterClassifyDetailActivity> implements Unbinder {
  protected T target;

  public MatterCenterClassifyDetailActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", EmptyRecyclerView.class);
    target.mEasyRefreshLayout = finder.findRequiredViewAsType(source, R.id.easy_refresh, "field 'mEasyRefreshLayout'", EasyRefreshLayout.class);
    target.mToolBar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", Toolbar.class);
    target.llEmpty = finder.findRequiredViewAsType(source, R.id.id_empty_view, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mEasyRefreshLayout = null;
    target.mToolBar = null;
    target.llEmpty = null;

    this.target = null;
  }
}
