package com.welsarel.zhejiangjiuyu.ui.team.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife binder for TeamAuthorizationGoodListActivity; bind returns a
 * TeamAuthorizationGoodListBinder over the target.
 */
public final class TeamAuthorizationGoodListActivity_ViewBinder implements ViewBinder<TeamAuthorizationGoodListActivity> {
  @Override
  public Unbinder bind(Finder finder, TeamAuthorizationGoodListActivity target, Object source) {
    return new TeamAuthorizationGoodListBinder<>(target, finder, source);
  }
}
