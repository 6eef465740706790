/*
 * Binds the home screen's views into a HomeActivity and releases them again. The constructor looks
 * up each view by resource id through the Finder and stores it in the target's fields. It wires
 * four clickable layouts to the target's onViewClicked and keeps its own references to those four
 * views so unbind can detach their listeners. unbind clears every field the constructor set,
 * removes the listeners and drops the target, so it can succeed only once per binding.
 */
package com.welsarel.zhejiangjiuyu.ui.main.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class HomeActivityUnbinder<T extends HomeActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks a binding that has already
   * been cleared.
   */
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the home layout; the next three view fields
   * do the same for the discover, team and mine layouts.
   */
  private View homeView;

  private View discoverView;

  private View teamView;

  private View mineView;

  public HomeActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    // The quoted text names the field in the error raised when a required view is missing from
    // source or has a different class from the one requested.
    target.fragmentContainer = finder.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.radioGroup = finder.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.rbHome = finder.findRequiredViewAsType(source, R.id.rb_home, "field 'rbHome'", RadioButton.class);
    target.rbMatter = finder.findRequiredViewAsType(source, R.id.rb_matter, "field 'rbMatter'", RadioButton.class);
    target.rbTeam = finder.findRequiredViewAsType(source, R.id.rb_team, "field 'rbTeam'", RadioButton.class);
    target.rbMine = finder.findRequiredViewAsType(source, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
    target.tvHome = finder.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.tvMatter = finder.findRequiredViewAsType(source, R.id.tv_matter, "field 'tvMatter'", TextView.class);
    target.tvTeam = finder.findRequiredViewAsType(source, R.id.tv_team, "field 'tvTeam'", TextView.class);
    target.tvMine = finder.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
    target.civCustomLogo = finder.findRequiredViewAsType(source, R.id.civ_custom_logo, "field 'civCustomLogo'", ImageView.class);
    // The layout is first looked up untyped so that one View can be cast into the field and also
    // receive the click listener. The three layouts below repeat this, reusing the local variable.
    View view = finder.findRequiredView(source, R.id.rl_home, "field 'rlHome' and method 'onViewClicked'");
    target.rlHome = finder.castView(view, R.id.rl_home, "field 'rlHome'", RelativeLayout.class);
    homeView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick. All four
    // layouts route to the same onViewClicked, so the target tells them apart by the view it is
    // passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_discover, "field 'rlDiscover' and method 'onViewClicked'");
    target.rlDiscover = finder.castView(view, R.id.rl_discover, "field 'rlDiscover'", RelativeLayout.class);
    discoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_team, "field 'rlTeam' and method 'onViewClicked'");
    target.rlTeam = finder.castView(view, R.id.rl_team, "field 'rlTeam'", RelativeLayout.class);
    teamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mine, "field 'rlMine' and method 'onViewClicked'");
    target.rlMine = finder.castView(view, R.id.rl_mine, "field 'rlMine'", RelativeLayout.class);
    mineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivMineRed is bound after the listeners but gets no listener of its own.
    target.ivMineRed = finder.findRequiredViewAsType(source, R.id.iv_mine_red, "field 'ivMineRed'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here instead of reaching the view fields, which are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragmentContainer = null;
    target.radioGroup = null;
    target.rbHome = null;
    target.rbMatter = null;
    target.rbTeam = null;
    target.rbMine = null;
    target.tvHome = null;
    target.tvMatter = null;
    target.tvTeam = null;
    target.tvMine = null;
    target.civCustomLogo = null;
    target.rlHome = null;
    target.rlDiscover = null;
    target.rlTeam = null;
    target.rlMine = null;
    target.ivMineRed = null;

    // Each listener is removed before its view reference is dropped, so the view stops holding a
    // listener that calls back into the target.
    homeView.setOnClickListener(null);
    homeView = null;
    discoverView.setOnClickListener(null);
    discoverView = null;
    teamView.setOnClickListener(null);
    teamView = null;
    mineView.setOnClickListener(null);
    mineView = null;

    // Clearing target last means any later unbind call hits the IllegalStateException above.
    this.target = null;
  }
}
