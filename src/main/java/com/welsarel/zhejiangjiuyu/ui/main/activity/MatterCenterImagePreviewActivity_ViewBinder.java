/*
 * Binds MatterCenterImagePreviewActivity through ButterKnife: bind passes the activity, finder and
 * source to a MatterCenterImagePreviewActivityUnbinder and returns it as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/*
 * 采用butterknife绑定MatterCenterImagePreviewActivity
 *
 */
public final class MatterCenterImagePreviewActivity_ViewBinder implements ViewBinder<MatterCenterImagePreviewActivity> {

  @Override
  public Unbinder bind(Finder finder, MatterCenterImagePreviewActivity target, Object source) {
    // Each call builds a new unbinder, so every bind gets its own.
    return new MatterCenterImagePreviewActivityUnbinder<>(target, finder, source);
  }
}
