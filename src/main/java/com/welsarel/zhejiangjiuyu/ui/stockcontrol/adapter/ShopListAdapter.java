/*
 * Renders rows of the item_move_goods_list layout with the goods title, the chosen quantity, and
 * minus and add buttons whose icons reflect the quantity limits. The themed add and remove
 * drawables are built once in the constructor and reused for every row. Clicks on the minus, add
 * and quantity views are only registered here and reach the owning screen through the adapter's
 * item child click listener.
 */
package com.welsarel.zhejiangjiuyu.ui.stockcontrol.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.model.bean.DeliverChooseGoodsModel;
import com.welsarel.zhejiangjiuyu.util.ColorUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShopListAdapter
        extends BaseQuickAdapter
{
  Drawable addDrawable;
  Drawable removeDrawable;

  public ShopListAdapter(Context context, List<DeliverChooseGoodsModel> data)
  {
    super(R.layout.item_move_goods_list, data);
    // Tinted once here so that each bind reuses the same drawables instead of tinting again.
    this.addDrawable = context.getResources().getDrawable(R.drawable.icon_order_num_add);

    this.addDrawable = ColorUtil.applyThemeColor(context, this.addDrawable);

    this.removeDrawable = context.getResources().getDrawable(R.drawable.icon_order_num_remove);

    this.removeDrawable = ColorUtil.applyThemeColor(context, this.removeDrawable);
  }

  @Override
  protected void convert(BaseViewHolder holder,Object item)
  {
    convertShopItem(holder, (DeliverChooseGoodsModel)item);
  }

  protected void convertShopItem(BaseViewHolder holder,DeliverChooseGoodsModel model)
  {
    ImageView minusView = (ImageView)holder.getView(R.id.iv_car_minus);
    ImageView addView = (ImageView)holder.getView(R.id.iv_car_add);

    int num = model.getNum();
    int stock = model.getGoodsBean().getStock();
    // A zero quantity shows the minus limit icon, and a quantity equal to stock shows the add
    // limit icon; for example, stock 2 with num 2 gives the add limit. Both icons are set in every
    // branch so a recycled row drops stale limit icons.
    if (num == 0)
    {
      minusView.setImageResource(R.drawable.icon_order_num_remove_limit);
      addView.setImageDrawable(this.addDrawable);
    }
    else if (stock == num)
    {
      addView.setImageResource(R.drawable.icon_order_num_add_limit);
      minusView.setImageDrawable(this.removeDrawable);
    }
    else
    {
      addView.setImageDrawable(this.addDrawable);
      minusView.setImageDrawable(this.removeDrawable);
    }
    // Child clicks are registered for the adapter's listener rather than handled in this class.
    holder.setText(R.id.tv_car_good_name, model.getGoodsBean().getItem_title()).setText(R.id.tv_car_goods_num, model.getNum() + "").addOnClickListener(R.id.iv_car_minus).addOnClickListener(R.id.iv_car_add).addOnClickListener(R.id.tv_car_goods_num);
  }
}
