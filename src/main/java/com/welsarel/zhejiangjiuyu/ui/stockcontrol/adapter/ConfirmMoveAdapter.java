/*
 * Shows each chosen goods entry in a confirmation list with its title, its quantity prefixed by
 * "x", the stock label followed by the stock count, and the SKU. A null SKU is shown as empty.
 * Items are cast to DeliverChooseGoodsModel, so the list must hold only that type.
 */
package com.welsarel.zhejiangjiuyu.ui.stockcontrol.adapter;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.model.bean.DeliverChooseGoodsModel;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ConfirmMoveAdapter
        extends BaseQuickAdapter
{
  public ConfirmMoveAdapter(int layoutResId, List data)
  {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder holder, Object item)
  {
    convertConfirmMove(holder, (DeliverChooseGoodsModel)item);
  }

  protected void convertConfirmMove(BaseViewHolder holder, DeliverChooseGoodsModel model)
  {
    // Each setText returns the holder, which lets the four updates chain.
    holder.setText(R.id.tv_goods, model.getGoodsBean().getItem_title()).setText(R.id.tv_choose_num, "x" + model.getNum()).setText(R.id.tv_repertory, "库存：" + model.getGoodsBean().getStock()).setText(R.id.tv_goods_unit, StringUtil.nullToEmpty(model.getGoodsBean().getSku()));
  }
}
