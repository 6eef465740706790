/*
 * Binds the move-goods success screen. The constructor stores the success text and two buttons in
 * the activity's fields. It sends clicks on those two buttons and on the complete text to one
 * activity method, onViewClicked(View), which has to tell them apart by the view it receives.
 * unbind, allowed once, nulls the three fields, removes the three click listeners and clears the
 * target.
 */
package com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class ChooseMoveGoodsSuccessActivityBinding<T extends ChooseMoveGoodsSuccessActivity> implements Unbinder {
  protected T target;

  private View viewCheckOrder;

  private View viewBackHome;

  private View viewComplete;

  public ChooseMoveGoodsSuccessActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvSuccessTxt = finder.findRequiredViewAsType(source, R.id.tv_success_txt, "field 'tvSuccessTxt'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_check_order, "field 'btnCheckorder' and method 'onViewClicked'");
    target.btnCheckorder = finder.castView(view, R.id.btn_check_order, "field 'btnCheckorder'", TextView.class);
    viewCheckOrder = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three click sources call the same method with the clicked view.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_back_home, "field 'btnBackHome' and method 'onViewClicked'");
    target.btnBackHome = finder.castView(view, R.id.btn_back_home, "field 'btnBackHome'", TextView.class);
    viewBackHome = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_complete gets only a listener and no field, so unbind clears no activity field for it.
    view = finder.findRequiredView(source, R.id.tv_complete, "method 'onViewClicked'");
    viewComplete = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSuccessTxt = null;
    target.btnCheckorder = null;
    target.btnBackHome = null;

    // Each listener is removed before its view reference is dropped so the views stop calling the
    // released activity.
    viewCheckOrder.setOnClickListener(null);
    viewCheckOrder = null;
    viewBackHome.setOnClickListener(null);
    viewBackHome = null;
    viewComplete.setOnClickListener(null);
    viewComplete = null;

    // Nulling the target makes a repeated unbind throw IllegalStateException.
    this.target = null;
  }
}
