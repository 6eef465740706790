/*
 * Binds a MoveGoodsBottomDialog to its layout. The constructor finds each required view in source
 * through the Finder, stores it in the target's matching field, and hooks five clickable views to
 * the target's onViewClicked. unbind() undoes this by nulling the target fields, removing the
 * click listeners and dropping the target, and it may be called only once. The target's view
 * fields are set only after the constructor has run.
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

public class MoveGoodsBottomDialogBinder<T extends MoveGoodsBottomDialog> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is also held here so unbind() can remove its listener once the target's
   * fields are cleared.
   */
  private View tvCarClearView;

  private View ivShoppingCarView;

  private View btnConfirmView;

  private View llGoodsContentView;

  private View viewOutView;

  public MoveGoodsBottomDialogBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.llShopList = finder.findRequiredViewAsType(source, R.id.ll_shop_list, "field 'llShopList'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.tv_car_clear, "field 'tvCarClear' and method 'onViewClicked'");
    // castView checks the already-found view against TextView, so one lookup serves both the field
    // and the listener.
    target.tvCarClear = finder.castView(view, R.id.tv_car_clear, "field 'tvCarClear'", TextView.class);
    tvCarClearView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables, so a quick
    // double tap gives one onViewClicked; all five views call that same method with the clicked
    // view as argument.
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
    view = finder.findRequiredView(source, R.id.ll_goods_content, "field 'llGoodsContent' and method 'onViewClicked'");
    target.llGoodsContent = finder.castView(view, R.id.ll_goods_content, "field 'llGoodsContent'", LinearLayout.class);
    llGoodsContentView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_out, "field 'viewOut' and method 'onViewClicked'");
    // viewOut is kept as a plain View, so no cast is needed.
    target.viewOut = view;
    viewOutView = view;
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
    // A second call finds target null and throws, so each binder unbinds once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llShopList = null;
    target.tvCarClear = null;
    target.rlCarGoods = null;
    target.ivShoppingCar = null;
    target.tvGoodsText = null;
    target.tvGoodsSum = null;
    target.btnConfirm = null;
    target.llBottomArea = null;
    target.llGoodsContent = null;
    target.viewOut = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the target.
    tvCarClearView.setOnClickListener(null);
    tvCarClearView = null;
    ivShoppingCarView.setOnClickListener(null);
    ivShoppingCarView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    llGoodsContentView.setOnClickListener(null);
    llGoodsContentView = null;
    viewOutView.setOnClickListener(null);
    viewOutView = null;

    this.target = null;
  }
}
