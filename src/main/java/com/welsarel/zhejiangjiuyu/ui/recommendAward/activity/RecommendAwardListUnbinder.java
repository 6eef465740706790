/*
 * Connects a RecommendAwardListActivity to its toolbar, tab layout, view pager and three text
 * views. The constructor looks up each required view by id and stores it in the activity's field.
 * unbind clears them all and drops the activity reference.
 */
package com.welsarel.zhejiangjiuyu.ui.recommendAward.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class RecommendAwardListUnbinder<T extends RecommendAwardListActivity>
    implements Unbinder {
  protected T target;

  /**
   * Each findRequiredViewAsType throws if the id is absent from the layout or the view is not of
   * the given class.
   */
  public RecommendAwardListUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mToolBar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", Toolbar.class);
    target.tlTabLayout = finder.findRequiredViewAsType(source, R.id.tl_tab_layout, "field 'tlTabLayout'", TabLayout.class);
    target.vpViewPager = finder.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'vpViewPager'", ViewPager.class);
    target.tvAwardSum = finder.findRequiredViewAsType(source, R.id.tv_award_sum, "field 'tvAwardSum'", TextView.class);
    target.tvMoneyTitle = finder.findRequiredViewAsType(source, R.id.tv_money_title, "field 'tvMoneyTitle'", TextView.class);
    target.tvRecommendTimeExplain = finder.findRequiredViewAsType(source, R.id.tv_recommend_time_explain, "field 'tvRecommendTimeExplain'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // No listeners are set here, so unbinding only nulls fields; a second call finds target null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolBar = null;
    target.tlTabLayout = null;
    target.vpViewPager = null;
    target.tvAwardSum = null;
    target.tvMoneyTitle = null;
    target.tvRecommendTimeExplain = null;

    this.target = null;
  }
}
