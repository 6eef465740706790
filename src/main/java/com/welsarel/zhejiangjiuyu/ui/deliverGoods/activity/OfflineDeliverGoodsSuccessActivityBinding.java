/*
 * Binds the offline delivery success screen. It assigns the title, the success text and a
 * check-order view to the activity's fields, and wires three debounced click listeners. Both the
 * back-home area and the finish text call backHome, while the see-order area calls toOrderDetail.
 * unbind nulls the fields, detaches the three listeners and clears the target, and throws on a
 * repeated call.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class OfflineDeliverGoodsSuccessActivityBinding<T extends OfflineDeliverGoodsSuccessActivity> implements Unbinder {
  protected T target;

  private View backHomeView;

  private View finishView;

  private View seeOrderAreaView;

  public OfflineDeliverGoodsSuccessActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSuccessTxt = finder.findRequiredViewAsType(source, R.id.tv_success_txt, "field 'tvSuccessTxt'", TextView.class);
    // btnCheckOrder is bound as a TextView with no listener here; its click handling, if any, is
    // set elsewhere.
    target.btnCheckOrder = finder.findRequiredViewAsType(source, R.id.btn_check_order, "field 'btnCheckOrder'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.ll_back_home, "method 'backHome'");
    backHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backHome();
      }
    });
    // A second view leads to the same backHome as the back-home area, so both exits behave alike.
    view = finder.findRequiredView(source, R.id.tv_finish, "method 'backHome'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backHome();
      }
    });
    // Only this area opens the order detail; btnCheckOrder above is not wired to toOrderDetail by
    // this binding.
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

    target.tvTitle = null;
    target.tvSuccessTxt = null;
    target.btnCheckOrder = null;

    // Each of the three views removes its own listener; missing one would keep calling into an
    // unbound activity.
    backHomeView.setOnClickListener(null);
    backHomeView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    seeOrderAreaView.setOnClickListener(null);
    seeOrderAreaView = null;

    this.target = null;
  }
}
