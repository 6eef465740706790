/*
 * Binds the change-payment-goods form: the amount field, balance label, deposit-all label, top-up
 * button, record link and back icon. Edits in the amount field are forwarded to afterTextChanged.
 * Clicks on the deposit-all, top-up and record views go to onViewClicked, and the back icon calls
 * back(). Each view with a listener is kept, along with the watcher, so unbind can detach what the
 * constructor attached. unbind then nulls target, so a second call throws.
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

public class ChangePaymentGoodsUnbinder<T extends ChangePaymentGoodsActivity> implements Unbinder {
  protected T target;

  private View etMoneyView;

  /**
   * Held so that the same watcher instance can be passed to removeTextChangedListener; a new
   * instance would not match, and the old one would stay attached.
   */
  private TextWatcher textWatcher;

  private View depositAllView;

  private View topUpView;

  private View recordView;

  private View backView;

  public ChangePaymentGoodsUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // et_keyword backs etMoney. It is looked up once, cast to ClearEditText for the field, and
    // also given the watcher.
    view = finder.findRequiredView(source, R.id.et_keyword, "field 'etMoney' and method 'afterTextChanged'");
    target.etMoney = finder.castView(view, R.id.et_keyword, "field 'etMoney'", ClearEditText.class);
    etMoneyView = view;
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The activity's afterTextChanged is fed from onTextChanged, so it runs on each edit with
        // the full new text; typing 5 after 12 passes 125. castParam casts argument 0, the
        // CharSequence, to the type of the activity method's parameter 0.
        target.afterTextChanged(finder.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0));
      }

      // Left empty, because only onTextChanged is forwarded.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(textWatcher);
    target.tvBalance = finder.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // The view serves as both the tvDepositAll field and a click source for onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_deposit_all, "field 'tvDepositAll' and method 'onViewClicked'");
    target.tvDepositAll = finder.castView(view, R.id.tv_deposit_all, "field 'tvDepositAll'", TextView.class);
    depositAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_top_up, "field 'btnTopUp' and method 'onViewClicked'");
    target.btnTopUp = finder.castView(view, R.id.btn_top_up, "field 'btnTopUp'", Button.class);
    topUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_change_goods_money_record, "field 'tvChangeGoodsMoneyRecord' and method 'onViewClicked'");
    target.tvChangeGoodsMoneyRecord = finder.castView(view, R.id.tv_change_goods_money_record, "field 'tvChangeGoodsMoneyRecord'", TextView.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The back icon gets no activity field, only a debounced call to back().
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etMoney = null;
    target.tvBalance = null;
    target.tvDepositAll = null;
    target.btnTopUp = null;
    target.tvChangeGoodsMoneyRecord = null;

    ((TextView) etMoneyView).removeTextChangedListener(textWatcher);
    // Nulled only after the removal above, which needs the same reference.
    textWatcher = null;
    etMoneyView = null;
    depositAllView.setOnClickListener(null);
    depositAllView = null;
    topUpView.setOnClickListener(null);
    topUpView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
