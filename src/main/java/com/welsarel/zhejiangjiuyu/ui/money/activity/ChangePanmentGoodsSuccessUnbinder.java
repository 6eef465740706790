/*
 * Binds the success screen shown after a goods payment change. The transfer-amount label goes to
 * tvTransferMoney, and both the complete-transfer button and the complete label send their clicks
 * to onViewClicked. The two clickable views are kept so unbind can remove their listeners before
 * dropping the target.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class ChangePanmentGoodsSuccessUnbinder<T extends ChangePanmentGoodsSuccessActivity> implements Unbinder {
  protected T target;

  private View completeTransferView;

  private View completeView;

  public ChangePanmentGoodsSuccessUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTransferMoney = finder.findRequiredViewAsType(source, R.id.tv_transfer_money, "field 'tvTransferMoney'", TextView.class);
    View view;
    // Both clickable views share one handler, so the activity must tell them apart by the view it
    // receives.
    view = finder.findRequiredView(source, R.id.btn_complete_transfer, "method 'onViewClicked'");
    completeTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_complete, "method 'onViewClicked'");
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTransferMoney = null;

    completeTransferView.setOnClickListener(null);
    completeTransferView = null;
    completeView.setOnClickListener(null);
    completeView = null;

    this.target = null;
  }
}
