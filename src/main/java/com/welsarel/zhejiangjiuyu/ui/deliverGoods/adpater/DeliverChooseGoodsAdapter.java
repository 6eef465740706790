/*
 * Renders the rows of a goods picker for delivery. The constructor loads the add and remove icons
 * once and tints them with the theme colour, and every row reuses them. Each bind goes from
 * convert to bindChooseGoods. That method sets the top spacer, then chooses between a spec entry
 * and a quantity stepper, then sets the stepper icons against stock. Last it fills the texts and
 * image and registers child click ids, so the hosting screen can tell which control was tapped.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.adpater;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.util.ColorUtil;
import com.welsarel.zhejiangjiuyu.util.DensityUtils;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.model.bean.DeliverChooseGoodsModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @description 选择商品
 */
public class DeliverChooseGoodsAdapter extends BaseQuickAdapter<DeliverChooseGoodsModel, BaseViewHolder> {

    /**
     * Theme-tinted plus icon, built once in the constructor and shared by every row whose plus
     * button is usable.
     */
    Drawable addIcon;

    /**
     * Theme-tinted minus icon, shared like the plus icon by every row whose minus button is
     * usable.
     */
    Drawable removeIcon;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DeliverChooseGoodsModel deliverChooseGoodsModel) {
        //绑定数据
        bindChooseGoods(baseViewHolder, deliverChooseGoodsModel);
    }


    public DeliverChooseGoodsAdapter(Context context, List<DeliverChooseGoodsModel> models) {
        super(R.layout.item_deliver_choose_goods, models);
        // Each drawable is loaded and then replaced by its tinted result, so the fields hold only
        // the themed versions.
        addIcon = context.getResources().getDrawable(R.drawable.icon_order_num_add);
        addIcon = ColorUtil.applyThemeColor(context, addIcon);
        removeIcon = context.getResources().getDrawable(R.drawable.icon_order_num_remove);
        removeIcon = ColorUtil.applyThemeColor(context, removeIcon);
    }

    protected void bindChooseGoods(BaseViewHolder baseViewHolder, DeliverChooseGoodsModel deliverModel) {
        // The first row hides its top spacer so the list starts flush, and every later row shows
        // it. Both branches set visibility because holders can carry state from an earlier bind.
        if (baseViewHolder.getAdapterPosition() == 0) {
            baseViewHolder.setVisible(R.id.view_top_space, false);
        } else {
            baseViewHolder.setVisible(R.id.view_top_space, true);
        }
        // When has_vid is 1 the goods have specs, so the stepper is hidden and the spec area is
        // shown with a badge of the chosen count; otherwise the plain stepper is shown.
        if (1 == deliverModel.getGoodsBean().getHas_vid()) {
            baseViewHolder.setVisible(R.id.ll_num_operate_area, false);
            baseViewHolder.setVisible(R.id.rl_spec_area, true);
            int selectNum = deliverModel.getNum();
            if (selectNum > 0) {
                baseViewHolder.setVisible(R.id.tv_select_num, true);
                // The badge is capped so it stays short: a count of 150 shows "99+", and a count
                // of 7 shows "7".
                if (selectNum > 99) {
                    baseViewHolder.setText(R.id.tv_select_num, "99+");
                } else {
                    baseViewHolder.setText(R.id.tv_select_num, String.valueOf(selectNum));
                }
            } else {
                baseViewHolder.setVisible(R.id.tv_select_num, false);
            }
        } else {
            baseViewHolder.setVisible(R.id.ll_num_operate_area, true);
            baseViewHolder.setVisible(R.id.rl_spec_area, false);
        }
        ImageView mMinus = baseViewHolder.getView(R.id.iv_minus);
        ImageView mPlus = baseViewHolder.getView(R.id.iv_add);
        int number = deliverModel.getNum();
        int inventory = deliverModel.getGoodsBean().getStock();
        // The zero check comes first, so a row with 0 chosen and 0 stock gets a greyed minus and a
        // normal plus. With stock 5 and 5 chosen, the plus turns grey. These icons are set even
        // when the stepper is hidden.
        if (number == 0) {
            //数量为0时，减号显示为不可用
            mMinus.setImageResource(R.drawable.icon_order_num_remove_limit);
            mPlus.setImageDrawable(addIcon);
        } else if (inventory == number) {
            //库存等于已选数量时，加号显示为不可用
            mPlus.setImageResource(R.drawable.icon_order_num_add_limit);
            mMinus.setImageDrawable(removeIcon);
        } else {
            mPlus.setImageDrawable(addIcon);
            mMinus.setImageDrawable(removeIcon);
        }
        // Stops RecyclerView from reusing this holder for another row, so state set here stays
        // with this row.
        baseViewHolder.setIsRecyclable(false);
        // The four click ids cover the minus, plus, count and spec controls; the adapter's child
        // click listener receives them and tells them apart by view id.
        baseViewHolder.setText(R.id.tv_goods, deliverModel.getGoodsBean().getItem_title())
                .setText(R.id.tv_repertory, "库存：" + deliverModel.getGoodsBean().getStock())
                .setText(R.id.tv_goods_num, "" + deliverModel.getNum())
                .addOnClickListener(R.id.iv_minus)
                .addOnClickListener(R.id.iv_add)
                .addOnClickListener(R.id.tv_goods_num)
                .addOnClickListener(R.id.rl_spec_area);

        ImageView shopPic = baseViewHolder.getView(R.id.iv_commodity_img);
        // The last argument is 2dp converted to pixels for the screen density.
        ImageLoaderUtil.loadCircleImage(mContext, deliverModel.getGoodsBean().getImg_url(), shopPic,
                DensityUtils.dpToPx(mContext, 2.0F));
        // A null sku shows as an empty unit label rather than failing.
        baseViewHolder.setText(R.id.tv_goods_unit, StringUtil.nullToEmpty(deliverModel.getGoodsBean().getSku()));
    }
}
