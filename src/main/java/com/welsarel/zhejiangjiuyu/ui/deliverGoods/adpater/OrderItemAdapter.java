/*
 * Renders a flattened order list in which each order is split into rows of three view types: a
 * header (type 1), one row per goods item (type 2) and a footer (type 3). `convert` casts each
 * item to `OrderItemModel`, and `bindItem` branches on the holder's view type, casting the wrapped
 * data to the matching top, middle or bottom model. Order states -1, 0, 1, 2, 3 and 9 pick the
 * header's status label and which footer buttons show. Taps on a whole row go to `onGoodsClick`,
 * and footer buttons go to `onButtonClick` of the optional listener. That listener is read at
 * click time, so it can be set before or after binding.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.adpater;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.util.DensityUtils;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.OrderItemBottomModel;
import com.welsarel.zhejiangjiuyu.model.bean.OrderItemMiddleModel;
import com.welsarel.zhejiangjiuyu.model.bean.OrderItemModel;
import com.welsarel.zhejiangjiuyu.model.bean.OrderItemTopModel;
import com.welsarel.zhejiangjiuyu.model.bean.OrderListBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderItemAdapter extends BaseMultiItemQuickAdapter {

    /**
     * May stay null; every click handler checks it before calling, so clicks are simply ignored
     * until a listener is set.
     */
    private OnOrderItemClickListener clickListener;

    public void setClickListener(OnOrderItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
    public OrderItemAdapter(List data) {
        super(data);
        // Each item must report type 1, 2 or 3; the layout registered here is inflated for it, and
        // `bindItem` branches on the same numbers.
        addItemType(1, R.layout.layout_order_item_top);
        addItemType(2, R.layout.item_order_goods);
        addItemType(3, R.layout.layout_order_item_bottom);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item must be an `OrderItemModel`; anything else fails this cast with a
        // `ClassCastException`.
        bindItem(helper, (OrderItemModel) item);
    }
    protected void bindItem(BaseViewHolder helper, OrderItemModel orderItemModel) {
        // The view type decides which concrete model `getData()` is cast to below, so a mismatched
        // type and payload fails at that cast.
        int viewType = helper.getItemViewType();
        if (1 == viewType) {
            final OrderItemTopModel orderItemTopModel = (OrderItemTopModel) orderItemModel.getData();
            RelativeLayout rlAll = helper.getView(R.id.rl_top_all);
            // The click handler is rebound on every bind because holders are recycled, and the
            // closure captures this row's model so a tap reports the order now shown.
            rlAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener!= null) {
                        clickListener.onGoodsClick(orderItemTopModel.getGoodBean());
                    }
                }
            });
            ImageView ivUserMark = helper.getView(R.id.iv_user_mark);
            /**
             * 初始化订单生成时间
             */
            helper.setText(R.id.tv_time, orderItemTopModel.getCreateTime());
            /**
             * 初始化 物流标签
             */
            ImageView ivDeliverType = helper.getView(R.id.iv_delivery_type);
            /**
             * 初始化头像、名字、配送方式
             */
            if (1 == orderItemTopModel.getSendType()) {
                // Send type 1 shows the model's own user name with a delivery mark icon to its
                // right.
                ivUserMark.setImageResource(R.drawable.icon_order_person);
                helper.setText(R.id.tv_user_name, orderItemTopModel.getUserName());

                // `setCompoundDrawables` does not size the drawable itself, so its bounds are set
                // to its intrinsic minimum size first; without this the icon would not appear.
                Drawable iconDeliveryMarkDrawlable = mContext.getResources().getDrawable(R.drawable.icon_order_delivery_mark);
                iconDeliveryMarkDrawlable.setBounds(0, 0, iconDeliveryMarkDrawlable.getMinimumWidth(), iconDeliveryMarkDrawlable.getMinimumHeight());
                TextView tvUserName = helper.getView(R.id.tv_user_name);
                tvUserName.setCompoundDrawables(null, null, iconDeliveryMarkDrawlable, null);
            } else if (0 == orderItemTopModel.getSendType()) {
                // Send type 0 shows a self-delivery icon, and the name and avatar come from the
                // logged-in user rather than the order.
                Drawable iconDeliverySelfDrawable = mContext.getResources().getDrawable(R.drawable.icon_order_delivery_self);
                iconDeliverySelfDrawable.setBounds(0, 0, iconDeliverySelfDrawable.getMinimumWidth(), iconDeliverySelfDrawable.getMinimumHeight());
                TextView tvUserName = helper.getView(R.id.tv_user_name);
                tvUserName.setCompoundDrawables(null, null, iconDeliverySelfDrawable, null);

                // `headUrl` stays empty when the user has no avatar, and it is still passed to the
                // loader below.
                String headUrl = "";
                if (!StringUtil.isNull(LoginBean.getInstance().getAvatar())) {
                    headUrl = LoginBean.getInstance().getAvatar();
                }
                // The user's name is preferred, with the nickname as the fallback when the name is
                // null or empty.
                helper.setText(R.id.tv_user_name, !StringUtil.isNull(LoginBean.getInstance().getName())? LoginBean.getInstance().getName():LoginBean.getInstance().getNickname());
                ImageLoaderUtil.loadBlurredImage(mContext, headUrl, ivUserMark);
            }

            /**
             * 工单 状态
             */
            TextView tvUserName = helper.getView(R.id.tv_user_name);
            // The status label sits to the right of the user name, so the name's right margin is
            // set for each state to leave room for that label.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvUserName.getLayoutParams();
            if (-1 == orderItemTopModel.getOrderState()) {
                // State -1 (cancel request pending) reserves 100dp; every other handled state
                // reserves 70dp.
                layoutParams.rightMargin = DensityUtils.dp2px(mContext, 100.0f);
                tvUserName.setLayoutParams(layoutParams);
                helper.setText(R.id.tv_order_type, mContext.getString(R.string.cancel_apply_ing));
            } else if (0 == orderItemTopModel.getOrderState()) {
                // State 0 is shown as closed.
                layoutParams.rightMargin = DensityUtils.dp2px(mContext, 70.0f);
                tvUserName.setLayoutParams(layoutParams);
                helper.setText(R.id.tv_order_type, mContext.getString(R.string.deliver_close));
            } else if (1 == orderItemTopModel.getOrderState()) {
                layoutParams.rightMargin = DensityUtils.dp2px(mContext, 70.0f);
                tvUserName.setLayoutParams(layoutParams);
                // State 1 is shown as waiting for delivery.
                helper.setText(R.id.tv_order_type, mContext.getString(R.string.order_wait_deliver));
            } else if (2 == orderItemTopModel.getOrderState()) {
                layoutParams.rightMargin = DensityUtils.dp2px(mContext, 70.0f);
                tvUserName.setLayoutParams(layoutParams);
                helper.setText(R.id.tv_order_type, mContext.getString(R.string.order_complete_deliver));
            } else if (9 == orderItemTopModel.getOrderState()) {
                // State 9 is shown as waiting to be handled.
                layoutParams.rightMargin = DensityUtils.dp2px(mContext, 70.0f);
                tvUserName.setLayoutParams(layoutParams);
                helper.setText(R.id.tv_order_type, mContext.getString(R.string.order_waite_handle));
            } else if (3 == orderItemTopModel.getOrderState()) {
                layoutParams.rightMargin = DensityUtils.dp2px(mContext, 70.0f);
                tvUserName.setLayoutParams(layoutParams);
                // State 3 is shown as partly shipped.
                helper.setText(R.id.tv_order_type, mContext.getString(R.string.order_portion_shipments));
            }
        } else if (2 == viewType) {
            final OrderItemMiddleModel orderItemMiddleModel = (OrderItemMiddleModel) orderItemModel.getData();
            LinearLayout llAll = helper.getView(R.id.ll_middle_all);
            llAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onGoodsClick(orderItemMiddleModel.getGoodBean());
                    }
                }
            });

            ImageView ivGoods = helper.getView(R.id.iv_goods);
            // The last argument is 2dp converted to pixels for the current screen density.
            ImageLoaderUtil.loadCircleImage(mContext, orderItemMiddleModel.getItemlistBean().getImg_url(), ivGoods, DensityUtils.dp2px(mContext, 2.0f));
            helper.setText(R.id.tv_goods_name, orderItemMiddleModel.getItemlistBean().getItem_title());

            // Without a spec name the spec line is hidden and the count is the item's own stock.
            // With one, the formatted spec is shown and the count is the spec's stock. For
            // example, a stock of 2 shows "x2".
            if (StringUtil.isNull(orderItemMiddleModel.getComposer_attr_name())) {
                helper.setVisible(R.id.tv_weight_num, false);
                helper.setText(R.id.tv_count, "x" + orderItemMiddleModel.getItemlistBean().getStock());
            } else {
                helper.setVisible(R.id.tv_weight_num, true);
                helper.setText(R.id.tv_weight_num, String.format(mContext.getString(R.string.order_spec_str), orderItemMiddleModel.getComposer_attr_name()));
                helper.setText(R.id.tv_count, "x" + orderItemMiddleModel.getComposer_attr_stock());
            }

        } else if (3 == viewType) {
            final OrderItemBottomModel orderItemBottomModel = (OrderItemBottomModel) orderItemModel.getData();
            // The freight line shows only when `is_send` is 1. For example, a freight of 8 shows
            // "运费：￥8".
            if (1 == orderItemBottomModel.getGoodBean().getIs_send()) {
                helper.setVisible(R.id.tv_freight_price,true);
                helper.setText(R.id.tv_freight_price,"运费：￥" + orderItemBottomModel.getGoodBean().getFreight());
            } else if (orderItemBottomModel.getGoodBean().getIs_send() == 0) {
                helper.setVisible(R.id.tv_freight_price,false);
            }
            // `sumStock` is the total quantity for the order. For example, 3 shows "共3件商品".
            helper.setText(R.id.tv_goods_sum_num, "共" + orderItemBottomModel.getSumStock() + "件商品");

            LinearLayout llAll = helper.getView(R.id.ll_bottom_all);
            llAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onGoodsClick(orderItemBottomModel.getGoodBean());
                    }
                }
            });
            String rejectReason = orderItemBottomModel.getGoodBean().getReject();
            // When a reject reason exists its area is shown. Otherwise it is set to INVISIBLE
            // rather than GONE, so it still takes up its layout space.
            if (!StringUtil.isNull(rejectReason)) {
                helper.setVisible(R.id.ll_reject_area, true);
                helper.setText(R.id.tv_reject_reason, rejectReason);
            } else {
                helper.getView(R.id.ll_reject_area).setVisibility(View.INVISIBLE);
            }

            // Each order state sets all three footer buttons and the button bar together, so a
            // recycled holder carries no buttons over from a previous order.
            if (-1 == orderItemBottomModel.getOrderState()) {
                //取消订单申请中
                helper.getView(R.id.ll_reject).setVisibility(View.VISIBLE);
                helper.setVisible(R.id.tv_see_logistics, false);
                helper.setVisible(R.id.tv_cancel_order, false);
                helper.setVisible(R.id.tv_cancel_revoke, true);

                // The revoke button exists only while a cancel request is pending. Its callback
                // passes this button's id, the order and its state.
                helper.getView(R.id.tv_cancel_revoke).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener!= null) {
                            clickListener.onButtonClick(R.id.tv_cancel_revoke, orderItemBottomModel.getGoodBean(), orderItemBottomModel.getOrderState());
                        }
                    }
                });
            } else if (0 == orderItemBottomModel.getOrderState()) {
                //已关闭
                helper.getView(R.id.ll_reject).setVisibility(View.GONE);
                // A closed order shows no action buttons and hides the button bar.
                helper.setVisible(R.id.tv_see_logistics, false);
                helper.setVisible(R.id.tv_cancel_order, false);
                helper.setVisible(R.id.tv_cancel_revoke, false);

            } else if (1 == orderItemBottomModel.getOrderState()) {
                //待配送
                helper.getView(R.id.ll_reject).setVisibility(View.VISIBLE);
                helper.setVisible(R.id.tv_see_logistics, false);
                helper.setVisible(R.id.tv_cancel_order, true);
                helper.setVisible(R.id.tv_cancel_revoke, false);

                // Waiting orders (state 1 here and state 9 below) both use the cancel button. The
                // state passed in the callback tells them apart.
                helper.getView(R.id.tv_cancel_order).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener!= null) {
                            clickListener.onButtonClick(R.id.tv_cancel_order, orderItemBottomModel.getGoodBean(), orderItemBottomModel.getOrderState());
                        }
                    }
                });
            } else if (2 == orderItemBottomModel.getOrderState() || 3 == orderItemBottomModel.getOrderState()) {
                //已完成 部分发货

                helper.getView(R.id.ll_reject).setVisibility(View.GONE);
                helper.setVisible(R.id.tv_cancel_order, false);
                helper.setVisible(R.id.tv_cancel_revoke, false);
                helper.getView(R.id.ll_reject_area).setVisibility(View.INVISIBLE);
                // The logistics button appears only for shipped orders (`is_send` 1). In that case
                // the button bar is shown again, reversing the hide above.
                if (orderItemBottomModel.getGoodBean().getIs_send() == 1) {
                    helper.setVisible(R.id.tv_see_logistics, true);
                    helper.getView(R.id.tv_see_logistics).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (clickListener!= null) {
                                clickListener.onButtonClick(R.id.tv_see_logistics, orderItemBottomModel.getGoodBean(), orderItemBottomModel.getOrderState());
                            }
                        }
                    });
                    helper.getView(R.id.ll_reject).setVisibility(View.VISIBLE);
                } else {
                    helper.setVisible(R.id.tv_see_logistics, false);
                }
            } else if (9 == orderItemBottomModel.getOrderState()) {
                //待处理
                helper.getView(R.id.ll_reject).setVisibility(View.VISIBLE);
                helper.setVisible(R.id.tv_see_logistics, false);
                helper.setVisible(R.id.tv_cancel_order, true);
                helper.setVisible(R.id.tv_cancel_revoke, false);
                helper.getView(R.id.tv_cancel_order).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener!= null) {
                            clickListener.onButtonClick(R.id.tv_cancel_order, orderItemBottomModel.getGoodBean(), orderItemBottomModel.getOrderState());
                        }
                    }
                });
            }
        }
    }

    public interface OnOrderItemClickListener {
        void onGoodsClick(OrderListBean mGoodsBean);
        /**
         * `id` is the view id of the pressed button (revoke, cancel or see logistics), so one
         * callback serves every footer action. `state` receives the order state.
         */
        void onButtonClick(int id, OrderListBean mGoodsBean, long state);
    }
}
