/*
 * Shows a list of SelectBean day options and marks the selected one. Divider lines are drawn so
 * that only the first row has a top line and only the last row lacks a bottom line.
 */
package com.welsarel.zhejiangjiuyu.ui.team.adapter;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.model.bean.SelectBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DaySelectAdapter extends BaseQuickAdapter<SelectBean, BaseViewHolder> {

    public DaySelectAdapter(List<SelectBean> data) {
        super(R.layout.item_day_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, SelectBean data) {
        holder.setText(R.id.tv_day, data.getTitle());
        // Only a selected value of exactly 1 shows the check mark and blue text; any other value
        // gets the plain text color.
        if (1 == data.getSelected()) {
            holder.setVisible(R.id.iv_select_mark, true);
            holder.setTextColor(R.id.tv_day, mContext.getResources().getColor(R.color.theme_bg_blue));
        } else {
            holder.setVisible(R.id.iv_select_mark, false);
            holder.setTextColor(R.id.tv_day, mContext.getResources().getColor(R.color.text));
        }

        int position = holder.getAdapterPosition();
        int itemCount = getItemCount() - 1;
        holder.setVisible(R.id.top_line, true);
        holder.setVisible(R.id.bottom_line, true);
        if (position == 0) {
            holder.setVisible(R.id.top_line, true);
        } else {
            holder.setVisible(R.id.top_line, false);
        }

        // itemCount holds the last index. With three rows, row 0 shows both lines, row 1 shows
        // only the bottom line, and row 2 shows neither.
        if (position == itemCount) {
            holder.setVisible(R.id.bottom_line, false);
        }
    }
}
