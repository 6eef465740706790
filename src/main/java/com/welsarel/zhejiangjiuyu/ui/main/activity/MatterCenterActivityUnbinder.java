/*
 * Binds the tab layout, view pager and toolbar of a MatterCenterActivity by resource id and clears
 * them again. The constructor needs all three views to be present in source with the requested
 * classes. unbind nulls the same three fields and then the target, so a second unbind throws
 * IllegalStateException.
 */
package com.welsarel.zhejiangjiuyu.ui.main.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class MatterCenterActivityUnbinder<T extends MatterCenterActivity> implements Unbinder {
  protected T target;

  public MatterCenterActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tabs_matter_center, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager_matter_center, "field 'mViewPager'", ViewPager.class);
    target.mToolBar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mToolBar = null;

    this.target = null;
  }
}
