/*
 * Connects the deposit fragment to its layout. The constructor looks up each required view by id,
 * stores it in the matching fragment field, and attaches debounced click listeners: the two filter
 * areas go to typeChangeHandle and the reload button goes to netReload. unbind undoes this by
 * nulling the fields and removing the listeners, and it can only run once per instance.
 */
package com.welsarel.zhejiangjiuyu.ui.money.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;

public class FinanceAccountDepositFragmentUnbinder<T extends FinanceAccountDepositFragment> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  private View viewOrderType;

  private View viewDealType;

  private View viewReload;

  public FinanceAccountDepositFragmentUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    // One local is reused for each view that needs both a field and a click listener.
    View view;
    target.mRlCommon = finder.findRequiredViewAsType(source, R.id.rl_common, "field 'mRlCommon'", RecyclerView.class);
    target.mEasyRl = finder.findRequiredViewAsType(source, R.id.easy_rl, "field 'mEasyRl'", EasyRefreshLayout.class);
    target.mNoNetWorkArea = finder.findRequiredViewAsType(source, R.id.ll_no_network, "field 'mNoNetWorkArea'", LinearLayout.class);
    target.llSelectType = finder.findRequiredViewAsType(source, R.id.ll_select_type, "field 'llSelectType'", LinearLayout.class);
    // A required lookup fails straight away if the id is absent from the layout; the message names
    // both the field and the method that depend on it.
    view = finder.findRequiredView(source, R.id.ll_order_type, "field 'llOrderType' and method 'typeChangeHandle'");
    target.llOrderType = finder.castView(view, R.id.ll_order_type, "field 'llOrderType'", LinearLayout.class);
    viewOrderType = view;
    // DebouncingOnClickListener drops a tap that follows too closely on the previous one, so a
    // double tap cannot open and close a popup at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.typeChangeHandle(v);
      }
    });
    target.tvOrderType = finder.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_deal_type, "field 'llDealType' and method 'typeChangeHandle'");
    target.llDealType = finder.castView(view, R.id.ll_deal_type, "field 'llDealType'", LinearLayout.class);
    viewDealType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.typeChangeHandle(v);
      }
    });
    target.tvDealType = finder.findRequiredViewAsType(source, R.id.tv_deal_type, "field 'tvDealType'", TextView.class);
    // The reload button has no field in the fragment, only a click binding, so it is kept only in
    // viewReload.
    view = finder.findRequiredView(source, R.id.btn_reload, "method 'netReload'");
    viewReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.netReload();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of failing later on the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlCommon = null;
    target.mEasyRl = null;
    target.mNoNetWorkArea = null;
    target.llSelectType = null;
    target.llOrderType = null;
    target.tvOrderType = null;
    target.llDealType = null;
    target.tvDealType = null;

    // Removing each listener drops the listener's reference to the fragment, which the views would
    // otherwise keep.
    viewOrderType.setOnClickListener(null);
    viewOrderType = null;
    viewDealType.setOnClickListener(null);
    viewDealType = null;
    viewReload.setOnClickListener(null);
    viewReload = null;

    this.target = null;
  }
}
