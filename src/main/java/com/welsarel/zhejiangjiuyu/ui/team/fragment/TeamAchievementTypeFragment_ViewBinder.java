/*
 * Binds the fragment's annotated views and click handler by creating a
 * TeamAchievementTypeFragmentBinding, which is returned as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.team.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TeamAchievementTypeFragment_ViewBinder implements ViewBinder<TeamAchievementTypeFragment> {
  @Override public Unbinder bind(final Finder finder, final TeamAchievementTypeFragment target, Object source) {
    return new TeamAchievementTypeFragmentBinding<>(target, finder, source);
  }
}
