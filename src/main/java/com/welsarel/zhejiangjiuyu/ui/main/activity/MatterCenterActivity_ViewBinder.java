/*
 * Butter Knife view binder for MatterCenterActivity: bind passes the target, finder and source to
 * a new MatterCenterActivityUnbinder and returns it as the Unbinder to the caller.
 */
package com.welsarel.zhejiangjiuyu.ui.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/*
 * 采用butterknife绑定MatterCenterActivity
 *
 */
public final class MatterCenterActivity_ViewBinder implements ViewBinder<MatterCenterActivity> {

  @Override
  public Unbinder bind(Finder finder, MatterCenterActivity target, Object source) {
    return new MatterCenterActivityUnbinder<>(target, finder, source);
  }
}
