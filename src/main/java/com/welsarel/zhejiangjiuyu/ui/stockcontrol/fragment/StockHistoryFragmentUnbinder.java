/*
 * Connects StockHistoryFragment to its views. The constructor looks up the four required views,
 * stores them in the fragment's fields, and attaches editor-action, text-change and click
 * listeners that forward to searchByKeyword, afterTextChanged and netReload. It keeps the keyword
 * view, its watcher and the reload view so unbind can detach those same listeners and null the
 * fields. One instance can be unbound once; a second unbind throws.
 */
package com.welsarel.zhejiangjiuyu.ui.stockcontrol.fragment;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.widget.ClearEditText;

public class StockHistoryFragmentUnbinder<T extends StockHistoryFragment> implements Unbinder {
  protected T target;

  private View keywordView;

  private TextWatcher keywordTextWatcher;

  private View reloadView;

  public StockHistoryFragmentUnbinder(final T target, final Finder finder, Object source) {
    this.target = target;

    View view;
    target.mRlCommon = finder.findRequiredViewAsType(source, R.id.rl_common, "field 'mRlCommon'", RecyclerView.class);
    target.mEasyRl = finder.findRequiredViewAsType(source, R.id.easy_rl, "field 'mEasyRl'", EasyRefreshLayout.class);
    // The keyword view is looked up once and used for the field and for both of its listeners.
    view = finder.findRequiredView(source, R.id.et_keyword, "field 'etKeyword', method 'searchByKeyword', and method 'afterTextChanged'");
    target.etKeyword = finder.castView(view, R.id.et_keyword, "field 'etKeyword'", ClearEditText.class);
    keywordView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.searchByKeyword(p0, p1, p2);
      }
    });
    keywordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The fragment's afterTextChanged is called from onTextChanged, so it runs during each
        // change; the other two callbacks do nothing.
        target.afterTextChanged((Editable) finder.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0));
      }
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(keywordTextWatcher);
    target.mNoNetWorkArea = finder.findRequiredViewAsType(source, R.id.ll_no_network, "field 'mNoNetWorkArea'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_reload, "method 'netReload'");
    reloadView = view;
    // The debouncing listener collapses rapid repeated taps on reload into one call.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.netReload();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlCommon = null;
    target.mEasyRl = null;
    target.etKeyword = null;
    target.mNoNetWorkArea = null;

    ((TextView) keywordView).setOnEditorActionListener(null);
    ((TextView) keywordView).removeTextChangedListener(keywordTextWatcher);
    // The watcher is kept until this point so removeTextChangedListener gets the same instance
    // that was added.
    keywordTextWatcher = null;
    keywordView = null;

    reloadView.setOnClickListener(null);
    reloadView = null;

    this.target = null;
  }
}
