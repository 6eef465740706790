/*
 * Binds the offline delivery-order list screen: the activity's fields get its RecyclerView, its
 * EasyRefreshLayout and a no-network LinearLayout. The reload button and back icon each get a
 * debounced click listener. unbind nulls the three fields, removes both listeners and clears the
 * target, and throws if it has already run.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;

public class OfflineDeliverGoodsListActivityBinding<T extends OfflineDeliverGoodsListActivity> implements Unbinder {
  protected T target;

  private View reloadView;

  private View backView;

  public OfflineDeliverGoodsListActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.rlCommon = finder.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RecyclerView.class);
    target.easyRl = finder.findRequiredViewAsType(source, R.id.easy_rl, "field 'easyRl'", EasyRefreshLayout.class);
    // The no-network panel must exist in the layout even when it is hidden; a missing view makes
    // binding fail.
    target.llNoNetwork = finder.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_reload, "method 'onViewClicked'");
    reloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Reload calls onViewClicked with no argument, so this method serves only the reload
        // button.
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null)  {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.rlCommon = null;
    target.easyRl = null;
    target.llNoNetwork = null;

    // Both listeners are detached before their references are dropped, so neither keeps calling
    // into the activity afterwards.
    reloadView.setOnClickListener(null);
    reloadView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
