/*
 * Binds an OrderBuyCarDialog to its layout. Each required view is found in source through the
 * Finder and stored in the target's field, and five views forward their clicks to
 * target.onViewClicked. Unlike the other clickable views, rl_order_buy_car_all and
 * ll_goods_content are looked up only for their click handlers and get no target field. unbind()
 * clears the eight target fields and the five listeners, and throws if it is called again.
 */
package com.welsarel.zhejiangjiuyu.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.widget.MaxHeightRecyclerView;

public class OrderBuyCarDialogBinder<T extends OrderBuyCarDialog> implements Unbinder {
  protected T target;

  /**
   * Clickable views are held here so unbind() can detach their listeners.
   */
  private View tvCarClearView;

  private View ivShoppingCarView;

  private View btnConfirmView;

  private View rlOrderBuyCarAllView;

  private View llGoodsContentView;

  public OrderBuyCarDialogBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has another type; the quoted text names the field
    // in that error.
    target.llShopList = finder.findRequiredViewAsType(source, R.id.ll_shop_list, "field 'llShopList'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.tv_car_clear, "field 'tvCarClear' and method 'onViewClicked'");
    // castView checks the found view's type, so one lookup feeds both the field and the click
    // listener.
    target.tvCarClear = finder.castView(view, R.id.tv_car_clear, "field 'tvCarClear'", TextView.class);
    tvCarClearView = view;
    // DebouncingOnClickListener drops rapid repeat clicks; every bound view calls the same
    // onViewClicked with itself as argument.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCarGoods = finder.findRequiredViewAsType(source, R.id.rl_car_goods, "field 'rlCarGoods'", MaxHeightRecyclerView.class);
    view = finder.findRequiredView(source, R.id.iv_shopping_car, "field 'ivShoppingCar' and method 'onViewClicked'");
    target.ivShoppingCar = finder.castView(view, R.id.iv_shopping_car, "field 'ivShoppingCar'", ImageView.class);
    ivShoppingCarView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsText = finder.findRequiredViewAsType(source, R.id.tv_goods_text, "field 'tvGoodsText'", TextView.class);
    target.tvGoodsSum = finder.findRequiredViewAsType(source, R.id.tv_goods_sum, "field 'tvGoodsSum'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomArea = finder.findRequiredViewAsType(source, R.id.ll_bottom_area, "field 'llBottomArea'", LinearLayout.class);
    // This view is bound only for clicks, so the description names the method alone and no field
    // on the target is set.
    view = finder.findRequiredView(source, R.id.rl_order_buy_car_all, "method 'onViewClicked'");
    rlOrderBuyCarAllView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_goods_content, "method 'onViewClicked'");
    llGoodsContentView = view;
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
    // A cleared binder throws on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llShopList = null;
    target.tvCarClear = null;
    target.rlCarGoods = null;
    target.ivShoppingCar = null;
    target.tvGoodsText = null;
    target.tvGoodsSum = null;
    target.btnConfirm = null;
    target.llBottomArea = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the target.
    tvCarClearView.setOnClickListener(null);
    tvCarClearView = null;
    ivShoppingCarView.setOnClickListener(null);
    ivShoppingCarView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    rlOrderBuyCarAllView.setOnClickListener(null);
    rlOrderBuyCarAllView = null;
    llGoodsContentView.setOnClickListener(null);
    llGoodsContentView = null;

    this.target = null;
  }
}
