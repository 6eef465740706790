/*
 * Binds a ChooseMoveGoodsActivity to its layout. The constructor fills ten view fields on the
 * activity: the content area, goods list, confirm button, keyword box, cancel text, cart icon, two
 * goods texts, bottom area and search row. It also attaches a confirm click, keyword editor and
 * text listeners, and a back click that all call activity methods. The three views with listeners
 * are kept here so unbind can remove those listeners. unbind must run once: it nulls the fields,
 * detaches the listeners and clears the target.
 */
package com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity;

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
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.widget.ClearEditText;

public class ChooseMoveGoodsActivityBinding<T extends ChooseMoveGoodsActivity> implements Unbinder {
  protected T target;

  private View viewConfirm;

  private View viewKeyword;

  private TextWatcher keywordTextWatcher;

  private View viewBack;

  public ChooseMoveGoodsActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.rlContent = finder.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.rlGoods = finder.findRequiredViewAsType(source, R.id.rl_goods, "field 'rlGoods'", RecyclerView.class);
    // btn_confirm is both a field and a click source, so it is looked up once and then cast; the
    // lookup fails if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    viewConfirm = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed along so onViewClicked can tell which view fired.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_keyword, "field 'etKeyword', method 'searchByKeyword', and method 'afterTextChanged'");
    target.etKeyword = finder.castView(view, R.id.et_keyword, "field 'etKeyword'", ClearEditText.class);
    viewKeyword = view;
    ((TextView) view).setOnEditorActionListener(
      new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
          // The boolean from searchByKeyword tells the TextView whether the editor action was
          // consumed.
          return target.searchByKeyword(p0, p1, p2);
        }
      });
    // Kept in a field so unbind can remove this exact watcher instance.
    keywordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The activity's afterTextChanged is called from onTextChanged for every change; the
        // watcher's own afterTextChanged and beforeTextChanged do nothing.
        target.afterTextChanged(finder.castParam(s, "onTextChanged", 0, "afterTextChanged", 0));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(keywordTextWatcher);
    target.mSerchCancel = finder.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mSerchCancel'", TextView.class);
    target.ivShoppingCar = finder.findRequiredViewAsType(source, R.id.iv_shopping_car, "field 'ivShoppingCar'", ImageView.class);
    target.tvGoodsText = finder.findRequiredViewAsType(source, R.id.tv_goods_text, "field 'tvGoodsText'", TextView.class);
    target.tvGoodsSum = finder.findRequiredViewAsType(source, R.id.tv_goods_sum, "field 'tvGoodsSum'", TextView.class);
    target.llBottomArea = finder.findRequiredViewAsType(source, R.id.ll_bottom_area, "field 'llBottomArea'", LinearLayout.class);
    target.llSearch = finder.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; the second call throws rather than touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlContent = null;
    target.rlGoods = null;
    target.btnConfirm = null;
    target.etKeyword = null;
    target.mSerchCancel = null;
    target.ivShoppingCar = null;
    target.tvGoodsText = null;
    target.tvGoodsSum = null;
    target.llBottomArea = null;
    target.llSearch = null;

    // Listeners are removed before each stored view reference is dropped, so the views stop
    // calling into the released activity.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    ((TextView) viewKeyword).setOnEditorActionListener(null);
    ((TextView) viewKeyword).removeTextChangedListener(keywordTextWatcher);
    keywordTextWatcher = null;
    viewKeyword = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    // Cleared last; this null is the marker that the check at the top of unbind looks for.
    this.target = null;
  }
}
