/*
 * Binder for TeamOtherAchievementActivity: bind hands the target, finder and source to
 * TeamOtherAchievementBinder and returns it as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.team.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TeamOtherAchievementActivity_ViewBinder implements ViewBinder<TeamOtherAchievementActivity> {
  @Override
  public Unbinder bind(Finder finder, TeamOtherAchievementActivity target,
      Object source) {
    return new TeamOtherAchievementBinder<>(target, finder, source);
  }
}
