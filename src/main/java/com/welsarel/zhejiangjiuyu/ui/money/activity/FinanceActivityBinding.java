/*
 * Binds the finance home screen. The constructor finds every required view by id and stores the
 * balances, area rows, pager and tab layout in the activity's fields. It attaches six debounced
 * click listeners that route taps on the transfer, recharge, withdraw and exchange rows, the back
 * icon and the detail text to their activity handlers. The binding also holds each view that has a
 * listener, because unbind() detaches those listeners after clearing the fields and then nulls the
 * activity, making unbind() a one-time call. A missing id or wrong view type makes construction
 * throw.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.widget.MaterialTabLayout;

public class FinanceActivityBinding<T extends FinanceActivity> implements Unbinder {
  protected T activity;

  /**
   * These six references exist for unbind(); the back and detail views have no activity field, so
   * these are their only handles.
   */
  private View transferAreaView;

  private View rechargeAreaView;

  private View withdrawAreaView;

  private View exchangeAreaView;

  private View backView;

  private View detailView;

  public FinanceActivityBinding(final T activity, Finder finder, Object source) {
    this.activity = activity;

    activity.tvAccountMoney = finder.findRequiredViewAsType(source, R.id.tv_account_money, "field 'tvAccountMoney'", TextView.class);
    // Looked up once and used twice: castView stores it as mTransferArea and the same object gets
    // the listener; the description string names both uses for the exception message if the id is
    // missing.
    View view = finder.findRequiredView(source, R.id.ll_transfer_area, "field 'mTransferArea' and method 'transferHandle'");
    activity.mTransferArea = finder.castView(view, R.id.ll_transfer_area, "field 'mTransferArea'", LinearLayout.class);
    transferAreaView = view;
    // Debounced, so a tap landing right after another is ignored instead of calling transferHandle
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.transferHandle();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_recharge_area, "field 'mRechargeArea' and method 'rechargeHandle'");
    activity.mRechargeArea = finder.castView(view, R.id.ll_recharge_area, "field 'mRechargeArea'", LinearLayout.class);
    rechargeAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.rechargeHandle();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_withdraw_area, "field 'mWithdrawArea' and method 'withdrawHandle'");
    activity.mWithdrawArea = finder.castView(view, R.id.ll_withdraw_area, "field 'mWithdrawArea'", LinearLayout.class);
    withdrawAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.withdrawHandle();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_exchange_area, "field 'mExchangeArea' and method 'exchangeHandle'");
    activity.mExchangeArea = finder.castView(view, R.id.ll_exchange_area, "field 'mExchangeArea'", LinearLayout.class);
    exchangeAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.exchangeHandle();
      }
    });
    // Display-only views: they get fields but no listeners, so unbind() just nulls them.
    activity.mCanTakeMoney = finder.findRequiredViewAsType(source, R.id.tv_can_take_money, "field 'mCanTakeMoney'", TextView.class);
    activity.llCash = finder.findRequiredViewAsType(source, R.id.ll_cash, "field 'llCash'", LinearLayout.class);
    activity.llAccountDeposit = finder.findRequiredViewAsType(source, R.id.ll_account_deposit, "field 'llAccountDeposit'", LinearLayout.class);
    activity.llCashContent = finder.findRequiredViewAsType(source, R.id.ll_cash_content, "field 'llCashContent'", LinearLayout.class);
    activity.vpViewPager = finder.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'vpViewPager'", ViewPager.class);
    // tl_tab_layout must be the project's MaterialTabLayout, not a plain TabLayout, or castView
    // throws.
    activity.tlTabLayout = finder.findRequiredViewAsType(source, R.id.tl_tab_layout, "field 'tlTabLayout'", MaterialTabLayout.class);
    activity.tvCashMoney = finder.findRequiredViewAsType(source, R.id.tv_cash_money, "field 'tvCashMoney'", TextView.class);
    // The back icon only triggers a method, so no activity field is assigned, and backView keeps
    // the view for unbind().
    view = finder.findRequiredView(source, R.id.iv_back, "method 'backHancle'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.backHancle();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_detail, "method 'detailHandle'");
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.detailHandle();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.activity;
    // A second unbind() call hits this check, since activity is nulled last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvAccountMoney = null;
    target.mTransferArea = null;
    target.mRechargeArea = null;
    target.mWithdrawArea = null;
    target.mExchangeArea = null;
    target.mCanTakeMoney = null;
    target.llCash = null;
    target.llAccountDeposit = null;
    target.llCashContent = null;
    target.vpViewPager = null;
    target.tlTabLayout = null;
    target.tvCashMoney = null;

    // Detaching listeners drops each view's reference to its anonymous listener, which itself
    // holds the activity.
    transferAreaView.setOnClickListener(null);
    transferAreaView = null;
    rechargeAreaView.setOnClickListener(null);
    rechargeAreaView = null;
    withdrawAreaView.setOnClickListener(null);
    withdrawAreaView = null;
    exchangeAreaView.setOnClickListener(null);
    exchangeAreaView = null;
    backView.setOnClickListener(null);
    backView = null;
    detailView.setOnClickListener(null);
    detailView = null;

    this.activity = null;
  }
}
