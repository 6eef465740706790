/*
 * Wires a ChooseAgencyActivity to its layout through ButterKnife. The constructor looks up each
 * required view with the Finder and stores it in the activity's fields. It then attaches listeners
 * that pass keyword edits, editor actions and back or reload clicks on to activity methods. The
 * views that carry listeners are also kept in this object's own fields so unbind can detach
 * exactly those listeners. unbind nulls the activity's view fields, removes every listener and
 * drops the target; a second call throws.
 */
package com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.widget.ClearEditText;
import com.welsarel.zhejiangjiuyu.widget.WordsNavigation;

public class ChooseAgencyActivityBinding<T extends ChooseAgencyActivity> implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  private View viewKeyword;

  private TextWatcher keywordTextWatcher;

  private View viewBack;

  private View viewReload;

  public ChooseAgencyActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.rlCommon = finder.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RecyclerView.class);
    // The keyword view is fetched as a plain View because it receives a field cast and two
    // listeners; the description string names all three bindings for the error raised when the id
    // is missing from the layout.
    view = finder.findRequiredView(source, R.id.et_keyword, "field 'etKeyword', method 'searchByKeyword', and method 'afterTextChanged'");
    target.etKeyword = finder.castView(view, R.id.et_keyword, "field 'etKeyword'", ClearEditText.class);
    viewKeyword = view;
    ((TextView) view).setOnEditorActionListener(
      new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
          // The activity's return value decides whether the editor action counts as handled.
          return target.searchByKeyword(p0, p1, p2);
        }
      });
    // Kept in a field because removeTextChangedListener in unbind needs the same instance that was
    // added.
    keywordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The activity's afterTextChanged is called from onTextChanged, so it runs on every text
        // change; castParam converts the CharSequence to the parameter type that method declares.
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
    target.wnWords = finder.findRequiredViewAsType(source, R.id.wn_words, "field 'wnWords'", WordsNavigation.class);
    target.viewSearch = finder.findRequiredView(source, R.id.view_search, "field 'viewSearch'");
    target.mEmptyArea = finder.findRequiredViewAsType(source, R.id.ll_empty_area, "field 'mEmptyArea'", LinearLayout.class);
    target.rlAgent = finder.findRequiredViewAsType(source, R.id.rl_agent, "field 'rlAgent'", RelativeLayout.class);
    target.mSerchCancel = finder.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mSerchCancel'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewBack = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still pending, so a quick double tap calls back() once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_reload, "method 'netReload'");
    viewReload = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.netReload();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the check and the field clears use one reference before this.target is
    // cleared at the end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlCommon = null;
    target.etKeyword = null;
    target.wnWords = null;
    target.viewSearch = null;
    target.mEmptyArea = null;
    target.rlAgent = null;
    target.mSerchCancel = null;

    ((TextView) viewKeyword).setOnEditorActionListener(null);
    ((TextView) viewKeyword).removeTextChangedListener(keywordTextWatcher);
    // The watcher reference is dropped only after removeTextChangedListener above has used it.
    keywordTextWatcher = null;
    viewKeyword = null;
    // Each stored view loses its listener before its reference is dropped; otherwise the view
    // would keep calling into the activity through the old listener.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewReload.setOnClickListener(null);
    viewReload = null;

    // Cleared last so a second unbind fails fast with IllegalStateException instead of reaching
    // viewBack after it was nulled.
    this.target = null;
  }
}
