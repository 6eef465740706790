/*
 * Renders cart rows for an order, each with a quantity stepper and a spec line. Several rows can
 * point at the same goods through the model's position. A row's remaining stock is the goods stock
 * minus this row's count and the counts of all other rows with the same position. bindBuyCarItem
 * records the adapter position in currentPosition before it calls sumNumAtPosition, which uses
 * that field to leave the row out of the sum.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.adpater;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.util.ColorUtil;
import com.welsarel.zhejiangjiuyu.model.bean.DeliverChooseGoodsModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderBuyCarListAdapter extends BaseQuickAdapter<DeliverChooseGoodsModel, BaseViewHolder> {
    Drawable addIcon;

    Drawable removeIcon;

    /**
     * Holds the list passed to the constructor. The sum reads this list, so changes to the cart
     * must happen in this same list to be counted.
     */
    List<DeliverChooseGoodsModel> mData;

    public OrderBuyCarListAdapter(Context context, List<DeliverChooseGoodsModel> models) {
        super(R.layout.item_move_goods_list, models);
        this.mData = models;
        addIcon = context.getResources().getDrawable(R.drawable.icon_order_num_add);
        addIcon = ColorUtil.applyThemeColor(context, addIcon);
        removeIcon = context.getResources().getDrawable(R.drawable.icon_order_num_remove);
        removeIcon = ColorUtil.applyThemeColor(context, removeIcon);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DeliverChooseGoodsModel deliverChooseGoodsModel) {
        bindBuyCarItem(baseViewHolder, deliverChooseGoodsModel);
    }

    /**
     * Shared state between bindBuyCarItem and sumNumAtPosition; it is set at the start of each
     * bind, so the sum must run after that.
     */
    private int currentPosition = 0;

    protected void bindBuyCarItem(BaseViewHolder baseViewHolder, DeliverChooseGoodsModel deliverChooseGoodsModel) {
        this.currentPosition = baseViewHolder.getAdapterPosition();
        ImageView mMinus = baseViewHolder.getView(R.id.iv_car_minus);
        ImageView mPlus = baseViewHolder.getView(R.id.iv_car_add);
        TextView goodSpec = (TextView) baseViewHolder.getView(R.id.tv_car_good_spec);
        goodSpec.setVisibility(View.VISIBLE);
        int number = deliverChooseGoodsModel.getNum();
        // Remaining stock after every cart row for these goods. With stock 10, other rows holding
        // 3 and 4 and this row holding 3, this is 10 - (7 + 3) = 0, so the plus turns grey.
        int inventory = deliverChooseGoodsModel.getGoodsBean().getStock() - (sumNumAtPosition(deliverChooseGoodsModel.getPosition()) + number);
        // The zero check comes first, so a row with nothing chosen always keeps its plus usable,
        // even when other rows have used all the stock.
        if (number == 0) {
            //数量为0时，减号显示为不可用
            mMinus.setImageResource(R.drawable.icon_order_num_remove_limit);
            mPlus.setImageDrawable(addIcon);
        } else if (inventory == 0) {
            //库存等于已加入购物车的商品总数时，加号显示为不可用
            mPlus.setImageResource(R.drawable.icon_order_num_add_limit);
            mMinus.setImageDrawable(removeIcon);
        } else {
            mPlus.setImageDrawable(addIcon);
            mMinus.setImageDrawable(removeIcon);
        }
        baseViewHolder.setText(R.id.tv_car_good_name, deliverChooseGoodsModel.getGoodsBean().getItem_title())
                .setText(R.id.tv_car_goods_num, "" + deliverChooseGoodsModel.getNum())
                .addOnClickListener(R.id.iv_car_minus)
                .addOnClickListener(R.id.iv_car_add)
                .addOnClickListener(R.id.tv_car_goods_num);
        // A null spec name shows "无" in the same spec template.
        if (deliverChooseGoodsModel.getGoodsBean().getSpecNames() != null) {
            goodSpec.setText(String.format(mContext.getString(R.string.order_spec_str), deliverChooseGoodsModel.getGoodsBean().getSpecNames()));
        } else {
            goodSpec.setText(String.format(mContext.getString(R.string.order_spec_str), "无"));

        }
    }

    // 其他条目中同一商品位置已选数量之和
    private int sumNumAtPosition(int position) {
        // Adds up the counts of every row except the current one whose model position matches,
        // giving the stock already used by other rows.
        int sumNum = 0;
        for (int i = 0; i < mData.size(); i++) {
            DeliverChooseGoodsModel model = mData.get(i);
            // model.getPosition() names the goods, while i is the list index, which is compared
            // with the adapter position kept in currentPosition.
            if (i != currentPosition && model.getPosition() == position) {
                sumNum += model.getNum();
            }
        }
        return sumNum;
    }
}
