/*
 * Binds TeamOtherAchievementTypeFragment's annotated views and click handler by creating a
 * TeamOtherAchievementTypeFragmentBinding, which is returned as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.team.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TeamOtherAchievementTypeFragment_ViewBinder implements ViewBinder<TeamOtherAchievementTypeFragment> {
  @Override public Unbinder bind(final Finder finder, final TeamOtherAchievementTypeFragment target, Object source) {
    return new TeamOtherAchievementTypeFragmentBinding<>(target, finder, source);
  }
}
