/*
 * ViewBinder entry for DredgeAgencyActivity: bind hands the target, finder and source to a new
 * DredgeAgencyActivityBinding and returns that object as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.agency.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DredgeAgencyActivity_ViewBinder implements ViewBinder<DredgeAgencyActivity> {
  @Override
  public Unbinder bind(Finder finder, DredgeAgencyActivity target, Object source) {
    return new DredgeAgencyActivityBinding<>(target, finder, source);
  }
}
