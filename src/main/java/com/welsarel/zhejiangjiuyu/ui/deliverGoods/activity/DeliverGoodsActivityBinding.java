/*
 * Binds the deliver-goods screen's toolbar, tab layout and view pager into the target activity,
 * and nulls them again on unbind. No listeners are attached, so unbind has only the three fields
 * to clear.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class DeliverGoodsActivityBinding<T extends DeliverGoodsActivity>
  implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: a missing id or a view of the wrong type throws while binding.
   */
  public DeliverGoodsActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolBar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tlTabLayout = finder.findRequiredViewAsType(source, R.id.tl_tab_layout, "field 'tlTabLayout'", TabLayout.class);
    target.vpViewPager = finder.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'vpViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBar = null;
    target.tlTabLayout = null;
    target.vpViewPager = null;

    this.target = null;
  }
}
