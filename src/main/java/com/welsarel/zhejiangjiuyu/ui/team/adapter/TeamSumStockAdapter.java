/*
 * Binds each goods item of a stock list into a row built on BaseQuickAdapter. The row shows the
 * image, title, stock count, sku, purchase and retail prices, a spec summary, a spacer on the
 * final row, and shortage or new badges. Taps on the spec detail are passed to an optional
 * SpecClickListener along with the row's adapter position.
 */
package com.welsarel.zhejiangjiuyu.ui.team.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.util.DensityUtils;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.welsarel.zhejiangjiuyu.model.bean.DeliverChooseGoodsBean;
import com.welsarel.zhejiangjiuyu.model.bean.SpecBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TeamSumStockAdapter extends BaseQuickAdapter<DeliverChooseGoodsBean, BaseViewHolder>{

    /**
     * This is null until setSpecClickListener is called. While it is null, taps on the spec detail
     * do nothing.
     */
    private SpecClickListener specClickListener;

    public interface SpecClickListener{
        void onSpecDetailClick(int position);
    }

    public void setSpecClickListener(SpecClickListener specClickListener) {
        this.specClickListener = specClickListener;
    }

    public TeamSumStockAdapter(List<DeliverChooseGoodsBean> data) {
        super(R.layout.item_stock_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliverChooseGoodsBean item) {
        bindGoods(helper, item);
    }

    /*
     * @title 绑定商品
     * @param good 商品实体
     * */
    protected void bindGoods(final BaseViewHolder holder, final DeliverChooseGoodsBean good){
        ImageView good_img = (ImageView) holder.getView(R.id.iv_good);

        ImageLoaderUtil.loadCircleImage(mContext, good.getImg_url(), good_img, DensityUtils.dp2px(mContext, 2.0F));
        holder.setText(R.id.tv_good_title, good.getItem_title());
        holder.setText(R.id.tv_goods_count, String.valueOf(good.getStock()));

        holder.setText(R.id.tv_goods_unit, good.getSku());

        String my_price = good.getMy_price();
        // A null or empty purchase price is treated as "0" so that the numeric check below can
        // parse it.
        my_price = (my_price == null || my_price.equals("")) ? "0" : my_price;

        // A zero price hides both the purchase price and its divider. Any other value shows the
        // original string through the format resource.
        if (0 == Double.valueOf(my_price)){
            holder.setVisible(R.id.tv_stock_purchase_price, false);
            holder.setVisible(R.id.middle_line, false);
        } else {
            holder.setVisible(R.id.tv_stock_purchase_price, true);
            holder.setVisible(R.id.middle_line, true);
            holder.setText(R.id.tv_stock_purchase_price, String.format(
                    mContext.getString(R.string.stock_purchase_price_format),
                    good.getMy_price()));
        }

        holder.setText(R.id.tv_stock_retail_price, String.format(
                mContext.getString(R.string.stock_retail_price_format),
                good.getPrice()));
        // The spec area appears only when has_vid is 1, and it is hidden for every other value.
        if (1 == good.getHas_vid()){
            holder.setVisible(R.id.ll_spec_area, true);

            List<SpecBean> specs = good.getAttr();
            if (specs != null && specs.size() > 0){
                // The spec names are joined with "/", and the trailing slash is then removed. For
                // example, names A and B build "A/B/" and end up as "A/B". An empty or null list
                // shows an empty text.
                StringBuilder spec = new StringBuilder();
                for (SpecBean item : specs){
                    spec.append(item.getAttr_name() + "/");
                }
                spec.deleteCharAt(spec.length() - 1);
                holder.setText(R.id.tv_spec_list_str, spec.toString());
            } else {
                holder.setText(R.id.tv_spec_list_str, "");
            }

            TextView spec_detail_tv = holder.getView(R.id.tv_spec_detail);

            spec_detail_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != specClickListener){
                        // The position is read when the tap happens, not when the row is bound, so
                        // it stays right after items move.
                        specClickListener.onSpecDetailClick(holder.getAdapterPosition());
                    }
                }
            });

        } else {
            holder.setVisible(R.id.ll_spec_area, false);
        }

        // The spacer shows only on the final item of the current data list.
        if (holder.getAdapterPosition() == getData().size() - 1){
            holder.setVisible(R.id.view_last_space, true);
        } else {
            holder.setVisible(R.id.view_last_space, false);
        }

        // The shortage badge takes precedence, and it hides the new badge even when is_new is "1".
        // Both badges stay hidden unless one of the flags equals "1".
        if ("1".equals(good.getIs_short())) {
            holder.setVisible(R.id.stock_nervous, true);
            holder.setVisible(R.id.iv_stock_new, false);
        } else {
            holder.setVisible(R.id.stock_nervous, false);
            if ("1".equals(good.getIs_new())) {
                holder.setVisible(R.id.iv_stock_new, true);
            } else {
                holder.setVisible(R.id.iv_stock_new, false);
            }
        }
    }
}
