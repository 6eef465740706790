/*
 * Wires a search screen: binds its containers and lists into the target activity and connects the
 * keyword field and two buttons to the activity's handlers. Editor actions on the keyword field go
 * to searchByKeyword, whose boolean result tells the field whether the action was consumed, and
 * each text change goes to afterTextChanged. The back and search buttons share onViewClicked.
 * Views that carry listeners are kept in private fields so unbind can detach them after the
 * target's fields are nulled; a second unbind throws IllegalStateException.
 */
package com.welsarel.zhejiangjiuyu.ui.team.activity;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.widget.ClearEditText;

public class TeamListSearchBinder<T extends TeamListSearchActivity> implements Unbinder {
  protected T target;

  private View searchEditText;

  /**
   * Held so unbind can remove this exact watcher, since removeTextChangedListener needs the same
   * instance that was added.
   */
  private TextWatcher textWatcher;

  private View backView;

  private View searchView;

  public TeamListSearchBinder(final T target, final Finder finder, Object source) {
    this.target = target;

    View view;
    target.rlSearch = finder.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    // One view serves as the etKeyword field and as the source of two callbacks, so it is fetched
    // once and cast afterwards.
    view = finder.findRequiredView(source, R.id.et_keyword, "field 'etKeyword', method 'searchByKeyword', and method 'afterTextChanged'");
    target.etKeyword = finder.castView(view, R.id.et_keyword, "field 'etKeyword'", ClearEditText.class);
    searchEditText = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        return target.searchByKeyword(textView, actionId, event);
      }
    });
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Reacts in onTextChanged, not afterTextChanged, and casts the CharSequence to Editable
        // through the finder, whose failure message names both methods and the parameter
        // positions.
        target.afterTextChanged((Editable) finder.castParam(text, "onTextChanged", 0, "afterTextChanged", 0));
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(textWatcher);
    target.llSearch = finder.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.rlSearchList = finder.findRequiredViewAsType(source, R.id.rl_search_list, "field 'rlSearchList'", RecyclerView.class);
    target.llSearchList = finder.findRequiredViewAsType(source, R.id.ll_search_list, "field 'llSearchList'", LinearLayout.class);
    target.rlTeamList = finder.findRequiredViewAsType(source, R.id.rl_team_list, "field 'rlTeamList'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Shares its handler with the back button, so onViewClicked must tell the two apart by the
    // view it receives.
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlSearch = null;
    target.etKeyword = null;
    target.llSearch = null;
    target.rlSearchList = null;
    target.llSearchList = null;
    target.rlTeamList = null;

    ((TextView) searchEditText).setOnEditorActionListener(null);
    ((TextView) searchEditText).removeTextChangedListener(textWatcher);
    textWatcher = null;
    searchEditText = null;

    backView.setOnClickListener(null);
    backView = null;

    searchView.setOnClickListener(null);
    searchView = null;

    this.target = null;
  }
}
