/*
 * Binds the screen for entering a delivery code by hand. The code EditText goes to the activity's
 * field, and three controls (switch to scanning, confirm and back) each get a debounced click
 * listener that calls the same onViewClick with the clicked view. unbind nulls the field, detaches
 * all three listeners and clears the target; calling it twice throws.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class InputDeliverGoodsCodeActivityBinding<T extends InputDeliverGoodsCodeActivity> implements Unbinder {
  protected T target;

  private View scanCodeChangeView;

  private View confirmView;

  private View backView;

  public InputDeliverGoodsCodeActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The lookup is required, so a layout without et_code fails during binding instead of leaving
    // the field null.
    target.mEtCode = finder.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.ll_change_scan_code, "method 'onViewClick'");
    scanCodeChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // A single handler serves all three controls, so the activity must branch on the passed
        // view, for example by its id.
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onViewClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null)  {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mEtCode = null;

    // Each view removes its own listener, in the same order the listeners were added.
    scanCodeChangeView.setOnClickListener(null);
    scanCodeChangeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
