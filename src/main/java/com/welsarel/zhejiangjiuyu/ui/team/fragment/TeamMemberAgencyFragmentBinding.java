/*
 * Binds the list, refresh layout, empty-state container and empty image of a
 * TeamMemberAgencyFragment by id through ButterKnife's Finder, with the list typed as
 * EmptyRecyclerView. unbind nulls those four fields and the target, and a second call throws
 * IllegalStateException.
 */
package com.welsarel.zhejiangjiuyu.ui.team.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.widget.EmptyRecyclerView;

public class TeamMemberAgencyFragmentBinding<T extends TeamMemberAgencyFragment> implements Unbinder {
  protected T target;

  public TeamMemberAgencyFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Required lookup: a missing id, or a view that is not an EmptyRecyclerView, throws with the
    // field named in the message.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", EmptyRecyclerView.class);
    target.mEasyRefreshLayout = finder.findRequiredViewAsType(source, R.id.easy_refresh, "field 'mEasyRefreshLayout'", EasyRefreshLayout.class);
    target.llEmpty = finder.findRequiredViewAsType(source, R.id.id_empty_view, "field 'llEmpty'", LinearLayout.class);
    target.mEmptyImage = finder.findRequiredViewAsType(source, R.id.iv_empty_pic, "field 'mEmptyImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so this check rejects repeat calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mEasyRefreshLayout = null;
    target.llEmpty = null;
    target.mEmptyImage = null;

    this.target = null;
  }
}
