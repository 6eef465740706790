/*
 * Binds achievement list rows in one of two modes chosen by layoutType. In goods mode a row shows
 * an image, title, number, unit and an optional new badge. In people mode it shows a member's
 * avatar, name, group, sex icon and optional previous level, greys the row when status equals
 * CacheConfig.NONE_MODE, and opens TeamAchievementDetailActivity on tap. Both modes then pick a
 * top, middle, bottom or single background from the row's position and a total count, and show the
 * registration date.
 */
package com.welsarel.zhejiangjiuyu.ui.team.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.cache.CacheConfig;
import com.welsarel.zhejiangjiuyu.util.ColorUtil;
import com.welsarel.zhejiangjiuyu.util.DateUtil;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.component2.CommonRefreshAdapter;
import com.welsarel.zhejiangjiuyu.model.bean.TeamOtherAchievementBean;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamAchievementDetailActivity;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Collection;
import java.util.List;

/**
 * Relies on the base refresh adapter for layout inflation and data; this class only adds binding
 * and the insertion notifications.
 */
public class TeamOtherAchievementTypeAdapter extends CommonRefreshAdapter<TeamOtherAchievementBean.ItemBean> {

    /**
     * Only "layout_type_goods" and "layout_type_people" have binding branches; any other value
     * skips straight to the background and date logic with a count of 0.
     */
    String layoutType;
    /**
     * The total used to spot the last row in people mode; it must be updated with setCount when
     * the list grows, or the bottom background lands on the wrong row.
     */
    int mCount;

    /**
     * Shadows the base adapter's context field; binding uses this one.
     */
    Context mContext;

    /**
     * Defaults to false; changing it only affects rows bound afterwards.
     */
    boolean showPreviousLevel;

    /**
     * The layout resource must contain every view id that the chosen layoutType branch and the
     * shared position logic look up.
     */
    public TeamOtherAchievementTypeAdapter(Context mContext, int layoutResId, List<TeamOtherAchievementBean.ItemBean> data, String layoutType,int count) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.layoutType = layoutType;
        this.mCount = count;
    }
    @Override
    protected void convert(BaseViewHolder helper, TeamOtherAchievementBean.ItemBean item) {
        bindAchievementItem(helper,item);
    }

    public void setShowPreviousLevel(boolean showPreviousLevel) {
        this.showPreviousLevel = showPreviousLevel;
    }

    /**
     * Sets the row total used only by people mode.
     */
    public void setCount(int mCount) {
        this.mCount = mCount;
    }
    /**
     * Appends the new items and announces them as inserted after the old items, offset by the
     * header count; if the list was empty before (the size now equals the added size), the whole
     * list is refreshed so the row that was first gets its top and single-row styling.
     */
    @Override
    public void addData(Collection<? extends TeamOtherAchievementBean.ItemBean> newData) {
        this.mData.addAll(newData);
        this.notifyItemRangeInserted(mData.size() - newData.size() + getHeaderLayoutCount(), newData.size());
        if ((this.mData == null ? 0 : this.mData.size()) == newData.size()) {
            notifyDataSetChanged();
        }
    }
    /**
     * The count local is the row total the position logic compares against; it stays 0 outside the
     * two known layout types.
     */
    protected void bindAchievementItem(BaseViewHolder helper, final TeamOtherAchievementBean.ItemBean item) {
        int count = 0;
        if ("layout_type_goods".equals(layoutType)) {
            helper.setVisible(R.id.iv_stock_logo, true);

            ImageLoaderUtil.loadRoundedCornerImage(mContext, item.getImg_url(), (ImageView) helper.getView(R.id.iv_stock_logo), 5);
            // Goods mode counts the loaded data, so the last loaded row gets the bottom
            // background.
            count = getData().size();
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_count, String.valueOf(item.getNumber()));
            helper.setText(R.id.tv_goods_unit, item.getSku());
            // A null is_new leaves the badge as the recycled holder had it; "1" shows it and any
            // other value hides it.
            if (item.getIs_new() != null) {
                if ("1".equals(item.getIs_new())) {
                    helper.setVisible(R.id.iv_stock_new, true);
                } else {
                    helper.setVisible(R.id.iv_stock_new, false);
                }
            }
        } else if ("layout_type_people".equals(layoutType)) {
            // People mode uses the total supplied from outside rather than the loaded size.
            count=this.mCount;
            ImageView iv_user_head = helper.getView(R.id.iv_user_head);
            ImageView iv_previous_level = helper.getView(R.id.iv_previous_level);
            final TextView tv_forbidden= helper.getView(R.id.tv_forbidden);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TeamAchievementDetailActivity.start(mContext, item.getUid());
                }
            });
            ImageLoaderUtil.loadTranslucentImage(mContext, item.getAvatar(), iv_user_head);
            helper.setText(R.id.tv_user_name, item.getShowName());
            helper.setText(R.id.tv_agency_type, item.getGroup_title());
            final ImageView iv_sex = helper.getView(R.id.iv_sex);
            // Made visible first because a previous bind with sex 0 may have set GONE; codes other
            // than 0, 1 and 2 keep whatever background the holder already had.
            iv_sex.setVisibility(View.VISIBLE);
            switch (item.getSex()){
                case 0:
                    iv_sex.setVisibility(View.GONE);
                    break;
                case 1://MAN
                    iv_sex.setBackground( mContext.getResources().getDrawable(R.drawable.icon_sex_man));
                    break;
                case 2://MADAM
                    iv_sex.setBackground( mContext.getResources().getDrawable(R.drawable.icon_sex_girl));
                    break;
                default:
                    break;
            }
            // With the previous level shown, the group text uses the main text colour and the
            // previous-level row appears only when its title is not empty.
            if (showPreviousLevel) {
                helper.setTextColor(R.id.tv_agency_type, mContext.getResources().getColor(R.color.text));
                if (!StringUtil.isNull(item.getPrevious_group_title())) {
                    helper.setVisible(R.id.ll_previous_level, true);
                    helper.setText(R.id.tv_previous_level, item.getPrevious_group_title());
                } else {
                    helper.setVisible(R.id.ll_previous_level, false);
                }
            } else {
                helper.setVisible(R.id.ll_previous_level, false);
                helper.setTextColor(R.id.tv_agency_type,mContext.getResources().getColor(R.color.text_8c));
            }
            // The grey-out branch also recolours the date and previous-level texts, and the normal
            // branch restores them, so recycled holders lose an old tint.
            if (item.getStatus()== CacheConfig.NONE_MODE){
                ColorUtil.setGrayscale(iv_user_head);
                ColorUtil.setGrayscale(iv_sex);
                ColorUtil.setGrayscale(iv_previous_level);
                helper.setTextColor(R.id.tv_user_name, mContext.getResources().getColor(R.color.forbidden_text));
                helper.setTextColor(R.id.tv_date, mContext.getResources().getColor(R.color.forbidden_text));
                helper.setTextColor(R.id.tv_agency_type, mContext.getResources().getColor(R.color.forbidden_text));
                helper.setTextColor(R.id.tv_previous_level, mContext.getResources().getColor(R.color.forbidden_text));
                tv_forbidden.setVisibility(View.VISIBLE);
            }else {
                iv_user_head.setColorFilter(null);
                iv_sex.setColorFilter(null);
                iv_previous_level.setColorFilter(null);
                helper.setTextColor(R.id.tv_user_name, mContext.getResources().getColor(R.color.text));
                helper.setTextColor(R.id.tv_date, mContext.getResources().getColor(R.color.text_8c));
                // Repeats the group colour choice made above, because the grey-out branch may have
                // overwritten it on an earlier bind.
                if (showPreviousLevel) {
                    helper.setTextColor(R.id.tv_agency_type, mContext.getResources().getColor(R.color.text));
                } else {
                    helper.setTextColor(R.id.tv_agency_type, mContext.getResources().getColor(R.color.text_8c));
                }
                helper.setTextColor(R.id.tv_previous_level, mContext.getResources().getColor(R.color.text_8c));
                tv_forbidden.setVisibility(View.INVISIBLE);
            }

        }
        // Every decoration is reset to visible before the position rules hide the ones that don't
        // apply.
        int position = helper.getAdapterPosition();
        helper.setVisible(R.id.dash_top, true);
        helper.setVisible(R.id.dash_bottom, true);
        helper.setVisible(R.id.top_space, true);
        helper.setVisible(R.id.bottom_space, true);

        // Example with count 3: position 0 gets the top background, 1 the middle, 2 the bottom;
        // with count 1 the single row gets the rounded shape and no dashed lines.
        if (position == 0) {
            helper.setVisible(R.id.bottom_space, false);
            helper.setBackgroundRes(R.id.ll_content, R.drawable.icon_achievement_item_top_bg);
            helper.setVisible(R.id.dash_top, false);

            if (1==count) {
                helper.setBackgroundRes(R.id.ll_content, R.drawable.shape_grey_radius4);
                helper.setVisible(R.id.dash_bottom, false);
            }

        } else if (position == count - 1) {
            // Last row: bottom background, no top spacer and no bottom dash.
            helper.setBackgroundRes(R.id.ll_content, R.drawable.icon_achievement_item_bottom_bg);
            helper.setVisible(R.id.top_space, false);
            helper.setVisible(R.id.dash_bottom, false);
        } else {
            // Middle rows keep both dashes but drop both spacers.
            helper.setVisible(R.id.top_space, false);
            helper.setVisible(R.id.bottom_space, false);
            helper.setBackgroundRes(R.id.ll_content, R.drawable.icon_achievement_item_middle_bg);
        }

        // Keeps only the date part of a "yyyy-MM-dd HH:mm:ss" timestamp; an empty reg_time leaves
        // the date text as it was.
        if (!StringUtil.isNull(item.getReg_time())) {
            helper.setText(R.id.tv_date, DateUtil.reformatDate(item.getReg_time(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        }
    }
}
