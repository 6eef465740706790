/*
 * Binds the express list screen: the constructor assigns a RecyclerView, shipping company, order
 * number, parcel, goods image and goods count views to the activity's fields. It also gives the
 * back and share icons debounced click listeners that call back and shareHandle. unbind nulls all
 * six fields, removes both listeners and clears the target, and throws if called a second time.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class ExpressListActivityBinding<T extends ExpressListActivity> implements Unbinder {
  protected T target;

  /**
   * Both listener views are kept here because the activity holds no field for them, and unbind
   * needs them to detach their listeners.
   */
  private View backView;

  private View shareView;

  public ExpressListActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.rlCommon = finder.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RecyclerView.class);
    target.mTvShippingCompany = finder.findRequiredViewAsType(source, R.id.tv_shipping_company, "field 'mTvShippingCompany'", TextView.class);
    target.mTvShippingOrder = finder.findRequiredViewAsType(source, R.id.tv_shipping_order, "field 'mTvShippingOrder'", TextView.class);
    target.mTvParcel = finder.findRequiredViewAsType(source, R.id.tv_parcel, "field 'mTvParcel'", TextView.class);
    // The view with id iv_goods must be an ImageView, while the count, company, order and parcel
    // views must be TextViews; a view of the wrong type fails the lookup.
    target.mGoodsImageView = finder.findRequiredViewAsType(source, R.id.iv_goods, "field 'mGoodsImageView'", ImageView.class);
    target.mGoodsCountView = finder.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'mGoodsCountView'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Share gets its own handler method, unlike back, so the two need no view argument to be told
    // apart.
    view = finder.findRequiredView(source, R.id.iv_share, "method 'shareHandle'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareHandle();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null)  {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.rlCommon = null;
    target.mTvShippingCompany = null;
    target.mTvShippingOrder = null;
    target.mTvParcel = null;
    target.mGoodsImageView = null;
    target.mGoodsCountView = null;

    // Listeners are removed before the references are dropped; after the references are nulled
    // there is no way left to reach the views.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    this.target = null;
  }
}
