/*
 * Lists the shipments of a partly delivered order as two row kinds. Type 2 rows show a shipment's
 * status and piece count and a nested four-column grid of goods images. Type 3 rows show the
 * courier and tracking number, with clickable copy and number views. Both kinds read their data as
 * a DeliverPartGoodsShowBean. A type 2 row looks at the next row's showType to decide whether to
 * draw its divider and background.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.adpater;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.welsarel.zhejiangjiuyu.model.bean.DeliverPartGoodsBean;
import com.welsarel.zhejiangjiuyu.model.bean.DeliverPartGoodsShowBean;
import com.welsarel.zhejiangjiuyu.model.bean.OrderItemModel;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DeliverPartGoodsAdapter extends BaseMultiItemQuickAdapter<OrderItemModel, BaseViewHolder> {


    @Override
    protected void convert(BaseViewHolder helper, OrderItemModel item) {
        bindPartGoods(helper, item);
    }

    public DeliverPartGoodsAdapter(List<OrderItemModel> data) {
        super(data);
        // Type 2 maps to the shipment block layout and type 3 to the logistics layout; rows of any
        // other type match neither branch in bindPartGoods.
        addItemType(2, R.layout.item_part_deliver_goods);
        addItemType(3, R.layout.item_part_deliver_bottom_goods);
    }

    protected void bindPartGoods(BaseViewHolder holder, final OrderItemModel orderItemModel) {
        int itemType = holder.getItemViewType();
        // Every row's data must be a DeliverPartGoodsShowBean, or this cast throws before either
        // branch runs.
        DeliverPartGoodsShowBean bean = (DeliverPartGoodsShowBean) orderItemModel.getData();
        if (2 == itemType) {
            holder.setText(R.id.tv_deliver_status, bean.getShowStatus());
            holder.setText(R.id.tv_goods_num, "共" + bean.getGoodsSum() + "件商品");
            RecyclerView mRecyclerView = (RecyclerView) holder.getView(R.id.rv_goods);
            // A new inner adapter is built on every bind, so the grid always reflects the items of
            // the row being bound.
            BaseQuickAdapter<DeliverPartGoodsBean.Item, BaseViewHolder> mGoodsAdapter = new BaseQuickAdapter<DeliverPartGoodsBean.Item, BaseViewHolder>(
                    R.layout.item_part_deliver_goods_img,
                    bean.getItems()
            ) {

                @Override
                protected void convert(BaseViewHolder holder, DeliverPartGoodsBean.Item item) {
                    bindPartGoodsImage(holder, item);
                }

                protected void bindPartGoodsImage(BaseViewHolder holder, final DeliverPartGoodsBean.Item item) {
                    ImageLoaderUtil.loadImageWithPlaceholder(mContext, item.getImg_url(), (ImageView) holder.getView(R.id.im_good_img));
                    // Each tile shows its quantity from the item's stock field, so a stock of 3
                    // reads "x3".
                    holder.setText(R.id.tv_good_num, "x" + item.getStock());
                }
            };
            mRecyclerView.setAdapter(mGoodsAdapter);

            // Four columns, so eight items fill two grid rows.
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            // 下一项是物流信息时隐藏分隔线和背景
            if (holder.getPosition() < mData.size() - 1) {
                if (mData.get(holder.getPosition() + 1).getShowType() == 3) {
                    holder.setVisible(R.id.il_lin, false);
                    holder.setVisible(R.id.v_bg, false);
                } else {
                    holder.setVisible(R.id.il_lin, true);
                    holder.setVisible(R.id.v_bg, true);
                }
            } else {
                holder.setVisible(R.id.il_lin, true);
                holder.setVisible(R.id.v_bg, true);
            }
        } else if (3 == itemType) {
            holder.setText(R.id.tv_delivery_company, bean.getDelivery_comid());
            holder.setText(R.id.tv_delivery_odd_num, bean.getDelivery_code());
            // The copy button and the tracking number both report child clicks, so the screen can
            // act on either.
            holder.addOnClickListener(R.id.tv_copy_logistics_info);
            holder.addOnClickListener(R.id.tv_delivery_odd_num);
        }
    }
}
