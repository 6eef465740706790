/*
 * Binds the transfer success screen, where two text fields receive the payee name and amount
 * views, and two action views both call target.onViewClicked with the clicked view. The action
 * views are not target fields, so they are held privately for unbind. unbind clears the two
 * fields, removes both click listeners and then sets the target to null, so a repeat call throws.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class TransferSuccessActivityBinding<T extends TransferSuccessActivity> implements Unbinder {
  protected T target;

  private View btnCompleteTransferView;

  private View tvCompleteView;

  public TransferSuccessActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTransferName = finder.findRequiredViewAsType(source, R.id.tv_transfer_name, "field 'tvTransferName'", TextView.class);
    target.tvTransferMoney = finder.findRequiredViewAsType(source, R.id.tv_transfer_money, "field 'tvTransferMoney'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_complete_transfer, "method 'onViewClicked'");
    btnCompleteTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Uses the same handler as the button above, and the passed view is the only thing that tells
    // the two taps apart.
    view = finder.findRequiredView(source, R.id.tv_complete, "method 'onViewClicked'");
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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

    target.tvTransferName = null;
    target.tvTransferMoney = null;

    btnCompleteTransferView.setOnClickListener(null);
    btnCompleteTransferView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;

    this.target = null;
  }
}
