/*
 * Binds the RecyclerView and toolbar of a MatterCommentMessageListActivity by resource id, and
 * both lookups are required. unbind nulls the two fields and then the stored target, so a second
 * call throws IllegalStateException.
 */
package com.welsarel.zhejiangjiuyu.ui.main.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class MatterCommentMessageListActivityUnbinder<T extends MatterCommentMessageListActivity> implements Unbinder {
  protected T target;

  public MatterCommentMessageListActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolBar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mToolBar = null;

    this.target = null;
  }
}
