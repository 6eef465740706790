/*
 * Binds the exchange-success screen's three tap targets to the activity with debounced click
 * listeners. ll_back_home and tv_finish both call backHome with the tapped view, and
 * ll_check_stock_area calls toCheckStock. No activity fields are assigned, so unbind() only
 * detaches listeners and drops the view references, then nulls the activity so a second call
 * throws.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class ExchangeStockSuccessActivityBinding<T extends ExchangeStockSuccessActivity> implements Unbinder {
  protected T activity;

  private View backHomeView;

  private View finishView;

  private View checkStockView;

  public ExchangeStockSuccessActivityBinding(final T activity, Finder finder, Object source) {
    this.activity = activity;

    View view = finder.findRequiredView(source, R.id.ll_back_home, "method 'backHome'");
    backHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.backHome(p0);
      }
    });
    // A second view routed to the same backHome handler; the view argument lets the activity tell
    // the two apart.
    view = finder.findRequiredView(source, R.id.tv_finish, "method 'backHome'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.backHome(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_check_stock_area, "method 'toCheckStock'");
    checkStockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.toCheckStock();
      }
    });
  }

  @Override
  public void unbind() {
    // With no fields to clear, the check reads the activity directly before detaching listeners.
    if (this.activity == null) throw new IllegalStateException("Bindings already cleared.");
    backHomeView.setOnClickListener(null);
    backHomeView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    checkStockView.setOnClickListener(null);
    checkStockView = null;

    this.activity = null;
  }
}
