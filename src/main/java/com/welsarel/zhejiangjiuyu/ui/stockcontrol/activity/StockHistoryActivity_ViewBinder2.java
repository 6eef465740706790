/*
 * Binds the stock history screen's tab layout and view pager into the activity and sends back-icon
 * clicks to its back method. Unbind reverses this exactly once, nulling both fields and detaching
 * the listener.
 */
package com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class StockHistoryActivity_ViewBinder2<T extends StockHistoryActivity> implements Unbinder{
  protected T target;

  /**
   * Held so unbind can detach the listener, which captures the activity.
   */
  private View backButton;

  public StockHistoryActivity_ViewBinder2(final T activity, Finder finder,Object obj){
    this.target = activity;

    activity.tlTabLayout = finder.findRequiredViewAsType(obj,R.id.tl_tab_layout,"field \'tlTabLayout\'",TabLayout.class);
    activity.vpViewPager = finder.findRequiredViewAsType(obj,R.id.vp_view_pager,"field \'vpViewPager\'",ViewPager.class);

    View view =finder.findRequiredView(obj,R.id.iv_back,"method \'back\'");
    this.backButton= view;
    // The debouncing listener drops a click that arrives before the previous one is handled, so a
    // double tap calls back once.
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View clickedView){activity.back();}
    });
  }

  @Override
  public void unbind(){
    T activity= this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws.
    if(activity==null){
      throw new IllegalStateException("Bindings already cleared.");
    }else{
      activity.tlTabLayout = null;
      activity.vpViewPager = null;
      this.backButton.setOnClickListener(null);
      this.backButton = null;
      this.target = null;
    }
  }
}
