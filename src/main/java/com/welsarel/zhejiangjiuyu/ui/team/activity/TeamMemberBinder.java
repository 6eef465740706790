/*
 * Binds a team member screen's toolbar, tab strip, pager, no-network panel and empty-data panel
 * into the target activity, and connects two buttons: reload to onViewClicked and add-team to
 * toNewAgencyActivity. Neither button has a field on the activity, so the binder keeps its own
 * references to detach their listeners in unbind. unbind must run once after construction, and a
 * repeat call throws IllegalStateException.
 */
package com.welsarel.zhejiangjiuyu.ui.team.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class TeamMemberBinder<T extends TeamMemberActivity> implements Unbinder {
  protected T target;

  private View reloadView;

  private View addTeamView;

  public TeamMemberBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolBar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.main_tab, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.main_viewpager, "field 'mViewPager'", ViewPager.class);
    target.llNoNetwork = finder.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    target.mDataEmptyView = finder.findRequiredViewAsType(source, R.id.ll_team_empty, "field 'mDataEmptyView'", LinearLayout.class);
    // A missing btn_reload or btn_add_team id fails the whole binding, so the layout must contain
    // both buttons.
    view = finder.findRequiredView(source, R.id.btn_reload, "method 'onViewClicked'");
    reloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add_team, "method 'toNewAgencyActivity'");
    addTeamView = view;
    // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a fast
    // repeat tap does not reach toNewAgencyActivity again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toNewAgencyActivity();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.llNoNetwork = null;
    target.mDataEmptyView = null;

    reloadView.setOnClickListener(null);
    reloadView = null;

    addTeamView.setOnClickListener(null);
    addTeamView = null;

    this.target = null;
  }
}
