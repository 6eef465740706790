/*
 * bind hands target, finder and source to TeamAchievementActivityBinder and returns it as the
 * Unbinder that ButterKnife uses to release the bindings.
 */
package com.welsarel.zhejiangjiuyu.ui.team.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TeamAchievementActivity_ViewBinder implements ViewBinder<TeamAchievementActivity> {
  @Override
  public Unbinder bind(Finder finder, TeamAchievementActivity target, Object source) {
    return new TeamAchievementActivityBinder<>(target, finder, source);
  }
}
