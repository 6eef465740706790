/*
 * Binds the withdrawal screen's account, amount, balance and action views from a source into a
 * WithDrawDepositActivity and connects their callbacks. The account text, the withdraw-all text
 * and the button all route to target.onViewClicked with the clicked view. The amount field's
 * watcher forwards edits to target.afterTextChanged, and the back image calls target.back. Each
 * view with a listener is also kept in a private field so unbind can detach it after the target's
 * fields are cleared. unbind then sets the target to null, so calling it twice throws.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.widget.ClearEditText;

public class WithDrawDepositActivityBinding<T extends WithDrawDepositActivity> implements Unbinder {
  protected T target;

  private View tvAccountView;

  private View etKeywordView;

  private TextWatcher etKeywordWatcher;

  private View tvDepositAllView;

  private View btnTopUpView;

  /**
   * The back image has no target field, so this is the only reference through which unbind removes
   * its listener.
   */
  private View ivBackView;

  public WithDrawDepositActivityBinding(final T target, final Finder finder, Object source) {
    this.target = target;

    View view;
    // Each findRequiredView and castView pair checks that the view is present and of the declared
    // type, and reports the field name on failure.
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount' and method 'onViewClicked'");
    target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'", TextView.class);
    tvAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_keyword, "field 'etMoney' and method 'afterTextChanged'");
    target.etMoney = finder.castView(view, R.id.et_keyword, "field 'etMoney'", ClearEditText.class);
    etKeywordView = view;
    // Text changes are forwarded to the target's afterTextChanged handler from onTextChanged.
    etKeywordWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterTextChanged(finder.<Editable>castParam(p0, "onTextChanged", 0, "afterTextChanged", 0));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etKeywordWatcher);
    // Balance is display only, so it is assigned but gets no listener and therefore no private
    // copy.
    target.tvBalance = finder.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_deposit_all, "field 'tvDepositAll' and method 'onViewClicked'");
    target.tvDepositAll = finder.castView(view, R.id.tv_deposit_all, "field 'tvDepositAll'", TextView.class);
    tvDepositAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_top_up, "field 'btnTopUp' and method 'onViewClicked'");
    target.btnTopUp = finder.castView(view, R.id.btn_top_up, "field 'btnTopUp'", Button.class);
    btnTopUpView = view;
    // Three separate listener instances call one handler, and the argument carries which view was
    // tapped so onViewClicked can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAccount = null;
    target.etMoney = null;
    target.tvBalance = null;
    target.tvDepositAll = null;
    target.btnTopUp = null;

    tvAccountView.setOnClickListener(null);
    tvAccountView = null;
    ((TextView) etKeywordView).removeTextChangedListener(etKeywordWatcher);
    etKeywordWatcher = null;
    etKeywordView = null;
    tvDepositAllView.setOnClickListener(null);
    tvDepositAllView = null;
    btnTopUpView.setOnClickListener(null);
    btnTopUpView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
