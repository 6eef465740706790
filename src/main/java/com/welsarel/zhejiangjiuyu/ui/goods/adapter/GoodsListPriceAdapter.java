/*
 * Binds one row per deliverable goods item, showing its name, its retail price with the 零售价 prefix
 * and 元 suffix, its spec names, a rounded image, and a spec button that appears only when the item
 * has attributes. Below that, a TagFlowLayout shows one tag per agent price group of the item,
 * each built from item_agent_tag. The spec button's click is registered with the adapter, so the
 * hosting screen receives it through the adapter's child click listener.
 */
package com.welsarel.zhejiangjiuyu.ui.goods.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.model.bean.DeliverChooseGoodsBean;
import com.welsarel.zhejiangjiuyu.model.bean.GoodsBean;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class GoodsListPriceAdapter extends BaseQuickAdapter<DeliverChooseGoodsBean, BaseViewHolder> {

    public GoodsListPriceAdapter(int layoutResId, List<DeliverChooseGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliverChooseGoodsBean deliverChooseGoodsBean) {
        bindPrice(helper, deliverChooseGoodsBean);
    }

    /**
     * 绑定价格
     */
    protected void bindPrice(BaseViewHolder helper, DeliverChooseGoodsBean goodsBean) {
        helper.setText(R.id.tv_commodity_name, goodsBean.getItem_title());
        helper.setText(R.id.tv_commodity_price, "零售价：" + goodsBean.getPrice() + "元");
        helper.setText(R.id.tv_commodity_weight, goodsBean.getSpecNames());
        //商品图片
        ImageView ivCommodityImg = helper.getView(R.id.iv_commodity_img);
        // Visibility is set in both branches, so a recycled row never keeps the button from an
        // earlier item. A null attribute list is treated the same as an empty one.
        if (goodsBean.getAttr() != null && goodsBean.getAttr().size() > 0) {
            helper.setVisible(R.id.iv_select_spec, true);
        } else {
            helper.setVisible(R.id.iv_select_spec, false);
        }
        helper.addOnClickListener(R.id.iv_select_spec);
        ImageLoaderUtil.loadRoundedCornerImage(mContext, goodsBean.getImg_url(), ivCommodityImg, 5);
        TagFlowLayout tflCommodityAgentTag = helper.getView(R.id.tfl_commodity_agent_tag);
        // A new TagAdapter is built on every bind, so the tags always match the current item's
        // group prices. Each tag shows the group title and its price followed by 元, so a price of
        // 12.5 shows as 12.5元.
        TagAdapter<GoodsBean.GroupPrice> agentAdapter = new TagAdapter<GoodsBean.GroupPrice>(goodsBean.getGroupPrice()) {
            @Override
            public View getView(FlowLayout parent, int position, GoodsBean.GroupPrice o) {
                View view = mLayoutInflater.inflate(R.layout.item_agent_tag, parent, false);
                TextView tvAgentLevel = (TextView) view.findViewById(R.id.tv_agent_level);
                TextView tvAgentPrice = (TextView) view.findViewById(R.id.tv_agent_price);
                tvAgentLevel.setText(o.getTitle());
                tvAgentPrice.setText(o.getPrice() + "元");
                return view;
            }
        };
        tflCommodityAgentTag.setAdapter(agentAdapter);
    }
}
