/*
 * Attaches the order-detail screen's views to fields of an OrderDetailActivity and wires two tap
 * handlers: one calls back(), the other calls copyLogisticsHandle(). The constructor does all
 * lookups and listener setup in one pass. unbind reverses it by clearing the fields and detaching
 * the listeners, using the two view references kept for that purpose. The constructor must run
 * before unbind, and unbind works only once: it sets target to null, so a second call throws.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

/**
 * The T bound lets the same binding serve subclasses of OrderDetailActivity. Every lookup writes
 * straight into target's fields, so those fields cannot be private.
 */
public class OrderDetailActivityBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * Kept so unbind can remove the listener set on the back view, since target.mBack is nulled on
   * its own.
   */
  private View backView;

  /**
   * The copy-logistics view has no field on target, so this reference is the only way unbind can
   * reach it to detach its listener.
   */
  private View copyLogisticsView;

  /**
   * Non-null from construction until unbind, and null afterwards, which is how unbind detects a
   * binding that was already cleared.
   */
  protected T target;

  /**
   * Each required lookup throws if the id is missing from source or the view has a different type.
   * The quoted text names the field or method in that error, so a layout that drops or retypes any
   * of these ids fails here, not later with a null.
   */
  public OrderDetailActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Holds the two views that need click listeners as well as, or instead of, a field.
    View view;
    target.rlGoods = finder.findRequiredViewAsType(source, R.id.rl_goods, "field 'rlGoods'", RecyclerView.class);
    target.mDeliveryRemark = finder.findRequiredViewAsType(source, R.id.tv_delivery_remark, "field 'mDeliveryRemark'", TextView.class);
    target.mOrderNumber = finder.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mOrderNumber'", TextView.class);
    target.mOrderTime = finder.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mOrderTime'", TextView.class);
    target.mDeliveryCompany = finder.findRequiredViewAsType(source, R.id.tv_delivery_company, "field 'mDeliveryCompany'", TextView.class);
    target.mDeliveryOddNumArea = finder.findRequiredViewAsType(source, R.id.ll_delivery_odd_num_area, "field 'mDeliveryOddNumArea'", LinearLayout.class);
    target.mReceiveName = finder.findRequiredViewAsType(source, R.id.tv_receive_name, "field 'mReceiveName'", TextView.class);
    target.mPhoneNum = finder.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mPhoneNum'", TextView.class);
    target.mDetailAddress = finder.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'mDetailAddress'", TextView.class);
    target.mOrderStatus = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'mOrderStatus'", TextView.class);
    target.mNextRightImageView = finder.findRequiredViewAsType(source, R.id.iv_next_right, "field 'mNextRightImageView'", ImageView.class);
    target.mDeliveryArea = finder.findRequiredViewAsType(source, R.id.ll_delivery_area, "field 'mDeliveryArea'", LinearLayout.class);
    target.mAddressArea = finder.findRequiredViewAsType(source, R.id.ll_address_area, "field 'mAddressArea'", LinearLayout.class);
    target.mSeeLogistics = finder.findRequiredViewAsType(source, R.id.tv_see_logistics, "field 'mSeeLogistics'", TextView.class);
    target.mCancelOrder = finder.findRequiredViewAsType(source, R.id.tv_cancel_order, "field 'mCancelOrder'", TextView.class);
    target.mShareLogistics = finder.findRequiredViewAsType(source, R.id.tv_share_logistics, "field 'mShareLogistics'", TextView.class);
    target.mOrderStateBgImageView = finder.findRequiredViewAsType(source, R.id.iv_order_state_bg, "field 'mOrderStateBgImageView'", ImageView.class);
    target.mBottomOperateArea = finder.findRequiredViewAsType(source, R.id.ll_bottom_operate_area, "field 'mBottomOperateArea'", LinearLayout.class);
    target.mOrderGoodsWeightSum = finder.findRequiredViewAsType(source, R.id.tv_order_goods_weight_sum, "field 'mOrderGoodsWeightSum'", TextView.class);
    target.mFreightPrice = finder.findRequiredViewAsType(source, R.id.tv_freight_price, "field 'mFreightPrice'", TextView.class);
    target.mGoodsRemark = finder.findRequiredViewAsType(source, R.id.tv_goods_remark, "field 'mGoodsRemark'", TextView.class);
    target.mCancelRevoke = finder.findRequiredViewAsType(source, R.id.tv_cancel_revoke, "field 'mCancelRevoke'", TextView.class);
    target.mRemarkArea = finder.findRequiredViewAsType(source, R.id.rl_remark_area, "field 'mRemarkArea'", RelativeLayout.class);
    target.mBackHome = finder.findRequiredViewAsType(source, R.id.tv_back_home, "field 'mBackHome'", TextView.class);
    // Fetched first as a plain View so the same instance can be cast into mBack and also receive
    // the listener; castView throws if it is not an ImageView.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mBack' and method 'back'");
    target.mBack = finder.castView(view, R.id.iv_back, "field 'mBack'", ImageView.class);
    backView = view;
    // Butter Knife's debouncing listener ignores a click that arrives before its posted reset
    // runs, so a fast double tap doesn't call back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mDeliveryRemarkArea = finder.findRequiredViewAsType(source, R.id.ll_delivery_remark_area, "field 'mDeliveryRemarkArea'", LinearLayout.class);
    target.mFreightPriceArea = finder.findRequiredViewAsType(source, R.id.rl_freight_price_area, "field 'mFreightPriceArea'", RelativeLayout.class);
    target.mMessageHintArea = finder.findRequiredViewAsType(source, R.id.rl_message_hint_area, "field 'mMessageHintArea'", RelativeLayout.class);
    target.mMessageHint = finder.findRequiredViewAsType(source, R.id.tv_message_hint, "field 'mMessageHint'", TextView.class);
    target.mTvOrderGoodsSumNum = finder.findRequiredViewAsType(source, R.id.tv_order_goods_sum_num, "field 'mTvOrderGoodsSumNum'", TextView.class);
    target.llPortionDeliveryArea = finder.findRequiredViewAsType(source, R.id.ll_portion_delivery_area, "field 'llPortionDeliveryArea'", LinearLayout.class);
    target.tvPortionDeliveryAreaNum = finder.findRequiredViewAsType(source, R.id.tv_portion_delivery_area_num, "field 'tvPortionDeliveryAreaNum'", TextView.class);
    target.tvPortiondeliveryareatime = finder.findRequiredViewAsType(source, R.id.tv_portion_delivery_area_time, "field 'tvPortiondeliveryareatime'", TextView.class);
    target.llDeliveryRemarkArea2 = finder.findRequiredViewAsType(source, R.id.ll_delivery_remark_area2, "field 'llDeliveryRemarkArea2'", LinearLayout.class);
    target.tvDeliveryRemark2 = finder.findRequiredViewAsType(source, R.id.tv_delivery_remark2, "field 'tvDeliveryRemark2'", TextView.class);
    // Only the handler is bound here. No field on target receives this view.
    view = finder.findRequiredView(source, R.id.tv_copy_logistics_info, "method 'copyLogisticsHandle'");
    copyLogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyLogisticsHandle();
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local so the null check and every clear act on the same reference.
    T target = this.target;
    // A repeated unbind fails loudly here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these clears the activity holds no view references from this binding, and any later
    // use of these fields sees null.
    target.rlGoods = null;
    target.mDeliveryRemark = null;
    target.mOrderNumber = null;
    target.mOrderTime = null;
    target.mDeliveryCompany = null;
    target.mDeliveryOddNumArea = null;
    target.mReceiveName = null;
    target.mPhoneNum = null;
    target.mDetailAddress = null;
    target.mOrderStatus = null;
    target.mNextRightImageView = null;
    target.mDeliveryArea = null;
    target.mAddressArea = null;
    target.mSeeLogistics = null;
    target.mCancelOrder = null;
    target.mShareLogistics = null;
    target.mOrderStateBgImageView = null;
    target.mBottomOperateArea = null;
    target.mOrderGoodsWeightSum = null;
    target.mFreightPrice = null;
    target.mGoodsRemark = null;
    target.mCancelRevoke = null;
    target.mRemarkArea = null;
    target.mBackHome = null;
    target.mBack = null;
    target.mDeliveryRemarkArea = null;
    target.mFreightPriceArea = null;
    target.mMessageHintArea = null;
    target.mMessageHint = null;
    target.mTvOrderGoodsSumNum = null;
    target.llPortionDeliveryArea = null;
    target.tvPortionDeliveryAreaNum = null;
    target.tvPortiondeliveryareatime = null;
    target.llDeliveryRemarkArea2 = null;
    target.tvDeliveryRemark2 = null;

    // The listeners hold target, so detaching them stops a late tap from calling back() or
    // copyLogisticsHandle() on an unbound activity.
    backView.setOnClickListener(null);
    backView = null;

    copyLogisticsView.setOnClickListener(null);
    copyLogisticsView = null;

    // Done last so the check at the top rejects any further unbind.
    this.target = null;
  }
}
