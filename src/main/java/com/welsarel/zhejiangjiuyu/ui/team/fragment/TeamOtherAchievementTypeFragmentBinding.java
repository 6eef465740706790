/*
 * Binds the views of a TeamOtherAchievementTypeFragment. The constructor looks up each required id
 * in source through ButterKnife's Finder, stores the view in the matching fragment field, and
 * sends clicks on the reload button to target.onViewClicked. unbind reverses this once: it nulls
 * the fields, detaches the listener and drops the target, and a second call throws
 * IllegalStateException.
 */
package com.welsarel.zhejiangjiuyu.ui.team.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;

public class TeamOtherAchievementTypeFragmentBinding<T extends TeamOtherAchievementTypeFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can clear the listener it set on the reload button.
   */
  private View reloadView;

  public TeamOtherAchievementTypeFragmentBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, and the quoted
    // text names the field in that error.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.easy_refresh, "field 'mRefreshLayout'", EasyRefreshLayout.class);
    target.llNoNetwork = finder.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    target.flContent = finder.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.llFooter = finder.findRequiredViewAsType(source, R.id.ll_footer, "field 'llFooter'", LinearLayout.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    reloadView = finder.findRequiredView(source, R.id.btn_reload, "method 'onViewClicked'");
    // The anonymous listener captures the final target, so clicks reach the fragment until unbind
    // removes the listener.
    reloadView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so this check rejects repeat calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.llNoNetwork = null;
    target.flContent = null;
    target.llFooter = null;
    target.tvContent = null;

    // The listener is removed before the field is dropped, so the button no longer holds a
    // listener that refers to the fragment.
    reloadView.setOnClickListener(null);
    reloadView = null;

    this.target = null;
  }
}
