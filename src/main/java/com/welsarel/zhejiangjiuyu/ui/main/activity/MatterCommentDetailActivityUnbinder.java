/*
 * Binds the list, popup view, body layout and toolbar of a MatterCommentDetailActivity by resource
 * id, and clears them in unbind. Every lookup is required, so a missing id fails at bind time.
 * After unbind the target reference is null, and another unbind throws IllegalStateException.
 */
package com.welsarel.zhejiangjiuyu.ui.main.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class MatterCommentDetailActivityUnbinder<T extends MatterCommentDetailActivity> implements Unbinder {
  protected T target;

  public MatterCommentDetailActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // The view under rl_matter must be a RecyclerView for this typed lookup to succeed.
    target.rlMatter = finder.findRequiredViewAsType(source, R.id.rl_matter, "field 'rlMatter'", RecyclerView.class);
    // mPopView is looked up without a type, so any View class under viewPop is accepted.
    target.mPopView = finder.findRequiredView(source, R.id.viewPop, "field 'mPopView'");
    target.mBodyLayout = finder.findRequiredViewAsType(source, R.id.rl_body_layout, "field 'mBodyLayout'", RelativeLayout.class);
    target.mToolBar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlMatter = null;
    target.mPopView = null;
    target.mBodyLayout = null;
    target.mToolBar = null;

    this.target = null;
  }
}
