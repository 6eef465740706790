/*
 * Connects a ScanGoodsBottomDialog to its views. The constructor looks up each required view in
 * source through the Finder and stores it in the dialog's fields. It routes clicks on the clear
 * text, the confirm button and the list row to the dialog's single onViewClicked method. The three
 * clickable views are also kept here so unbind can detach their listeners; unbind then nulls every
 * field and may run only once.
 */
package com.welsarel.zhejiangjiuyu.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.widget.MaxHeightRecyclerView;

public class ScanGoodsBottomDialogBinding<T extends ScanGoodsBottomDialog> implements Unbinder {
  protected T target;

  private View goodsClearView;

  private View confirmView;

  private View scanGoodsListAllView;

  /**
   * Each quoted description names the field or method a view serves; the Finder includes it in its
   * error when a required view is missing from the layout.
   */
  public ScanGoodsBottomDialogBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mRlGoods = finder.findRequiredViewAsType(source, R.id.rl_car_goods, "field 'mRlGoods'", MaxHeightRecyclerView.class);
    target.mScanGoodsListTitleArea = finder.findRequiredViewAsType(source, R.id.ll_scan_goods_list_title_area, "field 'mScanGoodsListTitleArea'", LinearLayout.class);
    target.mTvScanGoodsTitle = finder.findRequiredViewAsType(source, R.id.tv_scan_goods_title, "field 'mTvScanGoodsTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_goods_clear, "field 'mTvGoodsClear' and method 'onViewClicked'");
    target.mTvGoodsClear = finder.castView(view, R.id.tv_goods_clear, "field 'mTvGoodsClear'", TextView.class);
    goodsClearView = view;
    // DebouncingOnClickListener drops clicks arriving right after one was handled, so a quick
    // double tap calls onViewClicked once. The clicked view tells onViewClicked which control
    // fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvGoodsSum = finder.findRequiredViewAsType(source, R.id.tv_goods_sum, "field 'mTvGoodsSum'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    target.mIvScanBottomMark = finder.findRequiredViewAsType(source, R.id.iv_scan_bottom_mark, "field 'mIvScanBottomMark'", ImageView.class);
    target.mTvGoodsText = finder.findRequiredViewAsType(source, R.id.tv_goods_text, "field 'mTvGoodsText'", TextView.class);
    // This row has no field in the dialog, only a click handler, so its view is held solely in
    // scanGoodsListAllView.
    view = finder.findRequiredView(source, R.id.rl_scan_goods_list_all, "method 'onViewClicked'");
    scanGoodsListAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and fails rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mRlGoods = null;
    target.mScanGoodsListTitleArea = null;
    target.mTvScanGoodsTitle = null;
    target.mTvGoodsClear = null;
    target.mTvGoodsSum = null;
    target.mBtnConfirm = null;
    target.mIvScanBottomMark = null;
    target.mTvGoodsText = null;

    // Removing the listeners ensures these views no longer reach target through their click
    // handlers.
    goodsClearView.setOnClickListener(null);
    goodsClearView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    scanGoodsListAllView.setOnClickListener(null);
    scanGoodsListAllView = null;

    this.target = null;
  }

}
