/*
 * Binds MatterFragment's list, refresh, title, tab, pager and no-network views into the fragment's
 * fields and attaches two click listeners. ivPublish calls onViewClicked and btn_reload calls
 * onViewReloadClick, both through debounced listeners. The two clickable views are kept in private
 * fields so unbind can detach their listeners after it nulls the fragment fields. A second call to
 * unbind throws.
 */
package com.welsarel.zhejiangjiuyu.ui.main.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;

public class MatterFragmentViewBinder<T extends MatterFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the publish listener.
   */
  private View ivPublishView;

  /**
   * btn_reload has no field on the fragment, so this binder's reference is the only way unbind can
   * reach it to remove its listener.
   */
  private View btnReloadView;

  public MatterFragmentViewBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.rlMatter = finder.findRequiredViewAsType(source, R.id.rl_matter, "field 'rlMatter'", RecyclerView.class);
    target.easyRl = finder.findRequiredViewAsType(source, R.id.easy_rl, "field 'easyRl'", EasyRefreshLayout.class);
    target.mTitleView = finder.findRequiredViewAsType(source, R.id.rl_title_view, "field 'mTitleView'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any view type under the viewPop id is accepted.
    target.mPopView = finder.findRequiredView(source, R.id.viewPop, "field 'mPopView'");
    target.mBodyLayout = finder.findRequiredViewAsType(source, R.id.rl_body_layout, "field 'mBodyLayout'", RelativeLayout.class);
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tabs_matter_center, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager_matter_center, "field 'mViewPager'", ViewPager.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The publish icon is looked up once as a View for the listener and then cast to ImageView for
    // the fragment field.
    view = finder.findRequiredView(source, R.id.iv_publish, "field 'ivPublish' and method 'onViewClicked'");
    target.ivPublish = finder.castView(view, R.id.iv_publish, "field 'ivPublish'", ImageView.class);
    ivPublishView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked here takes no argument, so the fragment cannot tell which view was tapped
        // from this call; only the publish icon is wired to it.
        target.onViewClicked();
      }
    });
    target.llMatterCircle = finder.findRequiredViewAsType(source, R.id.ll_matter_circle, "field 'llMatterCircle'", LinearLayout.class);
    target.llNoNetwork = finder.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    // The reload button is looked up only for its click handler; nothing is assigned to the
    // fragment.
    view = finder.findRequiredView(source, R.id.btn_reload, "method 'onViewReloadClick'");
    btnReloadView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewReloadClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlMatter = null;
    target.easyRl = null;
    target.mTitleView = null;
    target.mPopView = null;
    target.mBodyLayout = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.tvTitle = null;
    target.ivPublish = null;
    target.llMatterCircle = null;
    target.llNoNetwork = null;

    // Removing the listeners drops the anonymous objects that capture the fragment, so these views
    // no longer hold it after unbind.
    ivPublishView.setOnClickListener(null);
    ivPublishView = null;
    btnReloadView.setOnClickListener(null);
    btnReloadView = null;

    this.target = null;
  }
}
