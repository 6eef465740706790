/*
 * ButterKnife binder entry for TeamLocationActivity; bind hands target, finder and source to a
 * TeamLocationBinder that does the view binding.
 */
package com.welsarel.zhejiangjiuyu.ui.team.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TeamLocationActivity_ViewBinder implements ViewBinder<TeamLocationActivity> {
  @Override public Unbinder bind(Finder finder, TeamLocationActivity target, Object source) {
    return new TeamLocationBinder<>(target, finder, source);
  }
}
