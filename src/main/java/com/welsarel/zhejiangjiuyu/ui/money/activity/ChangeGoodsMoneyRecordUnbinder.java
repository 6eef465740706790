/*
 * Binds the record list screen's title bar, RecyclerView, EasyRefreshLayout and no-network panel
 * to the activity, and wires the back icon to back(). Views are found by id in the source, and a
 * missing required one fails. unbind clears the fields and the back listener and may run only
 * once.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;

public class ChangeGoodsMoneyRecordUnbinder<T extends ChangeGoodsMoneyRecordActivity> implements Unbinder {
  protected T target;

  private View backView;

  public ChangeGoodsMoneyRecordUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mTitleViewArea = finder.findRequiredViewAsType(source, R.id.rl_title_view, "field 'mTitleViewArea'", RelativeLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mEasyRefreshLayout = finder.findRequiredViewAsType(source, R.id.easy_refresh, "field 'mEasyRefreshLayout'", EasyRefreshLayout.class);
    target.llNoNetwork = finder.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    View view;
    // The back icon is bound only for its click, so no activity field receives it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    // Debounced, so a burst of taps does not call back() repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleViewArea = null;
    target.mRecyclerView = null;
    target.mEasyRefreshLayout = null;
    target.llNoNetwork = null;

    // Detaching the listener drops the anonymous class's hold on target.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
