/*
 * Binds the delivery-data screen by looking up its views through a ButterKnife Finder and storing
 * them in the target activity's fields. Clicks on the address area, the empty-address area and
 * confirm all go to onViewClicked; a click on the back icon goes to back. Every lookup is
 * required, so a missing id or a view of another type aborts the constructor with an exception
 * naming the field. unbind nulls all the fields and detaches all four click listeners. After that
 * the binding cannot be unbound again.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class DeliverDataActivityBinding<T extends DeliverDataActivity>
  implements Unbinder {
  /**
   * Activity being bound; becomes null when unbind finishes.
   */
  protected T target;

  /**
   * Kept so that unbind can remove listeners after the target's matching fields are already null;
   * backView has no target field at all.
   */
  private View addressAreaView;

  private View addressEmptyAreaView;

  private View confirmView;

  private View backView;

  /**
   * target is final because the anonymous listeners below capture it. finder is not final because
   * no listener here uses it.
   */
  public DeliverDataActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Fields are assigned in the same order that unbind clears them; keep both lists in step when
    // adding or removing a view.
    target.rlGoods = finder.findRequiredViewAsType(source, R.id.rl_goods, "field 'rlGoods'", RecyclerView.class);
    target.etRemark = finder.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // The delivery-type radio buttons are only bound as fields; no checked-change listener is
    // attached, so the activity must react to selection itself.
    target.mQuickDeliver = finder.findRequiredViewAsType(source, R.id.rb_quick_deliver, "field 'mQuickDeliver'", RadioButton.class);
    target.mOrderPickUpSelf = finder.findRequiredViewAsType(source, R.id.rb_order_pick_up_self, "field 'mOrderPickUpSelf'", RadioButton.class);
    // The filled address block and the empty placeholder share onViewClicked, so that method must
    // branch on v.getId() between ll_address_area and ll_address_empty_area.
    view = finder.findRequiredView(source, R.id.ll_address_area, "field 'mAddressArea' and method 'onViewClicked'");
    target.mAddressArea = finder.castView(view, R.id.ll_address_area, "field 'mAddressArea'", LinearLayout.class);
    addressAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_address_empty_area, "field 'mAddressEmptyArea' and method 'onViewClicked'");
    target.mAddressEmptyArea = finder.castView(view, R.id.ll_address_empty_area, "field 'mAddressEmptyArea'", LinearLayout.class);
    addressEmptyAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two radio groups are bound without listeners; reading or watching their selection is
    // left to the activity.
    target.mDeliveryRadioGroup = finder.findRequiredViewAsType(source, R.id.rg_delivery_type, "field 'mDeliveryRadioGroup'", RadioGroup.class);
    target.mAddressAreaAll = finder.findRequiredViewAsType(source, R.id.ll_address_area_all, "field 'mAddressAreaAll'", LinearLayout.class);
    target.mReceiveName = finder.findRequiredViewAsType(source, R.id.tv_receive_name, "field 'mReceiveName'", TextView.class);
    target.mPhoneNum = finder.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mPhoneNum'", TextView.class);
    target.mDetailAddress = finder.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'mDetailAddress'", TextView.class);
    target.mGoodsWeightSum = finder.findRequiredViewAsType(source, R.id.tv_goods_weight_sum, "field 'mGoodsWeightSum'", TextView.class);
    target.mGoodsInfoArea = finder.findRequiredViewAsType(source, R.id.ll_goods_info_area, "field 'mGoodsInfoArea'", LinearLayout.class);
    target.mExpressRadioGroup = finder.findRequiredViewAsType(source, R.id.rg_express, "field 'mExpressRadioGroup'", RadioGroup.class);
    target.mFreightTotal = finder.findRequiredViewAsType(source, R.id.tv_freight_total, "field 'mFreightTotal'", TextView.class);
    target.mFreightTotalArea = finder.findRequiredViewAsType(source, R.id.ll_freight_total_area, "field 'mFreightTotalArea'", LinearLayout.class);
    // btn_confirm is also used by the choose-goods binding, but each binding searches only its own
    // source, so the ids do not collide.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mConfirmButton' and method 'onViewClicked'");
    target.mConfirmButton = finder.castView(view, R.id.btn_confirm, "field 'mConfirmButton'", Button.class);
    confirmView = view;
    // Debounced, so a rapid double tap on confirm reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views are plain lookups with no handlers, and each one is required like the
    // others.
    target.mOrderGoodsFreightSumHint = finder.findRequiredViewAsType(source, R.id.tv_order_goods_freight_sum_hint, "field 'mOrderGoodsFreightSumHint'", TextView.class);
    target.mFreightTotalHint = finder.findRequiredViewAsType(source, R.id.tv_freight_total_hint, "field 'mFreightTotalHint'", TextView.class);
    target.mConfirmOrderAll = finder.findRequiredViewAsType(source, R.id.confirm_order_all, "field 'mConfirmOrderAll'", LinearLayout.class);
    target.mNoticeView = finder.findRequiredViewAsType(source, R.id.iv_notice, "field 'mNoticeView'", ImageView.class);
    target.nscContent = finder.findRequiredViewAsType(source, R.id.nsc_content, "field 'nscContent'", NestedScrollView.class);
    target.mIdentityInfoArea = finder.findRequiredViewAsType(source, R.id.ll_identity_info_area, "field 'mIdentityInfoArea'", LinearLayout.class);
    target.mTvIdentityNumber = finder.findRequiredViewAsType(source, R.id.tv_identity_card_number, "field 'mTvIdentityNumber'", TextView.class);
    target.mIvColorLine = finder.findRequiredViewAsType(source, R.id.iv_color_line, "field 'mIvColorLine'", ImageView.class);
    // Bound for its click only; there is no target field, so unbind clears just the listener.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException, because this.target is nulled as the last
    // step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping these references keeps the activity from holding views of a destroyed layout.
    target.rlGoods = null;
    target.etRemark = null;
    target.mQuickDeliver = null;
    target.mOrderPickUpSelf = null;
    target.mAddressArea = null;
    target.mAddressEmptyArea = null;
    target.mDeliveryRadioGroup = null;
    target.mAddressAreaAll = null;
    target.mReceiveName = null;
    target.mPhoneNum = null;
    target.mDetailAddress = null;
    target.mGoodsWeightSum = null;
    target.mGoodsInfoArea = null;
    target.mExpressRadioGroup = null;
    target.mFreightTotal = null;
    target.mFreightTotalArea = null;
    target.mConfirmButton = null;
    target.mOrderGoodsFreightSumHint = null;
    target.mFreightTotalHint = null;
    target.mConfirmOrderAll = null;
    target.mNoticeView = null;
    target.nscContent = null;
    target.mIdentityInfoArea = null;
    target.mTvIdentityNumber = null;
    target.mIvColorLine = null;

    // The listeners capture target, so detaching them removes the path from the views back to the
    // activity.
    addressAreaView.setOnClickListener(null);
    addressAreaView = null;
    addressEmptyAreaView.setOnClickListener(null);
    addressEmptyAreaView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
