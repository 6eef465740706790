/*
 * Butter Knife view binder for MatterCenterClassifyDetailActivity: bind passes the target, finder
 * and source to a new MatterCenterClassifyDetailActivityUnbinder and returns it as the Unbinder
 * for the caller.
 */
package com.welsarel.zhejiangjiuyu.ui.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/*
 * 采用butterknife绑定MatterCenterClassifyDetailActivity
 *
 */
public final class MatterCenterClassifyDetailActivity_ViewBinder implements ViewBinder<MatterCenterClassifyDetailActivity> {

  @Override
  public Unbinder bind(Finder finder, MatterCenterClassifyDetailActivity target, Object source) {
    return new MatterCenterClassifyDetailActivityUnbinder<>(target, finder, source);
  }
}
