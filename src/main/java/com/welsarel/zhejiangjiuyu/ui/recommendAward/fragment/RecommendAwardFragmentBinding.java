/*
 * Binds the fragment's three view fields to their layout views by id, and sets them back to null
 * on unbind.
 */
package com.welsarel.zhejiangjiuyu.ui.recommendAward.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;

public class RecommendAwardFragmentBinding<T extends RecommendAwardFragment> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType fails when a view is absent or has another type, so the layout must
   * contain all three ids.
   */
  public RecommendAwardFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRlCommon = finder.findRequiredViewAsType(source, R.id.rl_common, "field 'mRlCommon'", RecyclerView.class);
    target.mEasyRl = finder.findRequiredViewAsType(source, R.id.easy_rl, "field 'mEasyRl'", EasyRefreshLayout.class);
    target.mNoNetWorkArea = finder.findRequiredViewAsType(source, R.id.ll_no_network, "field 'mNoNetWorkArea'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlCommon = null;
    target.mEasyRl = null;
    target.mNoNetWorkArea = null;

    this.target = null;
  }
}
