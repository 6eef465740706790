/*
 * Binds the team home fragment's layout to its view fields and click handlers, and undoes that
 * binding on unbind. The constructor looks up each view by id, fills fifteen target fields and
 * attaches debounced listeners to eight views. Three of those listeners call onViewClicked with
 * the clicked view; the other five each call their own no-argument method on the target. unbind
 * clears the fields, detaches the eight listeners and drops the target. It may run only once, and
 * only after the constructor has completed.
 */
package com.welsarel.zhejiangjiuyu.ui.main.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;
import com.github.mikephil.charting.charts.PieChart;

public class TeamHomeFragmentViewBinder<T extends TeamHomeFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as cleared.
   */
  protected T target;

  /**
   * Each of these fields keeps a view that got a listener, so unbind can detach it; for the dredge
   * view and the four area rows this is the only reference kept.
   */
  private View addTeamView;

  private View daySelectView;

  private View dredgeView;

  private View allTeamView;

  private View selfGetAreaView;

  private View retailAreaView;

  private View newAgencyAreaView;

  private View upgradeAreaView;

  /**
   * Needs the fragment's views already inflated under source. Every lookup is required, so a
   * missing id or a view of an unexpected type throws from the Finder and leaves the target partly
   * bound.
   */
  public TeamHomeFragmentViewBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The button is looked up once as a plain view and then cast, so the field and the listener
    // share one instance, which unbind can later detach.
    view = finder.findRequiredView(source, R.id.btn_add_team, "field 'btnAddTeam' and method 'onViewClicked'");
    target.btnAddTeam = finder.castView(view, R.id.btn_add_team, "field 'btnAddTeam'", Button.class);
    addTeamView = view;
    // The listener captures the final target parameter, so it keeps calling the fragment until
    // unbind removes it; the debouncing base ignores a tap that arrives before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTeamEmpty = finder.findRequiredViewAsType(source, R.id.rl_team_empty, "field 'rlTeamEmpty'", RelativeLayout.class);
    target.svContent = finder.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", NestedScrollView.class);
    target.easyRefresh = finder.findRequiredViewAsType(source, R.id.easy_refresh, "field 'easyRefresh'", EasyRefreshLayout.class);
    target.llTeamAll = finder.findRequiredViewAsType(source, R.id.ll_team_all, "field 'llTeamAll'", LinearLayout.class);
    target.rlTeamPerson = finder.findRequiredViewAsType(source, R.id.rl_team_person, "field 'rlTeamPerson'", RecyclerView.class);
    target.pcTeamPerson = finder.findRequiredViewAsType(source, R.id.pc_team_person, "field 'pcTeamPerson'", PieChart.class);
    target.llDynamicView = finder.findRequiredViewAsType(source, R.id.ll_dynamic_view, "field 'llDynamicView'", LinearLayout.class);
    // The field name and the layout id differ here, so search by tv_team_achievement_left_title
    // when changing the layout.
    target.tvTeamPerformanceStatistics = finder.findRequiredViewAsType(source, R.id.tv_team_achievement_left_title, "field 'tvTeamPerformanceStatistics'", TextView.class);
    target.ivTeamAchieveHelper = finder.findRequiredViewAsType(source, R.id.iv_team_achieve_helper, "field 'ivTeamAchieveHelper'", ImageView.class);
    view = finder.findRequiredView(source, R.id.tv_team_day_select, "field 'tvTeamDaySelect' and method 'onViewClicked'");
    target.tvTeamDaySelect = finder.castView(view, R.id.tv_team_day_select, "field 'tvTeamDaySelect'", TextView.class);
    daySelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTeamRetailData = finder.findRequiredViewAsType(source, R.id.tv_team_retail_data, "field 'tvTeamRetailData'", TextView.class);
    target.tvTeamSelfGetData = finder.findRequiredViewAsType(source, R.id.tv_team_self_get_data, "field 'tvTeamSelfGetData'", TextView.class);
    target.tvTeamNewAgencyCount = finder.findRequiredViewAsType(source, R.id.tv_team_new_agency_count, "field 'tvTeamNewAgencyCount'", TextView.class);
    target.tvTeamUpgradeCount = finder.findRequiredViewAsType(source, R.id.tv_team_upgrade_count, "field 'tvTeamUpgradeCount'", TextView.class);
    // Click source only, with no target field; it shares onViewClicked with the add-team button
    // and the day selector, so the fragment tells them apart by the clicked view's id.
    view = finder.findRequiredView(source, R.id.tv_dredge, "method 'onViewClicked'");
    dredgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on each handler takes no argument, so every view needs its own method on the
    // target, and renaming one of these methods means changing its call here too.
    view = finder.findRequiredView(source, R.id.ll_all_team, "method 'teamListLabelClick'");
    allTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.teamListLabelClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_retail_area, "method 'onRetailAreaClick'");
    retailAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetailAreaClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_self_get_area, "method 'onSelfGetAreaClick'");
    selfGetAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelfGetAreaClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_new_agency_area, "method 'onNewAgencyAreaClick'");
    newAgencyAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNewAgencyAreaClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_upgrade_area, "method 'onUpgradeAreaClick'");
    upgradeAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpgradeAreaClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds the target already cleared and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, code in the fragment that reads these fields will see null until a new binder
    // fills them again.
    target.btnAddTeam = null;
    target.rlTeamEmpty = null;
    target.svContent = null;
    target.easyRefresh = null;
    target.llTeamAll = null;
    target.rlTeamPerson = null;
    target.pcTeamPerson = null;
    target.llDynamicView = null;
    target.tvTeamPerformanceStatistics = null;
    target.ivTeamAchieveHelper = null;
    target.tvTeamDaySelect = null;
    target.tvTeamRetailData = null;
    target.tvTeamSelfGetData = null;
    target.tvTeamNewAgencyCount = null;
    target.tvTeamUpgradeCount = null;

    // Listeners are removed before the references are dropped; these fields are set only in the
    // constructor, so the calls rely on it having completed.
    addTeamView.setOnClickListener(null);
    addTeamView = null;
    daySelectView.setOnClickListener(null);
    daySelectView = null;
    dredgeView.setOnClickListener(null);
    dredgeView = null;
    allTeamView.setOnClickListener(null);
    allTeamView = null;
    retailAreaView.setOnClickListener(null);
    retailAreaView = null;
    selfGetAreaView.setOnClickListener(null);
    selfGetAreaView = null;
    newAgencyAreaView.setOnClickListener(null);
    newAgencyAreaView = null;
    upgradeAreaView.setOnClickListener(null);
    upgradeAreaView = null;

    // Cleared last, so the null check at the top catches any later call.
    this.target = null;
  }
}
