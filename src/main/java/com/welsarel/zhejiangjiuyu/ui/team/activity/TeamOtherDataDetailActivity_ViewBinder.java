/*
 * Binder for TeamOtherDataDetailActivity: bind hands the target, finder and source to
 * TeamOtherDataDetailBinder and returns it as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.team.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TeamOtherDataDetailActivity_ViewBinder implements ViewBinder<TeamOtherDataDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, TeamOtherDataDetailActivity target,
      Object source) {
    return new TeamOtherDataDetailBinder<>(target, finder, source);
  }
}
