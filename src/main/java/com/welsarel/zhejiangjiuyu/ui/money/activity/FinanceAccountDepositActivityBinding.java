/*
 * Binds the finance deposit screen: the tab layout and view pager go into the activity's fields,
 * and iv_back gets a debounced listener that calls back(). unbind() clears both fields, detaches
 * that listener and nulls the activity, so it can run only once.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class FinanceAccountDepositActivityBinding<T extends FinanceAccountDepositActivity> implements Unbinder {
  protected T activity;

  private View backView;

  public FinanceAccountDepositActivityBinding(final T activity, Finder finder, Object source) {
    this.activity = activity;

    activity.tlTabLayout = finder.findRequiredViewAsType(source, R.id.tl_tab_layout, "field 'tlTabLayout'", TabLayout.class);
    activity.vpViewPager = finder.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'vpViewPager'", ViewPager.class);
    // iv_back binds only a method, so the binding holds the view itself to detach the listener
    // later.
    View view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.back();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.activity;
    // Throws on a second call because activity is nulled at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tlTabLayout = null;
    target.vpViewPager = null;

    backView.setOnClickListener(null);
    backView = null;

    this.activity = null;
  }
}
