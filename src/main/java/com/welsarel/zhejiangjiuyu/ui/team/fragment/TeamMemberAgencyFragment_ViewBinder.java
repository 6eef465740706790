/*
 * Binds TeamMemberAgencyFragment's annotated views by creating a TeamMemberAgencyFragmentBinding,
 * which is returned as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.team.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TeamMemberAgencyFragment_ViewBinder implements ViewBinder<TeamMemberAgencyFragment> {
  @Override public Unbinder bind(final Finder finder, final TeamMemberAgencyFragment target, Object source) {
    return new TeamMemberAgencyFragmentBinding<>(target, finder, source);
  }
}
