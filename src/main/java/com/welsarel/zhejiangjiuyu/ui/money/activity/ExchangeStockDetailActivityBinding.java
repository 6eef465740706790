/*
 * Binds the exchange-stock detail screen. The constructor resolves each required view by id into
 * the activity's fields and attaches debounced click listeners: btn_confirm calls
 * postExchangeOrder and iv_back calls back. Only the two views with listeners are kept in the
 * binding, since unbind() must detach those listeners after clearing the activity's fields; the
 * rest only need their fields nulled. unbind() may run once, and a repeat call throws.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class ExchangeStockDetailActivityBinding<T extends ExchangeStockDetailActivity> implements Unbinder {
  protected T activity;

  private View confirmView;

  private View backView;

  public ExchangeStockDetailActivityBinding(final T activity, Finder finder, Object source) {
    this.activity = activity;

    activity.rlGoods = finder.findRequiredViewAsType(source, R.id.rl_goods, "field 'rlGoods'", RecyclerView.class);
    // The same view object backs btnConfirm and the click listener, so it is looked up once and
    // cast; castView throws if btn_confirm is not a Button.
    View view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'postExchangeOrder'");
    activity.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    confirmView = view;
    // The debouncing listener drops a tap that lands right after another, which keeps a quick
    // double tap from calling postExchangeOrder twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.postExchangeOrder();
      }
    });
    activity.mTotalPrice = finder.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTotalPrice'", TextView.class);
    activity.mShowTotalPrice = finder.findRequiredViewAsType(source, R.id.tv_show_total_price, "field 'mShowTotalPrice'", TextView.class);
    activity.mAvailableBalance = finder.findRequiredViewAsType(source, R.id.tv_available_balance, "field 'mAvailableBalance'", TextView.class);
    activity.mShowAvailableBalance = finder.findRequiredViewAsType(source, R.id.tv_show_available_balance, "field 'mShowAvailableBalance'", TextView.class);
    activity.mFloatTotalPriceArea = finder.findRequiredViewAsType(source, R.id.ll_float_total_price_area, "field 'mFloatTotalPriceArea'", LinearLayout.class);
    activity.mFloatBottomArea = finder.findRequiredViewAsType(source, R.id.ll_float_bottom_area, "field 'mFloatBottomArea'", LinearLayout.class);
    activity.mNestedScrollView = finder.findRequiredViewAsType(source, R.id.scrollview, "field 'mNestedScrollView'", NestedScrollView.class);
    activity.mAllView = finder.findRequiredViewAsType(source, R.id.ll_exchange_stock_detail_all, "field 'mAllView'", LinearLayout.class);
    // iv_back has no activity field, so backView is the only reference unbind() can use to detach
    // its listener.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.back();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.activity;
    // Clearing the activity reference is the last step, so this check makes a second unbind() fail
    // fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rlGoods = null;
    target.btnConfirm = null;
    target.mTotalPrice = null;
    target.mShowTotalPrice = null;
    target.mAvailableBalance = null;
    target.mShowAvailableBalance = null;
    target.mFloatTotalPriceArea = null;
    target.mFloatBottomArea = null;
    target.mNestedScrollView = null;
    target.mAllView = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.activity = null;
  }
}
