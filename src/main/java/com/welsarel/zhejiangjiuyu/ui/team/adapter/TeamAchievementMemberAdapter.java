/*
 * Binds one team-member row in a BaseQuickAdapter list. Each item is cast to AgentlistBean and
 * passed to bindMember. bindMember fills in the name, member count, level label, level logo, sex
 * icon and avatar, and a tap opens TeamAchievementDetailActivity for that uid. The logo size comes
 * from the shared BusinessBean singleton. Rows whose status equals CacheConfig.NONE_MODE are
 * grayed and show the forbidden label, and because row views are recycled, each branch resets what
 * the other one sets.
 */
package com.welsarel.zhejiangjiuyu.ui.team.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.cache.CacheConfig;
import com.welsarel.zhejiangjiuyu.model.bean.AgentlistBean;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamAchievementDetailActivity;
import com.welsarel.zhejiangjiuyu.util.ColorUtil;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.welsarel.zhejiangjiuyu.util.MoneyUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TeamAchievementMemberAdapter extends BaseQuickAdapter {

    /**
     * The list is untyped, so every element must be an AgentlistBean or the cast in convert throws
     * ClassCastException.
     */
    public TeamAchievementMemberAdapter(List datas) {
        super(R.layout.item_team_agency, datas);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Object item) {
        final AgentlistBean agency = (AgentlistBean) item;
        bindMember(helper, agency);
    }

    /**
     * Protected so a subclass can reuse the binding; it needs item_team_agency to contain every
     * view id used below.
     */
    protected void bindMember(final BaseViewHolder helper, final AgentlistBean agency) {
        // The count is the raw user_count followed by the 人 suffix, so 12 becomes "12人".
        helper.setText(R.id.tv_agency_name, agency.getShowName())
                .setText(R.id.tv_agency_num, agency.getUser_count() + "人");
        final ImageView ivAgencyLogo = helper.getView(R.id.iv_team_agency_logo);
        // With no icon size configured, the logo keeps the size from the layout; otherwise
        // parseIconSize gives a pair read as [width, height]. The cast requires the logo's parent
        // to be a LinearLayout.
        if (BusinessBean.getInstance().getGroup_icon_size() != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivAgencyLogo.getLayoutParams();
            String group_icon_size = BusinessBean.getInstance().getGroup_icon_size();
            layoutParams.width = MoneyUtil.parseIconSize(mContext, group_icon_size)[0];
            layoutParams.height = MoneyUtil.parseIconSize(mContext, group_icon_size)[1];
            ivAgencyLogo.setLayoutParams(layoutParams);
        }
        // A null group hides both the level container and its label; an empty string still counts
        // as present and is shown.
        if (agency.getGroup() == null) {
            helper.setVisible(R.id.ll_team_agency, false);
            helper.setVisible(R.id.tv_agency_level, false);
        } else {
            helper.setVisible(R.id.ll_team_agency, true);
            helper.setVisible(R.id.tv_agency_level, true);
            helper.setText(R.id.tv_agency_level, agency.getGroup());
        }
        // StringUtil.isNull decides whether there is a logo URL; without one the logo is removed
        // from the layout with GONE and nothing is loaded.
        if (StringUtil.isNull(agency.getGroup_img())) {
            ivAgencyLogo.setVisibility(View.GONE);
        } else {
            ivAgencyLogo.setVisibility(View.VISIBLE);
            ImageLoaderUtil.loadCroppedImage(mContext, agency.getGroup_img(), ivAgencyLogo);
        }
        final TextView tvAgencyName = helper.getView(R.id.tv_agency_name);
        final ImageView ivSex = helper.getView(R.id.iv_sex);
        // Visibility is reset first so a recycled row that hid the icon shows it again; 0 hides
        // it, 1 and 2 pick the icon, and any other value keeps the view visible with whatever
        // image it last had.
        ivSex.setVisibility(View.VISIBLE);
        switch (agency.getSex()) {
            case 0:
                ivSex.setVisibility(View.GONE);
                break;
            case 1:
                ivSex.setImageDrawable(mContext.getResources().getDrawable(
                    R.drawable.icon_sex_man));
                break;
            case 2:
                ivSex.setImageDrawable(mContext.getResources().getDrawable(
                    R.drawable.icon_sex_girl));
                break;
        }
        ImageLoaderUtil.loadTranslucentImage(mContext, agency.getAvatar(), (ImageView) helper.getView(R.id.iv_team_logo));
        // A new listener is set on each bind so a tap uses this row's uid, not the uid of the row
        // the holder showed before.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeamAchievementDetailActivity.start(mContext, agency.getUid());
            }
        });
        final ImageView ivTeamLogo = helper.getView(R.id.iv_team_logo);
        // Forbidden rows gray all three images and recolor all three texts; the else branch must
        // undo each of these, since a recycled holder may carry the gray filter of a forbidden
        // row.
        if (agency.getStatus() == CacheConfig.NONE_MODE) {
            ColorUtil.setGrayscale(ivTeamLogo);
            ColorUtil.setGrayscale(ivAgencyLogo);
            ColorUtil.setGrayscale(ivSex);
            helper.setTextColor(R.id.tv_agency_name, mContext.getResources().getColor(
                R.color.forbidden_text));
            helper.setTextColor(R.id.tv_agency_level, mContext.getResources().getColor(
                R.color.forbidden_text));
            helper.setTextColor(R.id.tv_agency_num, mContext.getResources().getColor(
                R.color.forbidden_text));
            helper.getView(R.id.tv_forbidden).setVisibility(View.VISIBLE);
        } else {
            ivTeamLogo.setColorFilter(null);
            ivAgencyLogo.setColorFilter(null);
            ivSex.setColorFilter(null);
            helper.setTextColor(R.id.tv_agency_name, mContext.getResources().getColor(
                R.color.black_222));
            helper.setTextColor(R.id.tv_agency_level, mContext.getResources().getColor(R.color.text));
            helper.setTextColor(R.id.tv_agency_num, mContext.getResources().getColor(R.color.text));

            // Only the enabled branch sets alpha, to CacheConfig.SCALE_RATIO_MAX, on the three
            // texts and the logo; the forbidden branch leaves alpha as it is.
            helper.setAlpha(R.id.tv_agency_name, CacheConfig.SCALE_RATIO_MAX);
            helper.setAlpha(R.id.tv_agency_level, CacheConfig.SCALE_RATIO_MAX);
            helper.setAlpha(R.id.tv_agency_num, CacheConfig.SCALE_RATIO_MAX);
            helper.setAlpha(R.id.iv_team_agency_logo, CacheConfig.SCALE_RATIO_MAX);
            // INVISIBLE rather than GONE keeps the forbidden label's space, so the row's layout is
            // the same in both states.
            helper.getView(R.id.tv_forbidden).setVisibility(View.INVISIBLE);
        }
    }
}
