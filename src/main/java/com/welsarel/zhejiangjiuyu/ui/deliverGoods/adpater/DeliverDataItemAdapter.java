/*
 * Binds the goods already chosen for delivery into a refreshable list. Each bind shows the title,
 * with a free-shipping prefix where it applies, the stock and the chosen count through a format
 * string. It also shows the spec line, which collapses when there are no spec names.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.adpater;

import android.view.View;
import android.widget.TextView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.component2.CommonRefreshAdapter;
import com.welsarel.zhejiangjiuyu.model.bean.DeliverChooseGoodsBean;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @description 发货商品数据 Adapter
 */
public class DeliverDataItemAdapter extends CommonRefreshAdapter<DeliverChooseGoodsBean> {

    /**
     * Overwritten on every bind, so it only ever holds the count of the most recently bound row.
     */
    int chooseNum;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DeliverChooseGoodsBean deliverChooseGoodsBean) {
        //绑定发货商品数据
        bindDataItem(baseViewHolder, deliverChooseGoodsBean);
    }

    public DeliverDataItemAdapter(List<DeliverChooseGoodsBean> data) {
        super(R.layout.item_deliver_goods, data);
    }


    protected void bindDataItem(BaseViewHolder baseViewHolder, DeliverChooseGoodsBean bean) {
        this.chooseNum = bean.getChooseNum();
        TextView specInfoView = (TextView) baseViewHolder.getView(R.id.tv_spec_info);
        //包邮商品标题加前缀
        baseViewHolder
                .setText(R.id.tv_goods_name, bean.getGoodIsFree() == 1 ? "(包邮)" + bean.getItem_title() : bean.getItem_title())
                .setText(R.id.tv_repertory_num, "" + bean.getStock());
        TextView tv_select_num = (TextView) baseViewHolder.getView(R.id.tv_select_num);
        // The chosen count is put into the select_prefix_num_str resource template as a string.
        tv_select_num.setText(String.format(mContext.getString(R.string.select_prefix_num_str), String.valueOf(chooseNum)));
        String specNameStr = bean.getSpecNames();
        // With no spec names the line is set to GONE, so no blank space remains; otherwise it is
        // made visible again, because a reused holder may have hidden it.
        if (StringUtil.isNull(specNameStr)) {
            specInfoView.setVisibility(View.GONE);
        } else {
            specInfoView.setVisibility(View.VISIBLE);
            specInfoView.setText(String.format(mContext.getString(R.string.order_spec_str), specNameStr));
        }
        // The sku is set as-is here, without the null-to-empty conversion used for the unit in the
        // picker adapter.
        baseViewHolder.setText(R.id.tv_goods_unit, bean.getSku());
    }
}
