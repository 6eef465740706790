/*
 * Shows a finished offline order as a header row followed by goods rows. Type 1 carries an
 * OfflineDeliverGoodsTopBean with the buyer's avatar, name, group title and creation time; its
 * status text is fixed to "已完成". Type 2 carries an OfflineOrderListBean.ItemBean with the title,
 * quantity, purchase price and retail price, and a rounded product image. Which bean is cast
 * follows from the holder's view type.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.adpater;

import android.widget.ImageView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.util.DensityUtils;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.welsarel.zhejiangjiuyu.model.bean.OfflineDeliverGoodsTopBean;
import com.welsarel.zhejiangjiuyu.model.bean.OfflineOrderListBean;
import com.welsarel.zhejiangjiuyu.model.bean.OrderItemModel;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OfflineDeliverGoodsListAdapter extends BaseMultiItemQuickAdapter<OrderItemModel, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, OrderItemModel item) {
        bindOfflineItem(helper, item);
    }

    public OfflineDeliverGoodsListAdapter(List<OrderItemModel> items) {
        super(items);
        // Type 1 uses the shared history header layout and type 2 the goods detail layout.
        addItemType(1, R.layout.item_history_header);
        addItemType(2, R.layout.item_order_move_goods_detail);
    }

    protected void bindOfflineItem(BaseViewHolder baseViewHolder, OrderItemModel orderItemModel) {
        int itemType = baseViewHolder.getItemViewType();
        if (1 == itemType) {
            OfflineDeliverGoodsTopBean topBean = (OfflineDeliverGoodsTopBean) orderItemModel.getData();
            // The forbidden tag from the shared header layout is always hidden in this list.
            baseViewHolder.setVisible(R.id.tv_forbidden, false);
            ImageView userImg = (ImageView) baseViewHolder.getView(R.id.iv_user_head);
            ImageLoaderUtil.loadTranslucentImage(mContext, topBean.getAvatar(), userImg);
            baseViewHolder.setText(R.id.tv_user_name, topBean.getName());
            baseViewHolder.setText(R.id.tv_delivery_type, topBean.getGroup_title());
            // Every offline order shown here is labelled completed, whatever the data says.
            baseViewHolder.setText(R.id.tv_order_type, "已完成");
            baseViewHolder.setText(R.id.tv_time, topBean.getCreate_time());
        } else if (2 == itemType) {
            OfflineOrderListBean.ItemBean bean = (OfflineOrderListBean.ItemBean) orderItemModel.getData();
            ImageView goodImg = (ImageView) baseViewHolder.getView(R.id.iv_goods);
            // Amounts are joined as they come: a quantity of 2 with purchase price 10 and retail
            // price 15 reads "x2", "进货价10元" and "零售价15元".
            baseViewHolder.setText(R.id.tv_goods_name, bean.getTitle())
                    .setText(R.id.tv_count, "x" + bean.getNum())
                    .setText(R.id.tv_prime_price, "进货价" + bean.getAgent_price() + "元")
                    .setText(R.id.tv_retail_price, "零售价" + bean.getPrice() + "元");
            ImageLoaderUtil.loadCircleImage(mContext, bean.getImg_url(), goodImg, DensityUtils.dpToPx(mContext, 2.0F));

        }
    }
}
