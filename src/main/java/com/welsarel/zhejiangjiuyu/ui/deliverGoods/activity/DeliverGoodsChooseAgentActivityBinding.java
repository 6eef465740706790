/*
 * Binds the agent-choosing screen. It looks up views through a ButterKnife Finder into the target
 * activity's fields and sends the keyboard search action to searchByKeyword. Keyword text changes
 * go to afterTextChanged, and clicks on back and reload go to back and netReload. The keyword view
 * and its watcher are kept in private fields so that unbind can detach them. unbind nulls every
 * field and listener, and ends by clearing target so that a second call throws.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity;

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
import com.welsarel.zhejiangjiuyu.widget.WordsNavigation;

public class DeliverGoodsChooseAgentActivityBinding<T extends DeliverGoodsChooseAgentActivity>
  implements Unbinder {
  protected T target;

  /**
   * Stored apart from target.etKeyword because unbind clears that field before removing the
   * keyword listeners.
   */
  private View keywordView;

  /**
   * The same instance must be passed to removeTextChangedListener, so it is kept.
   */
  private TextWatcher keywordWatcher;

  private View backView;

  private View reloadView;

  /**
   * finder is final because the text watcher calls castParam on it long after the constructor has
   * returned.
   */
  public DeliverGoodsChooseAgentActivityBinding(final T target, final Finder finder, Object source) {
    this.target = target;

    View view;
    target.rlCommon = finder.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.et_keyword, "field 'etKeyword', method 'searchByKeyword', and method 'afterTextChanged'");
    target.etKeyword = finder.castView(view, R.id.et_keyword, "field 'etKeyword'", ClearEditText.class);
    keywordView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Passes searchByKeyword's result straight through; true marks the editor action as
        // handled.
        return target.searchByKeyword(v, actionId, event);
      }
    });
    // Text changes are forwarded to the target's afterTextChanged handler.
    keywordWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit during onTextChanged, with the CharSequence cast to Editable; a
        // failed cast is reported with both method names and argument indexes.
        target.afterTextChanged(finder.<Editable>castParam(s, "onTextChanged", 0, "afterTextChanged", 0));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(keywordWatcher);
    target.wnWords = finder.findRequiredViewAsType(source, R.id.wn_words, "field 'wnWords'", WordsNavigation.class);
    // Looked up without a type cast, so the view_search id may be any View.
    target.viewSearch = finder.findRequiredView(source, R.id.view_search, "field 'viewSearch'");
    target.mEmptyArea = finder.findRequiredViewAsType(source, R.id.ll_empty_area, "field 'mEmptyArea'", LinearLayout.class);
    target.rlAgent = finder.findRequiredViewAsType(source, R.id.rl_agent, "field 'rlAgent'", RelativeLayout.class);
    target.llConfirmArea = finder.findRequiredViewAsType(source, R.id.ll_confirm_area, "field 'llConfirmArea'", LinearLayout.class);
    target.mSerchCancel = finder.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mSerchCancel'", TextView.class);
    // The back and reload views have no target fields; they are bound only for their debounced
    // clicks.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_reload, "method 'netReload'");
    reloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.netReload();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails on a second call, since target is nulled only at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlCommon = null;
    target.etKeyword = null;
    target.wnWords = null;
    target.viewSearch = null;
    target.mEmptyArea = null;
    target.rlAgent = null;
    target.llConfirmArea = null;
    target.mSerchCancel = null;

    ((TextView) keywordView).setOnEditorActionListener(null);
    ((TextView) keywordView).removeTextChangedListener(keywordWatcher);
    keywordWatcher = null;
    keywordView = null;
    backView.setOnClickListener(null);
    backView = null;
    reloadView.setOnClickListener(null);
    reloadView = null;

    this.target = null;
  }
}
