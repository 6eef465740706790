/*
 * Connects GoodsListPriceActivity to its layout. The constructor looks up each required view and
 * stores it in the matching activity field, then routes the keyword field's editor actions and
 * text changes to searchByKeyword and afterTextChanged. unbind undoes all of this and may run only
 * once, because it clears target and then refuses a second call.
 */
package com.welsarel.zhejiangjiuyu.ui.goods.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.widget.ClearEditText;

public class GoodsListPriceActivityUnbinder<T extends GoodsListPriceActivity> implements Unbinder {
  protected T target;

  private View keywordView;

  private TextWatcher keywordTextWatcher;

  public GoodsListPriceActivityUnbinder(final T target, final Finder finder, Object source) {
    this.target = target;

    // These are required lookups: a view that is missing or of the wrong type makes the finder
    // fail, naming the field in its message.
    target.toolBar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.rvGoodsList = finder.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rvGoodsList'", RecyclerView.class);
    target.llEmpty = finder.findRequiredViewAsType(source, R.id.id_empty_view, "field 'llEmpty'", LinearLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.et_keyword, "field 'etKeyword', method 'searchByKeyword', and method 'afterTextChanged'");
    target.etKeyword = finder.castView(view, R.id.et_keyword, "field 'etKeyword'", ClearEditText.class);
    // The raw view is kept so unbind can remove the listeners attached below.
    keywordView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return target.searchByKeyword(v, actionId, event);
      }
    });
    keywordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Forwarded from onTextChanged, not afterTextChanged; the CharSequence is cast to Editable
        // through the finder.
        target.afterTextChanged((Editable) finder.castParam(s, "onTextChanged", 0, "afterTextChanged", 0));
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
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBar = null;
    target.rvGoodsList = null;
    target.llEmpty = null;
    target.etKeyword = null;
    target.mSerchCancel = null;

    ((TextView) keywordView).setOnEditorActionListener(null);
    ((TextView) keywordView).removeTextChangedListener(keywordTextWatcher);
    keywordTextWatcher = null;
    keywordView = null;

    // Clearing target last is what marks this binder as spent.
    this.target = null;
  }
}
