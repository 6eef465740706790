/*
 * Shows SelectBean day titles, coloring the selected one blue and the rest in the normal text
 * color.
 */
package com.welsarel.zhejiangjiuyu.ui.team.adapter;

import android.content.Context;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.model.bean.SelectBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MinDaySelectAdapter extends BaseQuickAdapter<SelectBean, BaseViewHolder> {
    /**
     * Set from the bound row's view at the start of every bindItem, before any color lookup.
     */
    Context mContext;

    @Override
    protected void convert(BaseViewHolder holder, SelectBean item) {
        bindItem(holder, item);
    }

    protected void bindItem(BaseViewHolder holder, SelectBean data) {
        mContext = holder.itemView.getContext();
        holder.setText(R.id.tv_day, data.getTitle());
        if (1 == data.getSelected()) {
            holder.setTextColor(R.id.tv_day, mContext.getResources().getColor(R.color.theme_bg_blue));
        } else {
            holder.setTextColor(R.id.tv_day, mContext.getResources().getColor(R.color.text));
        }
    }

    /**
     * Passes layout id 0 and no data list; because the constructor is protected, only this package
     * or subclasses can create the adapter.
     */
    protected MinDaySelectAdapter() {
        super(0);
    }
}
