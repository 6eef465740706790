/*
 * ButterKnife binder entry for TeamMemberActivity; bind hands target, finder and source to a
 * TeamMemberBinder that does the view binding.
 */
package com.welsarel.zhejiangjiuyu.ui.team.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TeamMemberActivity_ViewBinder implements ViewBinder<TeamMemberActivity> {
  @Override public Unbinder bind(Finder finder, TeamMemberActivity target, Object source) {
    return new TeamMemberBinder<>(target, finder, source);
  }
}
