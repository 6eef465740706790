/*
 * Binds each exchange-stock row: spacing, quantity stepper icons, stock, title, prices, thumbnail
 * and an optional block of spec lines. convert hands every row to bindExchangeStockItem, which
 * reads all product data from item.getExChangeStockBean() and the chosen quantity from
 * item.getNum(). The two stepper drawables are themed once in the constructor and then shared by
 * all rows. Clicks on the minus, add and quantity views are only registered here, so the owner of
 * the adapter's child-click listener decides how the quantity changes and must rebind the row.
 */
package com.welsarel.zhejiangjiuyu.ui.money.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.util.ColorUtil;
import com.welsarel.zhejiangjiuyu.util.DensityUtils;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.model.bean.SelectExchangeStockModel;
import com.welsarel.zhejiangjiuyu.model.bean.SpecBean;
import com.welsarel.zhejiangjiuyu.model.bean.SpecItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ExchangeStockAdapter extends BaseQuickAdapter<SelectExchangeStockModel, BaseViewHolder> {
    /**
     * Loaded and tinted once in the constructor; the same Drawable instance is then set on the add
     * button of every row.
     */
    Drawable addIcon;
    Drawable removeIcon;

    /**
     * Each icon is loaded, passed through ColorUtil.applyThemeColor, and the returned drawable is
     * stored, so tinting runs once per adapter rather than once per bind.
     */
    public ExchangeStockAdapter(Context c, int layoutResId, List<SelectExchangeStockModel> data) {
        super(layoutResId, data);
        addIcon = c.getResources().getDrawable(R.drawable.icon_order_num_add);
        addIcon = ColorUtil.applyThemeColor(c, addIcon);
        removeIcon = c.getResources().getDrawable(R.drawable.icon_order_num_remove);
        removeIcon = ColorUtil.applyThemeColor(c, removeIcon);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectExchangeStockModel item) {
        bindExchangeStockItem(helper, item);
    }

    protected void bindExchangeStockItem(BaseViewHolder helper, SelectExchangeStockModel item){
        // Only the first row hides its top spacer. Both branches set visibility because holders
        // are reused, and a row moved away from position 0 must show the spacer again.
        if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.view_top_space, false);
        } else {
            helper.setVisible(R.id.view_top_space, true);
        }
        ImageView minusImage = helper.getView(R.id.iv_minus);
        ImageView addImage = helper.getView(R.id.iv_add);
        // A quantity of 0 swaps the minus icon for the limit drawable. The add icon is set in both
        // branches, so it never changes with the quantity.
        if (item.getNum() == 0) {
            minusImage.setImageResource(R.drawable.icon_order_num_remove_limit);
            addImage.setImageDrawable(addIcon);
        } else {
            addImage.setImageDrawable(addIcon);
            minusImage.setImageDrawable(removeIcon);
        }
        // The stock value is turned into a string first, because my_stock_format_str receives it
        // as text.
        helper.setText(R.id.tv_custom_stock, String.format(mContext.getString(R.string.my_stock_format_str), "" + item.getExChangeStockBean().getMy_stock()));
        // Registering the three click targets sends their taps to the adapter's child-click
        // listener; this method never changes num itself.
        helper.setText(R.id.tv_goods, item.getExChangeStockBean().getItem_title())
                .setText(R.id.tv_out_price, "零售价：" + item.getExChangeStockBean().getPrice()+"元")
                .setText(R.id.tv_in_price, "进货价：" + item.getExChangeStockBean().getMy_price()+"元")
                .setText(R.id.tv_goods_num, "" + item.getNum())
                .addOnClickListener(R.id.iv_minus)
                .addOnClickListener(R.id.iv_add)
                .addOnClickListener(R.id.tv_goods_num);
        ImageView imageView = helper.getView(R.id.iv_commodity_img);
        ImageLoaderUtil.loadCircleImage(mContext, item.getExChangeStockBean().getImg_url(), imageView, DensityUtils.dpToPx(mContext, 2.0F));
        LinearLayout llSizeContent = helper.getView(R.id.ll_size_content);
        LinearLayout llMoveSize = helper.getView(R.id.ll_move_size);
        // The spec block appears only when attr is non-null and has at least one entry. Otherwise
        // the outer container is hidden, and any rows left in llMoveSize stay inside it unseen.
        if (item.getExChangeStockBean().getAttr() != null && item.getExChangeStockBean().getAttr().size() > 0) {
            llSizeContent.setVisibility(View.VISIBLE);
            // A recycled holder still holds the spec rows of the item it showed before, so they
            // are cleared before new ones are added.
            llMoveSize.removeAllViews();
            for (SpecBean specBean : item.getExChangeStockBean().getAttr()) {
                // Inflated with a null parent, so each spec row is a new view and nothing is
                // attached until addView below.
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_move_size, null);
                TextView tvMoveSize = (TextView) linearLayout.findViewById(R.id.tv_move_size);
                TextView tvMoveSizeDetail = (TextView) linearLayout.findViewById(R.id.tv_move_size_detail);
                tvMoveSize.setText(StringUtil.nullToEmpty(specBean.getAttr_name()) + "：");
                // If a spec has no elements, the detail text keeps whatever the freshly inflated
                // layout holds.
                if (specBean.getElement() != null && specBean.getElement().size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (SpecItemBean specItemBean : specBean.getElement()) {
                        sb.append(specItemBean.getVname());
                        sb.append("/");
                    }
                    // Drops the trailing slash. For elements "Red" and "Blue" the builder holds
                    // "Red/Blue/", which becomes "Red/Blue". The list-size check above keeps the
                    // builder from being empty here.
                    sb.deleteCharAt(sb.length() - 1);
                    tvMoveSizeDetail.setText(sb);
                }
                llMoveSize.addView(linearLayout);
            }
        } else {
            llSizeContent.setVisibility(View.GONE);
        }
    }
}
