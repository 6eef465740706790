/*
 * Binds one read-only row per chosen exchange item: the title, the unit purchase price (my_price)
 * and the quantity prefixed with "x", for example 3 becomes "x3".
 */
package com.welsarel.zhejiangjiuyu.ui.money.adapter;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.model.bean.SelectExchangeStockModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ExchangeStockDetailAdapter extends BaseQuickAdapter<SelectExchangeStockModel, BaseViewHolder> {
    /**
     * Overwritten on every bind, so it holds only the quantity of the row bound most recently.
     */
    int chooseNum;

    public ExchangeStockDetailAdapter(List<SelectExchangeStockModel> data) {
        super(R.layout.item_exchange_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectExchangeStockModel item) {
        bindDetailItem(helper, item);
    }

    protected void bindDetailItem(BaseViewHolder helper, SelectExchangeStockModel item) {
        chooseNum = item.getNum();
        // The price cell shows my_price, the purchase price, with no currency text, unlike the
        // retail/purchase labels in ExchangeStockAdapter.
        helper.setText(R.id.tv_goods_name, item.getExChangeStockBean().getItem_title())
                .setText(R.id.tv_market_price, "" + item.getExChangeStockBean().getMy_price())
                .setText(R.id.tv_goods_num, "x" + chooseNum);
    }
}
