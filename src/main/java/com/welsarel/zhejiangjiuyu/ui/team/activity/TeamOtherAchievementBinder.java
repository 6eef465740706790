/*
 * Binds the tab strip, pager, title area, back image and title text of an achievement screen into
 * the target activity, and routes clicks on the day-select text to its daySelectHandle. Binding
 * happens entirely in the constructor. unbind reverses it once, nulling the fields, removing the
 * click listener and clearing target, so calling it again throws IllegalStateException.
 */
package com.welsarel.zhejiangjiuyu.ui.team.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class TeamOtherAchievementBinder<T extends TeamOtherAchievementActivity> implements Unbinder {
  protected T target;

  /**
   * A separate reference to the day-select view that lets unbind remove its listener after
   * target.mDaySelectView has already been nulled.
   */
  private View daySelectView;

  public TeamOtherAchievementBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.main_tab, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.main_viewpager, "field 'mViewPager'", ViewPager.class);
    // Looked up once as a View because the same object both fills mDaySelectView and receives the
    // click listener.
    view = finder.findRequiredView(source, R.id.tv_day_select, "field 'mDaySelectView' and method 'daySelectHandle'");
    target.mDaySelectView = finder.castView(view, R.id.tv_day_select, "field 'mDaySelectView'", TextView.class);
    daySelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.daySelectHandle();
      }
    });
    target.mTitleViewArea = finder.findRequiredViewAsType(source, R.id.rl_title_view, "field 'mTitleViewArea'", RelativeLayout.class);
    target.mBackView = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackView'", ImageView.class);
    target.mTitleView = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mDaySelectView = null;
    target.mTitleViewArea = null;
    target.mBackView = null;
    target.mTitleView = null;

    daySelectView.setOnClickListener(null);
    daySelectView = null;

    this.target = null;
  }
}
