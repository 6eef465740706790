/*
 * Binds a StockSpecDialog's spec container: the constructor fetches the required ll_spec_area view
 * into mSpecArea, and unbind clears it, failing if it was already called.
 */
package com.welsarel.zhejiangjiuyu.widget.dialog;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class StockSpecDialogBinding<T extends StockSpecDialog> implements Unbinder {
  protected T target;

  public StockSpecDialogBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mSpecArea = finder.findRequiredViewAsType(source, R.id.ll_spec_area, "field 'mSpecArea'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mSpecArea = null;

    this.target = null;
  }

}
