/*
 * Binds the order-confirmation success screen with listeners only. The back-home area and the
 * finish text both call backHome, and the see-order area calls toOrderDetail. No activity fields
 * are assigned, so unbind only removes the three listeners and clears the target, and it throws on
 * a second call.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class OrderConfirmSuccessActivityBinding<T extends OrderConfirmSuccessActivity> implements Unbinder {
  protected T target;

  private View backHomeView;

  private View finishView;

  /**
   * All three views are kept only so their listeners can be removed in unbind.
   */
  private View seeOrderAreaView;

  public OrderConfirmSuccessActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The view lookups are still required even though no field is assigned, so a missing id fails
    // binding.
    View view;
    view = finder.findRequiredView(source, R.id.ll_back_home, "method 'backHome'");
    backHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backHome();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_finish, "method 'backHome'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backHome();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_see_order_area, "method 'toOrderDetail'");
    seeOrderAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toOrderDetail();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null)  {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // No activity fields need nulling here, because the constructor assigned none.
    backHomeView.setOnClickListener(null);
    backHomeView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    seeOrderAreaView.setOnClickListener(null);
    seeOrderAreaView = null;

    this.target = null;
  }
}
