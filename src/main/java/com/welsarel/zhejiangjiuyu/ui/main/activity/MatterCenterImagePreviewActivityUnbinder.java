/*
 * Binds the single toolbar of a MatterCenterImagePreviewActivity by id and releases it. unbind
 * nulls the toolbar field and the stored target; calling it again finds the target null and throws
 * IllegalStateException.
 */
package com.welsarel.zhejiangjiuyu.ui.main.activity;

import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class MatterCenterImagePreviewActivityUnbinder<T extends MatterCenterImagePreviewActivity> implements Unbinder {
  protected T target;

  public MatterCenterImagePreviewActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.toolBar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBar = null;

    this.target = null;
  }
}
