/*
 * Shows each GoodsBean row with its title, SKU and stock count. Items are cast to GoodsBean, so
 * the list must hold only that type.
 */
package com.welsarel.zhejiangjiuyu.ui.stockcontrol.adapter;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.model.bean.GoodsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodsItemAdapter
        extends BaseQuickAdapter
{
  public GoodsItemAdapter(int layoutResId, List data)
  {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder holder, Object item)
  {
    convertGoodsItem(holder, (GoodsBean)item);
  }

  protected void convertGoodsItem(BaseViewHolder holder, GoodsBean bean)
  {
    // Appending an empty string turns the stock value into text before it is passed to setText.
    holder.setText(R.id.tv_goods, bean.getItem_title()).setText(R.id.tv_sku, bean.getSku()).setText(R.id.tv_stock, bean.getStock() + "");
  }
}
