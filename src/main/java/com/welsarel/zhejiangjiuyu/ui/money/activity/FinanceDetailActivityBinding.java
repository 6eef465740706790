/*
 * Binds the finance detail list screen. The title text, title bar, RecyclerView, EasyRefreshLayout
 * and no-network row go into the activity's fields. tv_title and iv_back get debounced click
 * listeners that call typeChangeHandle and back. The binding keeps those two views so unbind() can
 * detach their listeners after nulling the fields; the activity reference is cleared last, so
 * unbind() works only once.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;

public class FinanceDetailActivityBinding<T extends FinanceDetailActivity> implements Unbinder {
  protected T activity;

  private View titleView;

  private View backView;

  public FinanceDetailActivityBinding(final T activity, Finder finder, Object source) {
    this.activity = activity;

    // tv_title is both a displayed field and a tap target, so it is found once, cast to TextView,
    // and given the listener.
    View view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle' and method 'typeChangeHandle'");
    activity.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.typeChangeHandle();
      }
    });
    activity.mTitleViewArea = finder.findRequiredViewAsType(source, R.id.rl_title_view, "field 'mTitleViewArea'", RelativeLayout.class);
    activity.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // The refresh layout comes from the EasyRefreshLayout library; castView throws if easy_refresh
    // is another type.
    activity.mEasyRefreshLayout = finder.findRequiredViewAsType(source, R.id.easy_refresh, "field 'mEasyRefreshLayout'", EasyRefreshLayout.class);
    activity.llNoNetwork = finder.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.back();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.activity;
    // Repeat calls throw here because activity is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTitle = null;
    target.mTitleViewArea = null;
    target.mRecyclerView = null;
    target.mEasyRefreshLayout = null;
    target.llNoNetwork = null;

    titleView.setOnClickListener(null);
    titleView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.activity = null;
  }
}
