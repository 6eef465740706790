/*
 * Binds ConfirmMoveActivity's goods list and confirm button into its fields. It routes the confirm
 * click to onViewClicked() and the back icon's click to back(), both through debounced listeners.
 * unbind runs once: it nulls the two fields, removes both listeners and clears the target.
 */
package com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class ConfirmMoveActivityBinding<T extends ConfirmMoveActivity> implements Unbinder {
  protected T target;

  private View viewConfirm;

  private View viewBack;

  public ConfirmMoveActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.rlGoods = finder.findRequiredViewAsType(source, R.id.rl_goods, "field 'rlGoods'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    viewConfirm = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Here onViewClicked takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means this binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlGoods = null;
    target.btnConfirm = null;

    // Listeners are removed before the stored views are dropped, so later taps no longer reach the
    // activity.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
