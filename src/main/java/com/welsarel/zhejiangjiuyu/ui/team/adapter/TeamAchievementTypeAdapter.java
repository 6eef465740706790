/*
 * Binds rows of a team achievement list in one of two forms, chosen once at construction by
 * layoutType. Goods rows show an image, title, count, sku and a new marker. People rows show an
 * avatar, name, registration date, group and sex, turn gray when status equals
 * CacheConfig.NONE_MODE, and open TeamAchievementDetailActivity on tap. After either form,
 * bindItem styles each row by its place in the list: the first, middle and last rows get different
 * backgrounds, dashes and spacers so that together they read as one card.
 */
package com.welsarel.zhejiangjiuyu.ui.team.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.cache.CacheConfig;
import com.welsarel.zhejiangjiuyu.model.bean.TeamAchievementBean;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamAchievementDetailActivity;
import com.welsarel.zhejiangjiuyu.util.ColorUtil;
import com.welsarel.zhejiangjiuyu.util.DateUtil;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 团队业绩类型列表适配器
 */

public class TeamAchievementTypeAdapter extends BaseQuickAdapter {
    /**
     * Hides the context inherited from BaseQuickAdapter; all binding here uses the one passed to
     * the constructor.
     */
    Context mContext;
    /**
     * Compared against "layout_type_goods" and "layout_type_people"; any other value binds only
     * the position styling. The layoutId given must contain the ids that the chosen form uses.
     */
    String layoutType;

    public TeamAchievementTypeAdapter(Context context, int layoutId, List<TeamAchievementBean.ItemBean> data, String layoutType) {
        super(layoutId, data);
        mContext = context;
        this.layoutType = layoutType;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every element must be a TeamAchievementBean.ItemBean, or this cast throws.
        final TeamAchievementBean.ItemBean itemBean = (TeamAchievementBean.ItemBean) item;
        bindItem(helper, itemBean);
    }

    protected void bindItem(BaseViewHolder helper, final TeamAchievementBean.ItemBean item) {
        if ("layout_type_goods".equals(layoutType)) {
            ImageView ivStockLogo;
            // An empty image URL hides the logo and skips loading; the corner radius 5 is passed
            // to the loader as is.
            if (StringUtil.isNull(item.getImg_url())) {
                helper.setVisible(R.id.iv_stock_logo, false);
            } else {
                helper.setVisible(R.id.iv_stock_logo, true);
                ivStockLogo = helper.getView(R.id.iv_stock_logo);
                ImageLoaderUtil.loadRoundedCornerImage(mContext, item.getImg_url(), ivStockLogo, 5);
            }
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_count, String.valueOf(item.getNumber()));
            helper.setText(R.id.tv_goods_unit, item.getSku());
            // A null is_new leaves the new marker as the recycled view last had it; only "1" shows
            // it, and any other string hides it.
            if (item.getIs_new() != null) {
                if ("1".equals(item.getIs_new())) {
                    helper.setVisible(R.id.iv_stock_new,true);
                } else {
                    helper.setVisible(R.id.iv_stock_new,false);
                }
            }
        } else if ("layout_type_people".equals(layoutType)) {
            TextView tvForbidden = helper.getView(R.id.tv_forbidden);
            final ImageView ivUserHead = helper.getView(R.id.iv_user_head);
            ImageLoaderUtil.loadTranslucentImage(mContext, item.getAvatar(), ivUserHead);
            helper.setText(R.id.tv_user_name, item.getShowName());
            // The listener is replaced on each bind so a tap opens the detail for this item's uid;
            // goods rows set no listener here.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TeamAchievementDetailActivity.start(mContext, item.getUid());
                }
            });
            // The registration time is passed with its input pattern and the shorter date-only
            // output pattern.
            helper.setText(R.id.tv_date, DateUtil.reformatDate(item.getReg_time(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
            helper.setText(R.id.tv_agency_type, item.getGroup());
            final ImageView ivSex = helper.getView(R.id.iv_sex);
            // Reset before the switch so a recycled row that hid the icon shows it again; 0 hides
            // it, 1 and 2 set the background drawable, and other values keep the last one.
            ivSex.setVisibility(View.VISIBLE);
            switch (item.getSex()) {
                case 0:
                    ivSex.setVisibility(View.GONE);
                    break;
                case 1:
                    ivSex.setBackground(mContext.getResources().getDrawable(
                        R.drawable.icon_sex_man));
                    break;
                case 2:
                    ivSex.setBackground(mContext.getResources().getDrawable(
                        R.drawable.icon_sex_girl));
                    break;
            }
            // Forbidden people rows gray the avatar and sex icon and recolor the three texts. The
            // else branch clears the filters and sets the normal colors, since the holder may come
            // from a forbidden row.
            if (item.getStatus() == CacheConfig.NONE_MODE) {
                ColorUtil.setGrayscale(ivUserHead);
                ColorUtil.setGrayscale(ivSex);
                helper.setTextColor(R.id.tv_user_name, mContext.getResources().getColor(
                    R.color.forbidden_text));
                helper.setTextColor(R.id.tv_date, mContext.getResources().getColor(
                    R.color.forbidden_text));
                helper.setTextColor(R.id.tv_agency_type, mContext.getResources().getColor(
                    R.color.forbidden_text));
                tvForbidden.setVisibility(View.VISIBLE);
            } else {
                ivUserHead.setColorFilter(null);
                ivSex.setColorFilter(null);
                helper.setTextColor(R.id.tv_user_name, mContext.getResources().getColor(
                    R.color.text));
                helper.setTextColor(R.id.tv_date, mContext.getResources().getColor(
                    R.color.text_8c));
                helper.setTextColor(R.id.tv_agency_type, mContext.getResources().getColor(
                    R.color.text_8c));
                tvForbidden.setVisibility(View.INVISIBLE);
            }
        }
        // size counts only the data list, while position is the holder's adapter position.
        int position = helper.getAdapterPosition(),
            size = getData().size();
        // All four decorations start visible and each case below hides only what it does not need,
        // so no state leaks between recycled rows.
        helper.setVisible(R.id.dash_top, true);
        helper.setVisible(R.id.dash_bottom, true);
        helper.setVisible(R.id.top_space, true);
        helper.setVisible(R.id.bottom_space, true);
        // The first row gets the top background, no top dash and no bottom spacer; with size 3,
        // row 0 is top, row 1 middle and row 2 bottom.
        if (position == 0) {
            helper.setVisible(R.id.bottom_space, false);
            helper.setBackgroundRes(R.id.ll_content, R.drawable.icon_achievement_item_top_bg);
            helper.setVisible(R.id.dash_top, false);
            // A lone row is both first and last, so the rounded shape replaces the top background
            // and the bottom dash is hidden too; its top spacer stays visible.
            if (1 == size) {
                helper.setBackgroundRes(R.id.ll_content, R.drawable.shape_grey_radius4);
                helper.setVisible(R.id.dash_bottom, false);
            }
        } else if (position == size - 1) {
            helper.setBackgroundRes(R.id.ll_content, R.drawable.icon_achievement_item_bottom_bg);
            helper.setVisible(R.id.top_space, false);
            helper.setVisible(R.id.dash_bottom, false);
        } else {
            // Middle rows hide both spacers, keep both dashes and use the middle background.
            helper.setVisible(R.id.top_space, false);
            helper.setVisible(R.id.bottom_space, false);
            helper.setBackgroundRes(R.id.ll_content, R.drawable.icon_achievement_item_middle_bg);
        }
    }

}
