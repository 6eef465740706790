/*
 * Binds the stock control screen's views into the activity's fields and sends confirm button
 * clicks to the activity's onViewClicked. The activity and the button are kept so that unbind can
 * later null those fields and detach the listener. The constructor must run after the layout
 * exists, because each required lookup fails when its view is absent. Unbind may be called only
 * once.
 */
package com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class StockControlActivity_ViewBinder2<T extends StockControlActivity> implements Unbinder{
  protected T target;

  /**
   * Kept only so unbind can remove the click listener and drop the reference.
   */
  private View confirmButton;

  public StockControlActivity_ViewBinder2(final T activity, Finder finder,Object obj){
    this.target = activity;

    activity.toolBar = finder.findRequiredViewAsType(obj,R.id.toolBar,"field \'toolBar\'",Toolbar.class);
    activity.rlGoods = finder.findRequiredViewAsType(obj,R.id.rl_goods,"field \'rlGoods\'",RecyclerView.class);
    activity.tvHistory = finder.findRequiredViewAsType(obj,R.id.tv_history,"field \'tvHistory\'",TextView.class);
    activity.viewCircle = finder.findRequiredView(obj,R.id.view_circle,"field \'viewCircle\'");

    View view =finder.findRequiredView(obj,R.id.btn_confirm,"method \'onViewClicked\'");
    this.confirmButton= view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the previous click has
    // been handled, so rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View clickedView){activity.onViewClicked();}
    });
  }

  @Override
  public void unbind(){
    T activity= this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if(activity==null){
      throw new IllegalStateException("Bindings already cleared.");
    }else{
      activity.toolBar = null;
      activity.rlGoods = null;
      activity.tvHistory = null;
      activity.viewCircle = null;
      // The listener is cleared before the reference is dropped because the anonymous listener
      // captures the activity.
      this.confirmButton.setOnClickListener(null);
      this.confirmButton = null;
      this.target = null;
    }
  }
}
