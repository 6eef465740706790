/*
 * Connects a RecommendAwardMonthlyActivity to its layout. The constructor finds each required view
 * by id, assigns it to the matching activity field and makes taps on the back view call the
 * activity's back, which finishes it. unbind clears those fields, detaches the listener and drops
 * the activity, so it works only once.
 */
package com.welsarel.zhejiangjiuyu.ui.recommendAward.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;

public class RecommendAwardMonthlyUnbinder<T extends RecommendAwardMonthlyActivity>
    implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach the back listener; the activity has no field for this view.
   */
  private View backView;

  public RecommendAwardMonthlyUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvEdit = finder.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.easyRl = finder.findRequiredViewAsType(source, R.id.easy_rl, "field 'easyRl'", EasyRefreshLayout.class);
    target.rlCommon = finder.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RecyclerView.class);
    target.tvMonthlySum = finder.findRequiredViewAsType(source, R.id.tv_monthly_sum, "field 'tvMonthlySum'", TextView.class);
    target.tvMonthlyType = finder.findRequiredViewAsType(source, R.id.tv_monthly_type, "field 'tvMonthlyType'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    // Repeat taps that come too close together are ignored, so a fast double tap finishes the
    // activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvEdit = null;
    target.easyRl = null;
    target.rlCommon = null;
    target.tvMonthlySum = null;
    target.tvMonthlyType = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
