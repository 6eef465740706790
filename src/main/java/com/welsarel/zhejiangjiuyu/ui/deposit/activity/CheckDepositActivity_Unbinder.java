/*
 * Connects CheckDepositActivity's three view fields to views found by id, and later clears them.
 * The constructor looks up each required view through the given Finder and source, cast to Toolbar
 * or TextView. unbind nulls the fields and the stored target, so a second unbind call throws
 * IllegalStateException.
 */
package com.welsarel.zhejiangjiuyu.ui.deposit.activity;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class CheckDepositActivity_Unbinder<T extends CheckDepositActivity> implements Unbinder {
  protected T target;

  public CheckDepositActivity_Unbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.toolBar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvUsedDepositMoney = finder.findRequiredViewAsType(source, R.id.tv_used_deposit_money, "field 'tvUsedDepositMoney'", TextView.class);
    target.tvDepositExplain = finder.findRequiredViewAsType(source, R.id.tv_deposit_explain, "field 'tvDepositExplain'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBar = null;
    target.tvUsedDepositMoney = null;
    target.tvDepositExplain = null;

    this.target = null;
  }
}
