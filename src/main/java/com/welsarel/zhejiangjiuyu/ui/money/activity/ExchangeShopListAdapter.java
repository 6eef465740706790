/*
 * List adapter for choosing goods in a stock exchange. Each row shows the item title and its
 * selected count, with minus and plus buttons. The plus and minus icons are tinted to the theme
 * once in the constructor, and every row shares them. Taps on minus, plus and the count are
 * registered as child clicks, so the screen that owns the adapter must handle them and change the
 * count. The adapter only redraws the row.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.model.bean.SelectExchangeStockModel;
import com.welsarel.zhejiangjiuyu.util.ColorUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/*选择转货商品列表*/
public class ExchangeShopListAdapter extends BaseQuickAdapter<SelectExchangeStockModel,BaseViewHolder> {
    Drawable addDrawable, removeDrawable;

    /**
     * The BaseQuickAdapter binding hook, passed on so the binding logic sits in the overridable
     * convertItem.
     */
    @Override
    protected void convert(BaseViewHolder helper, SelectExchangeStockModel item) {
        this.convertItem(helper, item);
    }

    /**
     * Each row uses item_move_goods_list. The drawables are loaded from the given context and
     * themed through ColorUtil here, so binding does not reload them.
     */
    public ExchangeShopListAdapter(Context context, List<SelectExchangeStockModel> data) {
        super(R.layout.item_move_goods_list, data);
        addDrawable = context.getResources().getDrawable(R.drawable.icon_order_num_add);
        addDrawable = ColorUtil.applyThemeColor(context, addDrawable);
        removeDrawable = context.getResources().getDrawable(R.drawable.icon_order_num_remove);
        removeDrawable = ColorUtil.applyThemeColor(context, removeDrawable);
    }

    protected void convertItem(BaseViewHolder helper, SelectExchangeStockModel item) {
        ImageView ivRemove = (ImageView) helper.getView(R.id.iv_car_minus);
        ImageView ivAdd = (ImageView) helper.getView(R.id.iv_car_add);
        int orderNum = item.getNum();
        item.getExChangeStockBean().getStock();
        // At a count of 0 the minus button shows the limit icon. Above 0 both buttons use the
        // themed icons. Setting both buttons in each branch matters because views are reused, and
        // a reused row could otherwise keep the other row's icon.
        if (orderNum==0) {
            ivRemove.setImageResource(R.drawable.icon_order_num_remove_limit);
            ivAdd.setImageDrawable(addDrawable);
        } else
        {
                ivAdd.setImageDrawable(addDrawable);
                ivRemove.setImageDrawable(removeDrawable);
        }
        // The count is turned into text with + "", since an int given to setText would be read as
        // a resource id.
        helper.setText(R.id.tv_car_good_name, item.getExChangeStockBean().getItem_title())
                .setText(R.id.tv_car_goods_num, item.getNum()+"")
                .addOnClickListener(R.id.iv_car_minus)
                .addOnClickListener(R.id.iv_car_add)
                .addOnClickListener(R.id.tv_car_goods_num);

    }

}
