/*
 * Wires the exchange-stock screen's layout to its activity. The constructor looks up each required
 * view by id and stores it in the activity's fields. It also attaches click, editor-action and
 * text-change listeners that call back into the activity. The binding keeps its own references to
 * every view that got a listener, plus the text watcher, because unbind() needs them to detach
 * those listeners. Build it once after the layout is set and call unbind() once; a second call
 * throws.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.widget.ClearEditText;

public class ExchangeStockActivityBinding<T extends ExchangeStockActivity> implements Unbinder {
  protected T activity;

  private View confirmView;

  private View keywordView;

  /**
   * Kept so unbind() can remove this exact watcher instance; removeTextChangedListener matches by
   * reference, so a new watcher would not detach the old one.
   */
  private TextWatcher keywordWatcher;

  private View backView;

  public ExchangeStockActivityBinding(final T activity, Finder finder, Object source) {
    this.activity = activity;

    activity.rlGoods = finder.findRequiredViewAsType(source, R.id.rl_goods, "field 'rlGoods'", RecyclerView.class);
    // One view serves as both the btnConfirm field and the click source; findRequiredView throws
    // if btn_confirm is absent, and castView throws if it is not a Button.
    View view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    activity.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    confirmView = view;
    // Debounced, so a quick double tap does not call onViewClicked twice; the clicked view is
    // passed through so the activity can tell which view fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_keyword, "field 'etKeyword', method 'searchByKeyword', and method 'afterTextChanged'");
    activity.etKeyword = finder.castView(view, R.id.et_keyword, "field 'etKeyword'", ClearEditText.class);
    keywordView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return activity.searchByKeyword(p0, p1, p2);
      }
    });
    keywordWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The activity's afterTextChanged runs from onTextChanged, that is on each edit, and gets
        // the new text cast by castParam to the parameter type the activity declares; the other
        // two callbacks do nothing.
        activity.afterTextChanged(finder.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(keywordWatcher);
    activity.mSearchCancel = finder.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mSearchCancel'", TextView.class);
    activity.mAllArea = finder.findRequiredViewAsType(source, R.id.rl_exchange_stock_all, "field 'mAllArea'", RelativeLayout.class);
    activity.ivShoppingCar = finder.findRequiredViewAsType(source, R.id.iv_shopping_car, "field 'ivShoppingCar'", ImageView.class);
    activity.mTotalPrice = finder.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTotalPrice'", TextView.class);
    activity.mAvailableBalance = finder.findRequiredViewAsType(source, R.id.tv_available_balance, "field 'mAvailableBalance'", TextView.class);
    activity.llBottomArea = finder.findRequiredViewAsType(source, R.id.ll_show_car, "field 'llBottomArea'", LinearLayout.class);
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
    // activity is nulled as the last step of this method, so a second unbind() lands here and
    // throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rlGoods = null;
    target.btnConfirm = null;
    target.etKeyword = null;
    target.mSearchCancel = null;
    target.mAllArea = null;
    target.ivShoppingCar = null;
    target.mTotalPrice = null;
    target.mAvailableBalance = null;
    target.llBottomArea = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    ((TextView) keywordView).setOnEditorActionListener(null);
    ((TextView) keywordView).removeTextChangedListener(keywordWatcher);
    keywordWatcher = null;
    keywordView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.activity = null;
  }
}
