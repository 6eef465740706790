/*
 * Binds the withdrawal success screen. The account hint and price labels go to the activity's
 * fields, and both the complete label and the finish button call toHome. The two clickable views
 * are kept so unbind can detach their listeners. unbind then clears target, so a later call
 * throws.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class WithDrawDepositSuccessUnbinder<T extends WithDrawDepositSuccessActivity> implements Unbinder {
  protected T target;

  private View completeView;

  private View finishView;

  public WithDrawDepositSuccessUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mAccountHint = finder.findRequiredViewAsType(source, R.id.account_hint, "field 'mAccountHint'", TextView.class);
    target.mPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'mPrice'", TextView.class);
    View view;
    // tv_complete and btn_finish map to the same method, so either one leaves the screen the same
    // way.
    view = finder.findRequiredView(source, R.id.tv_complete, "method 'toHome'");
    completeView = view;
    // Debounced, so a quick double tap does not call toHome twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toHome();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_finish, "method 'toHome'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toHome();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a repeated unbind from running on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAccountHint = null;
    target.mPrice = null;

    // Removing both listeners releases the captured target before the field itself is cleared.
    completeView.setOnClickListener(null);
    completeView = null;
    finishView.setOnClickListener(null);
    finishView = null;

    this.target = null;
  }
}
