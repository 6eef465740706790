/*
 * Connects the keyword-search screen's layout to its activity. The constructor looks up each
 * required view by resource id and assigns five of them to the activity's fields. It attaches an
 * editor-action listener to the keyword field and debounced click listeners to the back and search
 * controls, keeping those three views in private fields. unbind undoes all of this and may run
 * only once per binding.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.widget.ClearEditText;

public class DeliverGoodsListSearchActivityBinding<T extends DeliverGoodsListSearchActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  private View tvSearchView;

  /**
   * Kept only so unbind can detach the editor-action listener from this same view.
   */
  private View etKeywordView;

  public DeliverGoodsListSearchActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.rlSearch = finder.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.mEasyRl = finder.findRequiredViewAsType(source, R.id.easy_rl, "field 'mEasyRl'", EasyRefreshLayout.class);
    View view;
    // Fetched once as a plain View so it can be cast into the activity's field and also kept here
    // for removing its listener later.
    view = finder.findRequiredView(source, R.id.et_keyword, "field 'etKeyword' and method 'searchByKeyword'");
    target.etKeyword = finder.castView(view, R.id.et_keyword, "field 'etKeyword'", ClearEditText.class);
    etKeywordView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The activity's boolean is returned unchanged, so the activity alone decides whether the
        // editor action counts as handled.
        return target.searchByKeyword(p0, p1, p2);
      }
    });
    target.llSearch = finder.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.rlCommon = finder.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back and search both call the same onViewClicked, so the activity has to tell them apart by
    // the view it receives.
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeated call fails here instead of
    // dereferencing cleared views.
    if (target == null)  {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.rlSearch = null;
    target.mEasyRl = null;
    target.etKeyword = null;
    target.llSearch = null;
    target.rlCommon = null;

    ((TextView) etKeywordView).setOnEditorActionListener(null);
    etKeywordView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;

    // Clearing target last is what makes a second unbind trip the null check above.
    this.target = null;
  }
}
