/*
 * Renders each stock-movement record as one row of a timeline list. convert hands every bind to
 * bindDetail. That method picks a label, an icon and the visibility of the counterpart name from
 * the record's show type (1 to 4). It then tints the icon for the current theme, fills the time
 * and one inflated line per item log, and colours the connector lines above and below the row.
 * mCount, set by the constructor or setCount, decides which row is treated as last. Any exception
 * while binding is logged, and the row stays partly bound.
 */
package com.welsarel.zhejiangjiuyu.ui.team.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.util.ColorUtil;
import com.welsarel.zhejiangjiuyu.util.DateUtil;
import com.welsarel.zhejiangjiuyu.util.LogUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.component2.CommonRefreshAdapter;
import com.welsarel.zhejiangjiuyu.base.cache.CacheConfig;
import com.welsarel.zhejiangjiuyu.enums.AgencyRelationEnum;
import com.welsarel.zhejiangjiuyu.model.bean.TeamStockDetailBean;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamAchievementDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamOtherDataDetailActivity;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @title 库存详情适配器
 */
public class TeamStockDetailAdapter extends CommonRefreshAdapter<TeamStockDetailBean> {
    private Context mContext;
    /**
     * This is the row total used only to spot the last row. It is kept apart from the data list,
     * so callers must keep the two in step.
     */
    private int mCount;

    public TeamStockDetailAdapter(Context context, List<TeamStockDetailBean> data, int count) {
        super(R.layout.item_stock_detail, data);
        mContext = context;
        mCount = count;
    }

    /**
     * Call this after the list grows or shrinks so the bottom connector turns grey on the new
     * final row rather than the old one.
     */
    public void setCount(int count) {
        mCount = count;
    }


    @Override
    protected void convert(BaseViewHolder helper, TeamStockDetailBean item) {
        bindDetail(helper, item);

    }


    /*
     * @title 绑定库存详情
     * @param detail 库存详情
     */
    protected void bindDetail(final BaseViewHolder holder, final TeamStockDetailBean detail) {
        try {
            // These defaults, an empty label and the supply icon, stay in place when the show type
            // is none of 1 to 4.
            String detailStr = "";
            Drawable typeIcon = mContext.getResources().getDrawable(R.drawable.icon_stock_detail_supply);
            ImageView typeIcon_iv = holder.getView(R.id.iv_type_mark);
            // Type 1 has no counterpart, so the arrow and name are hidden. Each branch resets
            // these views itself because recycled rows keep whatever an earlier type set.
            if (1 == detail.getShow_type()) {//进入库存（进货 ）
                detailStr = mContext.getString(R.string.stock_detail_type_supply_str);
                typeIcon = mContext.getResources().getDrawable(R.drawable.icon_stock_detail_supply);
                holder.setVisible(R.id.iv_right_mark, false);
                holder.setVisible(R.id.tv_user_name, false);
            } else if (2 == detail.getShow_type()) {//移动（调货）
                detailStr = mContext.getString(R.string.stock_detail_type_move_str);
                typeIcon = mContext.getResources().getDrawable(R.drawable.icon_stock_detail_move);
                holder.setVisible(R.id.iv_right_mark, true);
                holder.setVisible(R.id.tv_user_name, true);
                holder.setText(R.id.tv_user_name, detail.getShowName());
                holder.setTextColor(R.id.tv_user_name, mContext.getResources().getColor(R.color.theme_bg_blue));

                // The tap is routed by the counterpart's relation. DOWN opens the achievement
                // detail, and EQUAL opens the same screen with the "from_same_level" marker. Any
                // other relation opens the other-data detail.
                holder.getView(R.id.tv_user_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//点击业绩详情
                        if (AgencyRelationEnum.valueOfRelation(detail.getU_relation()).getType() == AgencyRelationEnum.DOWN.getType()) {
                            TeamAchievementDetailActivity.start(mContext, detail.getUid());
                        } else if (AgencyRelationEnum.valueOfRelation(detail.getU_relation()).getType()== AgencyRelationEnum.EQUAL.getType()){
                            TeamAchievementDetailActivity.startFromWhere(mContext, detail.getUid(),"from_same_level");
                        } else {
                            TeamOtherDataDetailActivity.start(mContext, detail.getUid());
                        }
                    }
                });
                //禁用状态
                if (detail.getStatus() == CacheConfig.NONE_MODE) {
                    // If the status equals NONE_MODE, the name is followed by the forbidden
                    // suffix, and only the suffix is painted red. For example, a 4-character name
                    // with a 3-character suffix gives a red span from index 4 to 7.
                    String showName = StringUtil.nullToEmpty(detail.getShowName());
                    String forbidden = showName + mContext.getString(R.string.forbidden_str);

                    SpannableString spanForbidden = new SpannableString(forbidden);
                    spanForbidden.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.theme_red)),
                            showName.length(),
                            forbidden.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // This replaces the plain name set above. The name part keeps the blue text
                    // colour already applied, and only the suffix changes colour.
                    holder.setText(R.id.tv_user_name, spanForbidden);
                }
            } else if (3 == detail.getShow_type()) {//分销（发货）
                // Type 3 shows the name in the normal text colour.
                detailStr = mContext.getString(R.string.stock_detail_type_retail_str);
                typeIcon = mContext.getResources().getDrawable(R.drawable.icon_stock_detail_retail);
                holder.setVisible(R.id.iv_right_mark, true);
                holder.setVisible(R.id.tv_user_name, true);
                holder.setText(R.id.tv_user_name, detail.getShowName());
                holder.setTextColor(R.id.tv_user_name, mContext.getResources().getColor(R.color.text));
                // The click listener is cleared so that a recycled view that was last bound as
                // type 2 stops opening detail screens.
                holder.getView(R.id.tv_user_name).setOnClickListener(null);
            } else if (4 == detail.getShow_type()) {//自提标签
                // Type 4 hides the arrow and name, as type 1 does.
                detailStr = mContext.getString(R.string.stock_detail_type_self_get_str);
                typeIcon = mContext.getResources().getDrawable(R.drawable.icon_stock_detail_pick_self);
                holder.setVisible(R.id.iv_right_mark, false);
                holder.setVisible(R.id.tv_user_name, false);
            }

            // The icon is tinted only when the theme blue differs from the default theme colour.
            // Otherwise the drawable is shown as it is.
            if (mContext.getResources().getColor(R.color.theme_bg_blue) != mContext.getResources().getColor(R.color.default_theme_color)) {
                typeIcon_iv.setImageDrawable(ColorUtil.tintDrawable(typeIcon, ColorStateList.valueOf(
                        mContext.getResources().getColor(R.color.theme_bg_blue))));
            } else {
                typeIcon_iv.setImageDrawable(typeIcon);
            }

            holder.setText(R.id.tv_time, StringUtil.nullToEmpty(DateUtil.formatFriendlyTime(detail.getCreate_time())));
            holder.setText(R.id.tv_type_name, detailStr);

            LinearLayout contentArea = (LinearLayout) holder.getView(R.id.ll_content_area);

            // The area is cleared on every bind; rows are added only when the log list has entries.
            // Each row reads as count + "件" + title, e.g. 3 and a title T give "3件T".
            contentArea.removeAllViews();
            if (detail.getItemlog() != null && detail.getItemlog().size() > 0) {
                for (TeamStockDetailBean.ItemlogBean log : detail.getItemlog()) {
                    View contentItem = LayoutInflater.from(mContext).inflate(R.layout.layout_stock_detail_content, null);

                    TextView logContent = (TextView) contentItem.findViewById(R.id.tv_content);

                    logContent.setText(log.getNumber() + "件" + log.getItem_title());
                    contentArea.addView(contentItem);
                }
            }

            // Both connectors are first reset to blue, because a recycled row may still carry grey
            // from a first or last position it held before.
            holder.setBackgroundColor(R.id.view_line_top, mContext.getResources().getColor(R.color.theme_bg_blue));
            holder.setBackgroundColor(R.id.view_line_bottom, mContext.getResources().getColor(R.color.theme_bg_blue));

            int pos = holder.getAdapterPosition();

            // On the first row, the top connector is greyed.
            if (pos == 0) {
                holder.setBackgroundColor(R.id.view_line_top, mContext.getResources().getColor(R.color.theme_bg_grey));
            }

            // The last row is judged against mCount, not the data size. For example, with mCount
            // 5, the row at position 4 gets a grey bottom line.
            if (pos == (mCount - 1)) {
                holder.setBackgroundColor(R.id.view_line_bottom, mContext.getResources().getColor(R.color.theme_bg_grey));
            }
        } catch (Exception ex) {
            // Any failure while binding ends up here. It is logged, the rest of the row is left
            // unset, and the list keeps scrolling.
            LogUtil.logException(this.getClass(), ex);
        }
    }
}
