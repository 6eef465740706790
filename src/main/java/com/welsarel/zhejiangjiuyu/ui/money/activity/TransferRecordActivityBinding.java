/*
 * Assigns the transfer record screen's list, refresh layout, no-network panel and back image from
 * a source into a TransferRecordActivity, and sets them to null again in unbind. No listeners are
 * attached, so unbind only clears fields, and a second call throws because target is already null.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;

public class TransferRecordActivityBinding<T extends TransferRecordActivity> implements Unbinder {
  protected T target;

  public TransferRecordActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rlCommon = finder.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RecyclerView.class);
    target.easyRl = finder.findRequiredViewAsType(source, R.id.easy_rl, "field 'easyRl'", EasyRefreshLayout.class);
    target.llNoNetwork = finder.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    // The back image is bound as a field only, and no click handler is attached here.
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlCommon = null;
    target.easyRl = null;
    target.llNoNetwork = null;
    target.iv_back = null;

    this.target = null;
  }
}
