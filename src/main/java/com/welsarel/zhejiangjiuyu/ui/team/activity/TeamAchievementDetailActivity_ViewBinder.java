/*
 * bind hands target, finder and source to TeamAchievementDetailBinder and returns it as the
 * Unbinder that ButterKnife uses to release the bindings for TeamAchievementDetailActivity.
 */
package com.welsarel.zhejiangjiuyu.ui.team.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TeamAchievementDetailActivity_ViewBinder implements ViewBinder<TeamAchievementDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, TeamAchievementDetailActivity target, Object source) {
    return new TeamAchievementDetailBinder<>(target, finder, source);
  }
}
