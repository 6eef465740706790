/*
 * Binds the agency list screen's toolbar, list, keyword field and search layout into an
 * AgencyListActivity's fields. It also sends the keyword field's editor action to searchByKeyword
 * and its text changes to afterTextChanged. unbind undoes this once: it clears the fields,
 * detaches both listeners and drops the target, and a second call throws IllegalStateException.
 */
package com.welsarel.zhejiangjiuyu.ui.agency.activity;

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

public class AgencyListActivityUnbinder<T extends AgencyListActivity> implements Unbinder {
  protected T target;

  private View viewEtKeyword;

  /**
   * Kept so unbind can pass this same watcher instance to removeTextChangedListener; viewEtKeyword
   * is kept for the same reason, since target.etKeyword is nulled before the listeners are
   * removed.
   */
  private TextWatcher etKeywordTextWatcher;

  public AgencyListActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolBar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.rlCommon = finder.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RecyclerView.class);
    // One lookup serves the field and both listeners; the quoted description is what the finder
    // reports if the view is missing.
    view = finder.findRequiredView(source, R.id.et_keyword, "field 'etKeyword', method 'searchByKeyword', and method 'afterTextChanged'");
    target.etKeyword = finder.castView(view, R.id.et_keyword, "field 'etKeyword'", ClearEditText.class);
    viewEtKeyword = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The target's boolean is returned unchanged, so true marks the editor action as handled.
        return target.searchByKeyword(p0, p1, p2);
      }
    });
    etKeywordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Forwarding happens from onTextChanged, so the target sees every change, and castParam
        // converts the CharSequence to the target method's parameter type; the other two callbacks
        // are empty.
        target.afterTextChanged(finder.castParam(s, "onTextChanged", 0, "afterTextChanged", 0));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etKeywordTextWatcher);
    target.llSearch = finder.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBar = null;
    target.rlCommon = null;
    target.etKeyword = null;
    target.llSearch = null;

    ((TextView) viewEtKeyword).setOnEditorActionListener(null);
    ((TextView) viewEtKeyword).removeTextChangedListener(etKeywordTextWatcher);
    etKeywordTextWatcher = null;
    viewEtKeyword = null;

    this.target = null;
  }
}
