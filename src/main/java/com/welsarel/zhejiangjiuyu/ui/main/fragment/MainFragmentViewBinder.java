/*
 * Binds MainFragment's layout views into the fragment's fields and wires click handling, then
 * undoes both in unbind. The constructor looks up each view by id in source through the
 * ButterKnife Finder and assigns it to a field on the target fragment. Ten clickable views are
 * also kept in private fields of this binder. Their clicks go through debounced listeners to the
 * fragment: the two header labels call onHeaderLabelClicked and the eight area blocks call
 * onViewClicked. unbind nulls the fragment fields, detaches the listeners and clears target, so it
 * works only once per binder.
 */
package com.welsarel.zhejiangjiuyu.ui.main.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;

public class MainFragmentViewBinder<T extends MainFragment> implements Unbinder {
  /**
   * The fragment being bound; it is set in the constructor and nulled at the end of unbind, and
   * null here is how unbind detects a second call.
   */
  protected T target;

  /**
   * This and the other private View fields keep each clickable view so unbind can remove its
   * listener even after the matching fragment field has been nulled.
   */
  private View tvHomeListLabelView;

  private View tvHomeNearOperationView;

  private View mHomeMyLowerAreaView;

  private View mHomeMyStockAreaView;

  private View mHomeMyOrderAreaView;

  private View mHomeMoveRecodeAreaView;

  private View mHomeDredgeAgencyView;

  private View mHomeToMoveAreaView;

  private View mHomeDeliverView;

  private View mHomeTopUpAreaView;

  /**
   * target is final so the anonymous click listeners below can capture it; they call the fragment
   * through this captured reference rather than through this.target.
   */
  public MainFragmentViewBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class; the quoted text names the field in that error message.
    target.easyRefresh = finder.findRequiredViewAsType(source, R.id.easy_refresh, "field 'easyRefresh'", EasyRefreshLayout.class);
    target.mTopViewPager = finder.findRequiredViewAsType(source, R.id.top_viewpager, "field 'mTopViewPager'", ViewPager.class);
    // A clickable view is first fetched as a plain View and then cast, because the same object is
    // needed both as a TextView field on the fragment and as the View that receives the listener.
    view = finder.findRequiredView(source, R.id.tv_home_list_label, "field 'tvHomeListLabel' and method 'onHeaderLabelClicked'");
    target.tvHomeListLabel = finder.castView(view, R.id.tv_home_list_label, "field 'tvHomeListLabel'", TextView.class);
    tvHomeListLabelView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances, so a second
    // click on any bound view is dropped until the re-enable it posts has run.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both header labels route to onHeaderLabelClicked with the clicked view, so the view's id
        // is what separates them.
        target.onHeaderLabelClicked(v);
      }
    });
    // Bound as a LinearLayout under the id ll_home_near_connection_content; changing the field's
    // type requires the view in the layout to match or the lookup throws.
    target.rvNearConnection = finder.findRequiredViewAsType(source, R.id.ll_home_near_connection_content, "field 'rvNearConnection'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.tv_home_near_operation, "field 'tvHomeNearOperation' and method 'onHeaderLabelClicked'");
    target.tvHomeNearOperation = finder.castView(view, R.id.tv_home_near_operation, "field 'tvHomeNearOperation'", TextView.class);
    tvHomeNearOperationView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderLabelClicked(v);
      }
    });
    target.rvHomeNearOperation = finder.findRequiredViewAsType(source, R.id.rv_home_near_operation, "field 'rvHomeNearOperation'", RecyclerView.class);
    target.llTeamNearOperation = finder.findRequiredViewAsType(source, R.id.ll_team_near_operation, "field 'llTeamNearOperation'", LinearLayout.class);
    // The three index containers and the image views that follow are bound without listeners, so
    // taps on them reach the fragment only if it sets its own handlers.
    target.mIndexFirst = finder.findRequiredViewAsType(source, R.id.view_index_first, "field 'mIndexFirst'", LinearLayout.class);
    target.mIndexSecond = finder.findRequiredViewAsType(source, R.id.view_index_second, "field 'mIndexSecond'", LinearLayout.class);
    target.mIndexThird = finder.findRequiredViewAsType(source, R.id.view_index_third, "field 'mIndexThird'", LinearLayout.class);
    target.ivLowerAgency = finder.findRequiredViewAsType(source, R.id.iv_lower_agency, "field 'ivLowerAgency'", ImageView.class);
    target.ivGoodsStock = finder.findRequiredViewAsType(source, R.id.iv_goods_stock, "field 'ivGoodsStock'", ImageView.class);
    target.ivDeliverRecord = finder.findRequiredViewAsType(source, R.id.iv_deliver_record, "field 'ivDeliverRecord'", ImageView.class);
    target.ivMoveRecord = finder.findRequiredViewAsType(source, R.id.iv_move_record, "field 'ivMoveRecord'", ImageView.class);
    target.ivDredgeAgency = finder.findRequiredViewAsType(source, R.id.iv_dredge_agency, "field 'ivDredgeAgency'", ImageView.class);
    target.ivStockMove = finder.findRequiredViewAsType(source, R.id.iv_stock_move, "field 'ivStockMove'", ImageView.class);
    target.ivStockDeliver = finder.findRequiredViewAsType(source, R.id.iv_stock_deliver, "field 'ivStockDeliver'", ImageView.class);
    target.ivAccount = finder.findRequiredViewAsType(source, R.id.iv_account, "field 'ivAccount'", ImageView.class);
    // All eight area blocks from here down call the same onViewClicked with the clicked view, so
    // adding an area means the fragment must also handle the new id there.
    view = finder.findRequiredView(source, R.id.ll_home_my_lower, "field 'mHomeMyLowerArea' and method 'onViewClicked'");
    target.mHomeMyLowerArea = finder.castView(view, R.id.ll_home_my_lower, "field 'mHomeMyLowerArea'", LinearLayout.class);
    mHomeMyLowerAreaView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_home_my_stock, "field 'mHomeMyStockArea' and method 'onViewClicked'");
    target.mHomeMyStockArea = finder.castView(view, R.id.ll_home_my_stock, "field 'mHomeMyStockArea'", LinearLayout.class);
    mHomeMyStockAreaView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_home_my_order, "field 'mHomeMyOrderArea' and method 'onViewClicked'");
    target.mHomeMyOrderArea = finder.castView(view, R.id.ll_home_my_order, "field 'mHomeMyOrderArea'", LinearLayout.class);
    mHomeMyOrderAreaView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_home_move_recode, "field 'mHomeMoveRecodeArea' and method 'onViewClicked'");
    target.mHomeMoveRecodeArea = finder.castView(view, R.id.ll_home_move_recode, "field 'mHomeMoveRecodeArea'", LinearLayout.class);
    mHomeMoveRecodeAreaView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_home_dredge_agency, "field 'mHomeDredgeAgency' and method 'onViewClicked'");
    target.mHomeDredgeAgency = finder.castView(view, R.id.ll_home_dredge_agency, "field 'mHomeDredgeAgency'", LinearLayout.class);
    mHomeDredgeAgencyView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_home_to_move, "field 'mHomeToMoveArea' and method 'onViewClicked'");
    target.mHomeToMoveArea = finder.castView(view, R.id.ll_home_to_move, "field 'mHomeToMoveArea'", LinearLayout.class);
    mHomeToMoveAreaView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_home_deliver, "field 'mHomeDeliver' and method 'onViewClicked'");
    target.mHomeDeliver = finder.castView(view, R.id.ll_home_deliver, "field 'mHomeDeliver'", LinearLayout.class);
    mHomeDeliverView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_home_top_up, "field 'mHomeTopUpArea' and method 'onViewClicked'");
    target.mHomeTopUpArea = finder.castView(view, R.id.ll_home_top_up, "field 'mHomeTopUpArea'", LinearLayout.class);
    mHomeTopUpAreaView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * The order matters: the fragment fields are nulled first, then each stored view's listener is
   * removed, and target is cleared last so a later call fails the check below.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds this.target already null and throws IllegalStateException instead of
    // touching the now-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.easyRefresh = null;
    target.mTopViewPager = null;
    target.tvHomeListLabel = null;
    target.rvNearConnection = null;
    target.tvHomeNearOperation = null;
    target.rvHomeNearOperation = null;
    target.llTeamNearOperation = null;
    target.mIndexFirst = null;
    target.mIndexSecond = null;
    target.mIndexThird = null;
    target.ivLowerAgency = null;
    target.ivGoodsStock = null;
    target.ivDeliverRecord = null;
    target.ivMoveRecord = null;
    target.ivDredgeAgency = null;
    target.ivStockMove = null;
    target.ivStockDeliver = null;
    target.ivAccount = null;
    target.mHomeMyLowerArea = null;
    target.mHomeMyStockArea = null;
    target.mHomeMyOrderArea = null;
    target.mHomeMoveRecodeArea = null;
    target.mHomeDredgeAgency = null;
    target.mHomeToMoveArea = null;
    target.mHomeDeliver = null;
    target.mHomeTopUpArea = null;

    // Setting the listener to null drops the anonymous listener that holds the fragment through
    // its captured target, so the view no longer keeps the fragment reachable.
    tvHomeListLabelView.setOnClickListener(null);
    tvHomeListLabelView = null;
    tvHomeNearOperationView.setOnClickListener(null);
    tvHomeNearOperationView = null;
    mHomeMyLowerAreaView.setOnClickListener(null);
    mHomeMyLowerAreaView = null;
    mHomeMyStockAreaView.setOnClickListener(null);
    mHomeMyStockAreaView = null;
    mHomeMyOrderAreaView.setOnClickListener(null);
    mHomeMyOrderAreaView = null;
    mHomeMoveRecodeAreaView.setOnClickListener(null);
    mHomeMoveRecodeAreaView = null;
    mHomeDredgeAgencyView.setOnClickListener(null);
    mHomeDredgeAgencyView = null;
    mHomeToMoveAreaView.setOnClickListener(null);
    mHomeToMoveAreaView = null;
    mHomeDeliverView.setOnClickListener(null);
    mHomeDeliverView = null;
    mHomeTopUpAreaView.setOnClickListener(null);
    mHomeTopUpAreaView = null;

    this.target = null;
  }
}
