/*
 * Binds one reward record to each list row. The refresh adapter hands each item to convert, which
 * casts it and passes it to bindItem. bindItem fills the type label, status icon, level, date and
 * amount views, and the direction fixed at construction picks which pair of labels is used.
 */
package com.welsarel.zhejiangjiuyu.ui.recommendAward.adapter;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.component2.CommonRefreshAdapter;
import com.welsarel.zhejiangjiuyu.model.bean.RecommendAwardBean;
import com.welsarel.zhejiangjiuyu.util.DateUtil;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class RecommendAwardAdapter extends CommonRefreshAdapter {

    // 1 for awards received, otherwise awards given
    private final int direction;

    @Override
    protected void convert( BaseViewHolder holder, Object object ) {
        // The cast assumes every list item is a RecommendAwardBean; any other type throws
        // ClassCastException.
        bindItem(holder, ( RecommendAwardBean ) object);
    }

    public RecommendAwardAdapter( int layoutResId, List<RecommendAwardBean> list, int direction ) {
        super(layoutResId, list);
        this.direction = direction;
    }

    protected void bindItem( BaseViewHolder holder, RecommendAwardBean bean ) {

        if (direction == 1) {
            holder.setText(R.id.tv_rebate_type, mContext.getString(R.string.activity_rebate_award_in));
            // Balance type 2 overwrites the resource label just set with a literal prefix plus the
            // month string, so the second setText wins.
            if ( bean.getBalance_type().intValue() == 2){
                holder.setText(R.id.tv_rebate_type, "获得" + bean.getMonth_str() + "返利");
            }
        } else {
            holder.setText(R.id.tv_rebate_type, mContext.getString(R.string.activity_rebate_award_out));
            if ( bean.getBalance_type().intValue() == 2){
                holder.setText(R.id.tv_rebate_type, "给出" + bean.getMonth_str() + "返利");
            }
        }

        // Only status 2 picks the first icon; every other value, including unexpected codes, gets
        // the second.
        if ( bean.getStatus() == 2) {
            holder.setImageResource(R.id.iv_award_icon, R.drawable.icon_account_icon_chuli);
        } else {
            holder.setImageResource(R.id.iv_award_icon, R.drawable.icon_account_icon_weichuli);
        }

        holder.setText(R.id.tv_rebate_level, ("[" + bean.getLayer_str() + "]"));
        holder.setText(R.id.tv_rebate_date, DateUtil.formatTodayOrDate(bean.getCreate_time()));

        // Groups thousands and always shows two decimals: 1234.5 becomes "1,234.50" and 0 becomes
        // "0.00", before the 元 suffix is appended.
        DecimalFormat format = new DecimalFormat(",##0.00");
        holder.setText(R.id.tv_rebate_money, (format.format(Double.valueOf(bean.getMoney())) + "元"));

    }

}
