/*
 * Binds the part-goods delivery screen: the activity's list field gets its RecyclerView, and the
 * back icon is given a debounced click listener that calls the activity's back method. unbind
 * nulls the list field, detaches the listener and clears the target; a second call throws.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class DeliverPartGoodsActivityBinding<T extends DeliverPartGoodsActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the click listener from the same view it was set on.
   */
  private View backView;

  public DeliverPartGoodsActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.rvDeliverGoods = finder.findRequiredViewAsType(source, R.id.rv_deliver_goods, "field 'rvDeliverGoods'", RecyclerView.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    // The clicked view is not passed on, because back takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null)  {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.rvDeliverGoods = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
