/*
 * Connects ExchangeStockBottomDialog to its layout: the constructor looks up each required view in
 * source through the Finder, stores it in the matching target field and, for five views, installs
 * a debouncing click listener that forwards to target.onViewClicked. unbind reverses this by
 * nulling the target's view fields, removing those listeners and dropping the target, so it may
 * run only once per instance.
 */
package com.welsarel.zhejiangjiuyu.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.widget.MaxHeightRecyclerView;

public class ExchangeStockBottomDialogUnbinder<T extends ExchangeStockBottomDialog> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so unbind can detach their listeners; two of them have no
   * field on the target.
   */
  private View clearView;

  private View shoppingCarView;

  private View confirmView;

  private View outView;

  private View goodsContentView;

  public ExchangeStockBottomDialogUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id makes the Finder throw, and the quoted text names the
    // field or method in that error.
    target.llShopList = finder.findRequiredViewAsType(source, R.id.ll_shop_list, "field 'llShopList'", LinearLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_car_clear, "field 'tvCarClear' and method 'onViewClicked'");
    target.tvCarClear = finder.castView(view, R.id.tv_car_clear, "field 'tvCarClear'", TextView.class);
    clearView = view;
    // Every listener calls the same onViewClicked, which has to tell the views apart by the view
    // passed in; DebouncingOnClickListener drops clicks that follow too closely on one another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCarGoods = finder.findRequiredViewAsType(source, R.id.rl_car_goods, "field 'rlCarGoods'", MaxHeightRecyclerView.class);
    view = finder.findRequiredView(source, R.id.iv_shopping_car, "field 'ivShoppingCar' and method 'onViewClicked'");
    target.ivShoppingCar = finder.castView(view, R.id.iv_shopping_car, "field 'ivShoppingCar'", ImageView.class);
    shoppingCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalPrice = finder.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvAvailableBalance = finder.findRequiredViewAsType(source, R.id.tv_available_balance, "field 'tvAvailableBalance'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llShowCar = finder.findRequiredViewAsType(source, R.id.ll_show_car, "field 'llShowCar'", LinearLayout.class);
    // view_out and ll_goods_content are bound only for their click handling, so they set no target
    // field.
    view = finder.findRequiredView(source, R.id.view_out, "method 'onViewClicked'");
    outView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_goods_content, "method 'onViewClicked'");
    goodsContentView = view;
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
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llShopList = null;
    target.tvCarClear = null;
    target.rlCarGoods = null;
    target.ivShoppingCar = null;
    target.tvTotalPrice = null;
    target.tvAvailableBalance = null;
    target.btnConfirm = null;
    target.llShowCar = null;

    // Clearing the listeners drops the views' references to the anonymous listeners, which hold
    // the target.
    clearView.setOnClickListener(null);
    clearView = null;
    shoppingCarView.setOnClickListener(null);
    shoppingCarView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    outView.setOnClickListener(null);
    outView = null;
    goodsContentView.setOnClickListener(null);
    goodsContentView = null;

    this.target = null;
  }
}
