/*
 * Binds TeamMemberAllFragment2's annotated views by creating a TeamMemberAllFragment2Binding,
 * which is returned as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.team.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TeamMemberAllFragment2_ViewBinder implements ViewBinder<TeamMemberAllFragment2> {
  @Override public Unbinder bind(final Finder finder, final TeamMemberAllFragment2 target, Object source) {
    return new TeamMemberAllFragment2Binding<>(target, finder, source);
  }
}
