/*
 * Binds the list fragment's recycler view, refresh layout and empty-state container from source
 * into the fragment's fields, and nulls them again in unbind. No click listeners are attached, so
 * unbind only clears fields and the target reference.
 */
package com.welsarel.zhejiangjiuyu.ui.main.fragment;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.widget.EmptyRecyclerView;

public class MatterCenterClassifyFragmentViewBinder<T extends MatterCenterClassifyFragment> implements Unbinder {
  protected T target;

  public MatterCenterClassifyFragmentViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from source or the view is not of the
    // given class, so each of these three layout ids must exist with that type.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", EmptyRecyclerView.class);
    target.mEasyRefreshLayout = finder.findRequiredViewAsType(source, R.id.easy_refresh, "field 'mEasyRefreshLayout'", EasyRefreshLayout.class);
    target.llEmpty = finder.findRequiredViewAsType(source, R.id.id_empty_view, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws IllegalStateException, because the first call set
    // this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mEasyRefreshLayout = null;
    target.llEmpty = null;

    this.target = null;
  }
}
