/*
 * Butter Knife view binder for TeamSameLevelAgencyActivity that hands target, finder and source to
 * SameLevelAgencyActivityBinding and returns it as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.team.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TeamSameLevelAgencyActivity_ViewBinder implements ViewBinder<TeamSameLevelAgencyActivity> {
  @Override
  public Unbinder bind(final Finder finder, final TeamSameLevelAgencyActivity target, Object source) {
    return new SameLevelAgencyActivityBinding<>(target, finder, source);
  }
}
