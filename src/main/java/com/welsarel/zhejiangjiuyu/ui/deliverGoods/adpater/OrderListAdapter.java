/*
 * Binds each `OrderItemBean.ChildBean` to the single goods-detail layout, showing image, title,
 * price with a "￥" prefix, quantity and an optional spec line.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.adpater;

import android.widget.ImageView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.model.bean.OrderItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter {
    public OrderListAdapter(List data) {
        super(R.layout.item_order_goods_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindChild(helper, (OrderItemBean.ChildBean) item);
    }
    protected void bindChild(BaseViewHolder helper, OrderItemBean.ChildBean childBean) {
        ImageView ivGoodsImage = helper.getView(R.id.iv_goods);
        // The last argument is passed as a raw 10, not converted from dp as in the other adapters.
        ImageLoaderUtil.loadCircleImage(mContext, childBean.getImg_url(), ivGoodsImage, 10);
        helper.setText(R.id.tv_goods_price, "￥" + childBean.getPrice());
        if (StringUtil.isNull(childBean.getComposer_attr_name())) {
            helper.setVisible(R.id.tv_weight_num, false);
        } else {
            helper.setVisible(R.id.tv_weight_num, true);
            // Commas in the spec name become slashes before formatting, so "red,L" is shown as
            // "red/L"; with no spec name the line is hidden instead.
            helper.setText(R.id.tv_weight_num, String.format(mContext.getString(R.string.order_spec_str), childBean.getComposer_attr_name().replace(",", "/")));
        }
        helper.setText(R.id.tv_count, "x" + childBean.getStock());
        helper.setText(R.id.tv_goods_name, childBean.getItem_title());
    }
}
