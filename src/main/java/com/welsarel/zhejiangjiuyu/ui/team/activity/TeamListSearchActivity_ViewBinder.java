/*
 * ButterKnife binder entry for TeamListSearchActivity; bind hands target, finder and source to a
 * TeamListSearchBinder that does the view binding.
 */
package com.welsarel.zhejiangjiuyu.ui.team.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TeamListSearchActivity_ViewBinder implements ViewBinder<TeamListSearchActivity> {
  @Override public Unbinder bind(Finder finder, TeamListSearchActivity target, Object source) {
    return new TeamListSearchBinder<>(target, finder, source);
  }
}
